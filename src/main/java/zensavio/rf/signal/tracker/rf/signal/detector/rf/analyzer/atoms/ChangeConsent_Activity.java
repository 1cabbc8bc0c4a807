/*
 * Shows a consent dialog as soon as the screen is created and stores the user's answer in the
 * private pref_ads preferences under the integer key ads_const: 0 for the yes option and 1 for the
 * no option. onCreate creates the preferences editor before showdailog runs, because both button
 * handlers write through that editor. Either button saves the value, dismisses the dialog and
 * closes the screen. The privacy text opens a separate web screen instead, leaving the dialog in
 * place.
 */
package zensavio.rf.signal.tracker.rf.signal.detector.rf.analyzer.atoms;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import zensavio.rf.signal.tracker.rf.signal.detector.rf.analyzer.R;
import zensavio.rf.signal.tracker.rf.signal.detector.rf.analyzer.Spirit_splash.Spirit_WebActivity;

public class ChangeConsent_Activity extends AppCompatActivity {

    SharedPreferences spref;
    SharedPreferences.Editor editor;
    TextView txtConcent;
    Dialog dialog;

    @SuppressLint("ApplySharedPref")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_consent);
        spref = getSharedPreferences("pref_ads", Context.MODE_PRIVATE);
        // One editor is created here and shared by both button handlers, so it must exist before
        // the dialog can be answered.
        editor = spref.edit();
        txtConcent =findViewById(R.id.txtConcent);
        txtConcent.setText("You are in EEA Country ");
        showdailog();
    }

    public void showdailog(){

        dialog = new Dialog(ChangeConsent_Activity.this);
        dialog.setContentView(R.layout.consent_form_atom_india);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A tap outside the dialog does not close it, so such a tap cannot skip the choice.
        dialog.setCanceledOnTouchOutside(false);

        final LinearLayout lin_yes =dialog. findViewById(R.id.lin_yes);
        final LinearLayout lin_no = dialog.findViewById(R.id.lin_no);
        final TextView txt_privacy =dialog.findViewById(R.id.txt_privacy);

        txt_privacy.setText(Html.fromHtml("<a href='https://privacy-policy.example'>Learn how our partners will collect and use data under our Privacy Policy.</a>"));
        txt_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChangeConsent_Activity.this, Spirit_WebActivity.class);
                // If the web screen is already in this task, CLEAR_TOP finishes the screens above
                // it and brings it forward instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        lin_yes .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putInt("ads_const",0);
                // commit writes synchronously, so the choice is stored before finish closes the
                // screen; the lint warning about this is suppressed on onCreate.
                editor.commit();
                dialog.dismiss();
                finish();
            }
        });

        lin_no .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putInt("ads_const",1);
                editor.commit();
                dialog.dismiss();
                finish();
            }
        });

        dialog.show();
    }
    @Override
    public void onBackPressed() {
        // Leaving by back writes nothing, so any earlier ads_const value stays as it was.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the consent form with the screen, so a recreated screen shows only its own.
        dialog.dismiss();
    }
}
