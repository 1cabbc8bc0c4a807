/*
 * Robolectric tests of ChangeConsent_Activity, whose consent form appears as a dialog during
 * setup. Tapping No or Yes stores ads_const in pref_ads and finishes the activity, and the privacy
 * line starts Spirit_WebActivity. GlobalGDPRTest reuses choose to set the consent before it builds
 * ad requests.
 */
package zensavio.rf.signal.tracker.rf.signal.detector.rf.analyzer.atoms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import zensavio.rf.signal.tracker.rf.signal.detector.rf.analyzer.R;
import zensavio.rf.signal.tracker.rf.signal.detector.rf.analyzer.Spirit_splash.Spirit_WebActivity;

@RunWith(RobolectricTestRunner.class)
public class ChangeConsentTest {

    /** Starts the consent screen, taps the given view of its form and returns the stored consent. */
    public static int choose(int id) {
        ChangeConsent_Activity activity = Robolectric.buildActivity(ChangeConsent_Activity.class).setup().get();
        // The expected header text ends with a space, and that space is part of what must match.
        assertEquals("You are in EEA Country ", ((TextView) activity.findViewById(R.id.txtConcent)).getText().toString());
        // The form lives in the dialog, not in the activity's views, so the tapped view is looked
        // up there.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        assertTrue(activity.isFinishing());
        // The default of -1 makes a missing write visible, since it cannot be mistaken for the 0
        // that Yes stores.
        return activity.getSharedPreferences("pref_ads", Context.MODE_PRIVATE).getInt("ads_const", -1);
    }

    @Test
    public void noStoresOneAndYesStoresZero() {
        // Both choices write the same key, so Yes overwrites the 1 that No stored earlier.
        assertEquals(1, choose(R.id.lin_no));
        assertEquals(0, choose(R.id.lin_yes));
    }

    @Test
    public void privacyLineOpensThePolicy() {
        ChangeConsent_Activity activity = Robolectric.buildActivity(ChangeConsent_Activity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txt_privacy).performClick();

        // The Intent from the tap is used to build the web screen, so the check covers the
        // activity that was really started.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Spirit_WebActivity.class.getName(), started.getComponent().getClassName());
        Spirit_WebActivity web = Robolectric.buildActivity(Spirit_WebActivity.class, started).setup().get();
        // Spirit_WebActivity sets the WebView itself as its content, so it is the first child of
        // android.R.id.content.
        WebView webView = (WebView) ((android.view.ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://privacy-policy.example", shadowOf(webView).getLastLoadedUrl());
    }
}
