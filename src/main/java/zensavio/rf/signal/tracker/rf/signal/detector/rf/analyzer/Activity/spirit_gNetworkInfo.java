/*
 * Takes a one-time snapshot of the device's connection when the screen is created. getNetworkInfo
 * reads status and type from ConnectivityManager, then IP, link speed and SSID from WifiManager,
 * and the wlan0 MAC from getMacAddr. It writes them to the text views and also returns them joined
 * by commas. Nothing refreshes the views after onCreate, since onResume only calls the superclass.
 * Leaving by back or up shows an interstitial before finishing.
 */
package zensavio.rf.signal.tracker.rf.signal.detector.rf.analyzer.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import zensavio.rf.signal.tracker.rf.signal.detector.rf.analyzer.GlobalGDPR;
import zensavio.rf.signal.tracker.rf.signal.detector.rf.analyzer.R;
import zensavio.rf.signal.tracker.rf.signal.detector.rf.analyzer.Utils.WiFiUtil;

public class spirit_gNetworkInfo extends AppCompatActivity {
    Toolbar toolbar;
    TextView tvntSsid, tvntType, tvntIp, tvntMac, tvntLSpeed, tvnetStatus;
    private LinearLayout LinearLayoutadContainer;

    SharedPreferences spref;
    int ads_const;
    /**
     * Treats a network that is still connecting as online.
     */
    public boolean isOnline() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
    /**
     * Ad request extras where "npa" set to "1" asks for non-personalized ads.
     */
    public Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.setStatusBarColor(getResources().getColor(R.color.statusBarColor));
        }
        setContentView(R.layout.spirit_activity_network_info);
        toolbar = findViewById(R.id.toolBar);
        LinearLayoutadContainer = findViewById(R.id.banner_container);
        GlobalGDPR.ShowBannerAds(this,LinearLayoutadContainer);
        GlobalGDPR.initAdmobInterstitial(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        //GDPR
        spref = getSharedPreferences("pref_ads", Context.MODE_PRIVATE);
        ads_const = spref.getInt("ads_const", 0);


        tvnetStatus = findViewById(R.id.tvnetStatus);
        tvntType = findViewById(R.id.tvntType);
        tvntIp = findViewById(R.id.tvntIp);
        tvntMac = findViewById(R.id.tvntMac);
        tvntLSpeed = findViewById(R.id.tvntLSpeed);
        tvntSsid = findViewById(R.id.tvntSsid);

        // Must run after all the findViewById calls above, because it writes into those views; its
        // returned string is not used here.
        getNetworkInfo(this);

    }

    public String getNetworkInfo(final Context context) {

        ConnectivityManager conxMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = conxMgr.getActiveNetworkInfo();
        // Status becomes "Connected" only when there is an active network that is fully connected,
        // not merely connecting.
        boolean isConnected = activeNetwork != null
                && activeNetwork.isConnected();

        String status = "Not Connected";
        if (isConnected) {
            status = "Connected";
        }

        String typeName = "";
        NetworkInfo[] netInfoArray = conxMgr.getAllNetworkInfo();
        // Later matches overwrite earlier ones. If both Wi-Fi and mobile report connected, the
        // type listed last by getAllNetworkInfo wins; if neither is connected, typeName stays
        // empty.
        for (NetworkInfo ni : netInfoArray) {

            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    typeName = "WIFI";
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    typeName = "MOBILE";

        }


        WifiManager wifiMgr = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);

        WifiInfo wifiInfo = wifiMgr.getConnectionInfo();

        String ipAddress = "";
        String linkSpeed = "";
        String ssid = "";
        String macAddress = "";

        if (wifiInfo != null) {

            float linkSp = wifiInfo.getLinkSpeed();
            // Concatenating a float adds a decimal part, so a link speed of 72 Mbps shows as
            // "72.0" with no unit.
            linkSpeed = linkSp + "";
            ipAddress = Formatter.formatIpAddress(wifiInfo.getIpAddress());

            macAddress = getMacAddr();

            // ssid is only set in the else branch, so the returned string has an empty SSID
            // field when Wi-Fi is connected.
            if (WiFiUtil.isWifiConnected(this)) {
                tvntSsid.setText(WiFiUtil.getConnectedSsid(this));
            } else {
                ssid = wifiInfo.getSSID();
                tvntSsid.setText(ssid + "");
            }


            tvnetStatus.setText(status);

            // An empty type means no Wi-Fi or mobile network was found connected.
            if (typeName.equals(""))
                tvntType.setText("Not Connected");
            else
                tvntType.setText(typeName);
            if (ipAddress.equals("0.0.0.0"))
                tvntIp.setText("Wifi Not Connected");
            else
                tvntIp.setText(ipAddress);

            tvntMac.setText(macAddress);
            tvntLSpeed.setText(linkSpeed);


            // Returns six comma-separated fields in this order. Without connection info, only
            // status and type come back, as two fields.
            return status + "," + typeName + "," + ipAddress + ","
                    + macAddress + "," + ssid + "," + linkSpeed;
        }

        // Reached only when getConnectionInfo returns null; the IP, MAC, SSID and speed views then
        // keep their layout text.
        tvnetStatus.setText(status);
        tvntType.setText(typeName);

        return status + "," + typeName;
    }

    /**
     * Looks only at the interface named wlan0 and formats its hardware address as colon-separated
     * uppercase hex pairs.
     */
    public static String getMacAddr() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface
                    .getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0"))
                    continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    // A wlan0 interface without a readable hardware address yields an empty
                    // string; no other interface is tried.
                    return "";
                }

                StringBuilder mac = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte is written as two hex digits plus a colon. For example, bytes 0x0A
                    // and 0xFF give "0A:FF:" before the trailing colon is removed.
                    mac.append(String.format("%02X:", b));
                }

                if (mac.length() > 0) {
                    mac.deleteCharAt(mac.length() - 1);
                }
                return mac.toString();
            }
        } catch (Exception ex) {
        }
        // Also returned when no wlan0 interface exists or when interface enumeration throws.
        return "";
    }

    @Override
    public void onResume() {

        super.onResume();

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Shown after the default back handling and just before finish.
        GlobalGDPR.showAdmobIntrestitial(this);
        finish();
    }

}
