/*
 * Robolectric tests of spirit_WifiActivity. They check the details of the connected network that
 * are shown right after setup, and the RSSI, which appears only after the main looper's clock has
 * moved on. They also check that RSSI_CHANGED broadcasts move the gauge, that polling stops while
 * the activity is paused, and that with Wi-Fi off the screen shows a toast and asks for location
 * permissions.
 */
package zensavio.rf.signal.tracker.rf.signal.detector.rf.analyzer.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import com.shinelw.library.ColorArcProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import zensavio.rf.signal.tracker.rf.signal.detector.rf.analyzer.R;
import zensavio.rf.signal.tracker.rf.signal.detector.rf.analyzer.TestNetwork;

@RunWith(RobolectricTestRunner.class)
public class WifiActivityTest {

    private static String text(spirit_WifiActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets the shadow's RSSI, announces the change and then idles the main looper, so that the
     * queued broadcast reaches the activity before the gauge value is read.
     */
    private static float rssiGauge(spirit_WifiActivity activity, WifiInfo wifiInfo, int rssi) {
        shadowOf(wifiInfo).setRssi(rssi);
        activity.sendBroadcast(new Intent(WifiManager.RSSI_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        return ((ColorArcProgressBar) activity.findViewById(R.id.bar1)).getCurrentValues();
    }

    @Test
    public void showsConnectedNetworkAndFollowsItsRssi() throws Exception {
        WifiInfo wifiInfo = TestNetwork.connectHomeNet();
        spirit_WifiActivity activity = Robolectric.buildActivity(spirit_WifiActivity.class).setup().get();

        assertEquals("HomeNet", text(activity, R.id.tv_ssid));
        assertEquals("72 Mbps", text(activity, R.id.tv_speed));
        assertEquals("192.168.1.23", text(activity, R.id.tv_ip));
        // TestNetwork stores the MAC address in lower case, so this asserts that the screen shows
        // it in upper case.
        assertEquals("02:1A:2B:3C:4D:5E", text(activity, R.id.tv_mac));

        // The signal text and the gauge are still empty after setup and fill only once two seconds
        // of looper time have passed, so they come from timed polling, not from onCreate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("-50 dbm", text(activity, R.id.tv_signal));
        // -50 dBm maps to 95 on the gauge, and -70 dBm (next line) to 60.
        assertEquals(95, ((ColorArcProgressBar) activity.findViewById(R.id.bar1)).getCurrentValues(), 0);

        assertEquals(60, rssiGauge(activity, wifiInfo, -70), 0);
        assertEquals("-70 dbm", text(activity, R.id.tv_signal));
    }

    @Test
    public void pollingStopsWhilePausedAndStartsAgainOnResume() throws Exception {
        TestNetwork.connectHomeNet();
        // Pausing right after setup must keep any poll from running: two seconds later the signal
        // text is still empty.
        ActivityController<spirit_WifiActivity> controller = Robolectric.buildActivity(spirit_WifiActivity.class).setup().pause();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("", text(controller.get(), R.id.tv_signal));

        // Resuming has to start the polling again, after which the same two seconds fill in -50
        // dbm.
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("-50 dbm", text(controller.get(), R.id.tv_signal));
    }

    @Test
    public void gaugeFollowsTheRssiBands() throws Exception {
        WifiInfo wifiInfo = TestNetwork.connectHomeNet();
        spirit_WifiActivity activity = Robolectric.buildActivity(spirit_WifiActivity.class).setup().get();

        // These points pin the RSSI-to-gauge mapping: -35 gives 99 or 100 (either is accepted),
        // -55 gives 94, -65 gives 80 and -80 gives 20, while -90 and anything weaker give 0.
        float strongest = rssiGauge(activity, wifiInfo, -35);
        assertTrue(strongest == 99 || strongest == 100);
        assertEquals(94, rssiGauge(activity, wifiInfo, -55), 0);
        assertEquals(80, rssiGauge(activity, wifiInfo, -65), 0);
        assertEquals(20, rssiGauge(activity, wifiInfo, -80), 0);
        assertEquals(0, rssiGauge(activity, wifiInfo, -90), 0);
        assertEquals(0, rssiGauge(activity, wifiInfo, -100), 0);
    }

    @Test
    public void withWifiOffToastsAndAsksForLocation() {
        // With no Wi-Fi connected, the screen toasts and leaves the address empty. It also
        // requests the coarse and then the fine location permission; assertArrayEquals checks that
        // order.
        TestNetwork.connect(null);
        spirit_WifiActivity activity = Robolectric.buildActivity(spirit_WifiActivity.class).setup().get();

        assertEquals("Wifi Not Connected..!", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.tv_ip));
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }
}
