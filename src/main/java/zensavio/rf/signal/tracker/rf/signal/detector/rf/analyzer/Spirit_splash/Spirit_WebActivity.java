/*
 * Opens the privacy policy as a WebView created in code and set as the activity's whole content,
 * so ChangeConsentTest finds it as the first child of the content view.
 */
package zensavio.rf.signal.tracker.rf.signal.detector.rf.analyzer.Spirit_splash;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the privacy policy that the consent form links to.
 */
public class Spirit_WebActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl("https://privacy-policy.example");
    }
}
