package zensavio.rf.signal.tracker.rf.signal.detector.rf.analyzer.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

/**
 * Reads the connected Wi-Fi network for the info screens.
 */
public class WiFiUtil {

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return wifi != null && wifi.isConnected();
    }

    /**
     * The WifiInfo of the connected network, or null while Wi-Fi is not connected.
     */
    public static WifiInfo getConnectedWiFiInfo(Context context) {
        if (!isWifiConnected(context))
            return null;
        WifiManager wifiMgr = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiMgr.getConnectionInfo();
    }

    /**
     * The SSID without the quotes that Android puts around a UTF-8 name.
     */
    public static String getConnectedSsid(Context context) {
        WifiInfo wifiInfo = getConnectedWiFiInfo(context);
        if (wifiInfo == null)
            return "";
        String ssid = wifiInfo.getSSID();
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\""))
            ssid = ssid.substring(1, ssid.length() - 1);
        return ssid;
    }

    /**
     * The link speed in Mbps, 0 while Wi-Fi is not connected.
     */
    public static float getSpeed(Context context) {
        WifiInfo wifiInfo = getConnectedWiFiInfo(context);
        return wifiInfo == null ? 0 : wifiInfo.getLinkSpeed();
    }

    /**
     * Android's IPv4 address, lowest byte first, as dotted text such as "192.168.1.23": the same
     * text that spirit_gNetworkInfo gets from Formatter.formatIpAddress.
     */
    public static String long2ip(long ip) {
        return Formatter.formatIpAddress((int) ip);
    }
}
