package zensavio.rf.signal.tracker.rf.signal.detector.rf.analyzer;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;

/**
 * Puts the host's network in the states that the info screens read.
 */
public class TestNetwork {

    /** Gives the host a Wi-Fi and a mobile network, of which only the named one (or none) is connected. */
    public static void connect(String typeName) {
        ShadowConnectivityManager connectivity = shadowOf(
                RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));
        connectivity.setActiveNetworkInfo(null);
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            String name = type == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
            boolean connected = name.equals(typeName);
            NetworkInfo info = ShadowNetworkInfo.newInstance(null, type, 0, true,
                    connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
            // Android names each network type; ShadowNetworkInfo leaves the name null
            ReflectionHelpers.setField(info, "mTypeName", name);
            connectivity.setNetworkInfo(type, info);
            if (connected)
                connectivity.setActiveNetworkInfo(info);
        }
    }

    /** Wi-Fi connected to HomeNet: 192.168.1.23, 72 Mbps, -50 dBm. */
    public static WifiInfo connectHomeNet() throws Exception {
        connect("WIFI");
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID("HomeNet");
        shadowOf(wifiInfo).setInetAddress(InetAddress.getByName("192.168.1.23"));
        shadowOf(wifiInfo).setLinkSpeed(72);
        shadowOf(wifiInfo).setRssi(-50);
        shadowOf(wifiInfo).setMacAddress("02:1a:2b:3c:4d:5e");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setConnectionInfo(wifiInfo);
        return wifiInfo;
    }
}
