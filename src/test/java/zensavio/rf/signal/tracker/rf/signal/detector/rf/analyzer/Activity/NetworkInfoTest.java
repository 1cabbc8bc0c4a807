/*
 * Robolectric tests of spirit_gNetworkInfo, which is built only after TestNetwork has set the
 * host's connectivity, so that the screen reads that state while it is being set up. Each test
 * then compares the text of the screen's TextViews for one of three states: Wi-Fi to HomeNet,
 * mobile only, or no network at all.
 */
package zensavio.rf.signal.tracker.rf.signal.detector.rf.analyzer.Activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zensavio.rf.signal.tracker.rf.signal.detector.rf.analyzer.R;
import zensavio.rf.signal.tracker.rf.signal.detector.rf.analyzer.TestNetwork;

@RunWith(RobolectricTestRunner.class)
public class NetworkInfoTest {

    /**
     * Reads a TextView's text as a String, so the tests can compare it against plain literals.
     */
    private static String text(spirit_gNetworkInfo activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheConnectedWifi() throws Exception {
        TestNetwork.connectHomeNet();
        spirit_gNetworkInfo activity = Robolectric.buildActivity(spirit_gNetworkInfo.class).setup().get();

        assertEquals("Connected", text(activity, R.id.tvnetStatus));
        assertEquals("WIFI", text(activity, R.id.tvntType));
        assertEquals("192.168.1.23", text(activity, R.id.tvntIp));
        // "72.0" is how Java prints the float 72, so this screen shows the link speed as a bare
        // float, unlike the "72 Mbps" text of spirit_WifiActivity.
        assertEquals("72.0", text(activity, R.id.tvntLSpeed));
        assertEquals("HomeNet", text(activity, R.id.tvntSsid));
    }

    @Test
    public void showsMobileWithoutWifiAddress() {
        TestNetwork.connect("MOBILE");
        spirit_gNetworkInfo activity = Robolectric.buildActivity(spirit_gNetworkInfo.class).setup().get();

        assertEquals("Connected", text(activity, R.id.tvnetStatus));
        assertEquals("MOBILE", text(activity, R.id.tvntType));
        // With only mobile connected, the address field shows the Wi-Fi fallback text instead of
        // an address.
        assertEquals("Wifi Not Connected", text(activity, R.id.tvntIp));
    }

    @Test
    public void showsNotConnectedWithoutNetwork() {
        // A null name leaves both networks disconnected and no active network, so both the status
        // and the type fall back to "Not Connected".
        TestNetwork.connect(null);
        spirit_gNetworkInfo activity = Robolectric.buildActivity(spirit_gNetworkInfo.class).setup().get();

        assertEquals("Not Connected", text(activity, R.id.tvnetStatus));
        assertEquals("Not Connected", text(activity, R.id.tvntType));
    }
}
