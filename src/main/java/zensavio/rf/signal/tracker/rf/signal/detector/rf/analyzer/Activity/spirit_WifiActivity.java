/*
 * Shows live details of the current Wi-Fi connection. SSID, link speed, IP and MAC are filled on
 * each resume by initInfo. Signal strength is refreshed both by RSSI_CHANGED broadcasts and by a
 * two-second handler poll, and each path goes through updateRssi into the text view and the arc
 * gauge. The isLoadFinished flag is set only after initInfo gets connection info, and it gates
 * every signal update. Location permissions are requested in onStart, and leaving by back or up
 * shows an interstitial before finishing.
 */
package zensavio.rf.signal.tracker.rf.signal.detector.rf.analyzer.Activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.shinelw.library.ColorArcProgressBar;

import java.util.Random;

import zensavio.rf.signal.tracker.rf.signal.detector.rf.analyzer.GlobalGDPR;
import zensavio.rf.signal.tracker.rf.signal.detector.rf.analyzer.R;
import zensavio.rf.signal.tracker.rf.signal.detector.rf.analyzer.Utils.WiFiUtil;
import zensavio.rf.signal.tracker.rf.signal.detector.rf.analyzer.atoms.AtomIndiaLLC_Const;

public class spirit_WifiActivity extends AppCompatActivity {
    Toolbar toolbar;
    Random mRandom;
    ColorArcProgressBar bar;
    TextView tv_signal, tv_ssid, tv_speed, tv_ip, tv_mac;
    /**
     * Stays false until initInfo gets a non-null WifiInfo; the receiver and the poll skip
     * updateRssi while it is false.
     */
    public boolean isLoadFinished = false;
    /**
     * Created during construction on the main thread, so posted runnables run on the UI thread and
     * can touch views directly.
     */
    public Handler handler = new Handler();
    private Runnable runnable;
    Context context;
    Activity activity;
    private static final int PERMISSION_REQUEST_CODE = 1;
    private LinearLayout LinearLayoutadContainer;

    //GDPR Code.
    SharedPreferences spref;
    int ads_const;
    /**
     * Counts a network that is still connecting as online, not only a fully connected one.
     */
    public boolean isOnline() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
    /**
     * Returns ad request extras where "npa" set to "1" asks for non-personalized ads.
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
        setContentView(R.layout.spirit_activity_wifi);

        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        GlobalGDPR.initAdmobInterstitial(this);
        LinearLayoutadContainer = findViewById(R.id.banner_container);
        GlobalGDPR.ShowBannerAds(this,LinearLayoutadContainer);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        activity = this;
        context = this;

        bar = findViewById(R.id.bar1);
        tv_ssid = findViewById(R.id.tv_ssid);
        tv_signal =findViewById(R.id.tv_signal);
        tv_speed =findViewById(R.id.tv_speed);
        tv_ip =findViewById(R.id.tv_ip);
        tv_mac =findViewById(R.id.tv_mac);

        //GDPR Code.
        spref = getSharedPreferences("pref_ads", Context.MODE_PRIVATE);
        ads_const = spref.getInt("ads_const", 0);
        if (!AtomIndiaLLC_Const.isActive_adMob)
            return;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The SSID is written only when connected. Otherwise the view keeps its layout text and a
        // toast is shown, but initInfo and the polling still start.
        if (WiFiUtil.isWifiConnected(this)) {
            tv_ssid.setText(WiFiUtil.getConnectedSsid(this));
        } else {
            Toast.makeText(this, "Wifi Not Connected..!",Toast.LENGTH_LONG).show();
        }
        initInfo();
        // Registered on every resume and unregistered in onDestroy.
        registerReceiver(rssiReceiver, new IntentFilter(
                WifiManager.RSSI_CHANGED_ACTION));
        // Polls every 2 seconds on top of the RSSI broadcasts. The runnable re-posts itself, so it
        // keeps running until onPause removes it from the handler.
        runnable = new Runnable() {
            @Override
            public void run() {
                if (isLoadFinished)
                    updateRssi();
                handler.postDelayed(this, 2 * 1000);
            }
        };
        handler.postDelayed(runnable, 2 * 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the self-reposting poll; the broadcast receiver stays registered while paused.
        handler.removeCallbacks(runnable);
    }

    public BroadcastReceiver rssiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isLoadFinished)
                updateRssi();
        }
    };

    /**
     * Reads the current RSSI and shows it both as raw dBm text and as a gauge value. If
     * getConnectedWiFiInfo returns null, the resulting exception is caught and printed, and the
     * views keep their previous values.
     */
    public void updateRssi() {
        try {
            WifiInfo wifiInfo = WiFiUtil.getConnectedWiFiInfo(this);
            tv_signal.setText(wifiInfo.getRssi() + " dbm");
            bar.setCurrentValues(handleRssi(wifiInfo.getRssi()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Maps an RSSI value in dBm to a 0..100 gauge value
    private int handleRssi(int rssi) {
        if (mRandom == null) {
            mRandom = new Random();
        }
        // Shifts the scale so -35 dBm becomes 0, and each band below meets the next without a
        // jump. At -45 dBm the shifted value is -10, giving 100 + (-10/3) = 97 with truncating
        // division. At -60 dBm it is -25, giving 110 - 25 = 85. At -70 dBm it is -35, giving 80 +
        // 4*(-5) = 60. At -85 dBm it is -50, giving 20 + 2*(-5) = 10. At or below -90 dBm the
        // result is 0.
        rssi = rssi + 35;
        if (rssi >= 0) {
            // At or above -35 dBm the result is 99 or 100, chosen at random.
            return 100 - mRandom.nextInt(2);
        } else if (rssi >= -20) {
            return 100 + rssi / 3;
        } else if (rssi >= -30) {
            return 110 + rssi;
        } else if (rssi >= -45) {
            return 80 + 4 *(rssi + 30);
        } else if (rssi >= -55) {
            return 20 + 2 * (rssi + 45);
        } else {
            return 0;
        }
    }

    private void initInfo() {

        // If no connection info is available, nothing is set and isLoadFinished stays false, so
        // signal updates stay off until a later resume finds a connection.
        WifiInfo wifiInfo = WiFiUtil.getConnectedWiFiInfo(this);
        if (wifiInfo != null) {
            if (!TextUtils.isEmpty(wifiInfo.getMacAddress())) {
                tv_mac.setText(wifiInfo.getMacAddress().toUpperCase());
            }
            // Link speed is truncated to a whole number of Mbps before display.
            tv_speed.setText((int) WiFiUtil.getSpeed(this) + " Mbps");
            tv_ip.setText(WiFiUtil.long2ip(wifiInfo.getIpAddress()));
            isLoadFinished = true;
        }
    }


    @Override
    public void onRestart() {
        super.onRestart();
        // Rebuilds the activity whenever it returns from the stopped state, so onCreate, the view
        // lookups and the ad setup all run again.
        recreate();
    }


    @Override
    public void onStart() {

        super.onStart();

        // Runtime permission requests exist only from API 23; older versions grant permissions at
        // install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkPermission()) {
                requestPermission();

            }
        }

    }

    //Permission function starts from here
    private boolean checkPermission() {
        // Both coarse and fine location must be granted; if either is missing, both are requested.
        if ((ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            return true;
        } else {
            return false;
        }
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // grantResults follows the order of the array in requestPermission: index 0 is
                // coarse location and index 1 is fine location.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    boolean NETWORK_STATE = grantResults.length > 2 && grantResults[2] == PackageManager.PERMISSION_GRANTED;
                }
                break;
        }
    }
    // Permission function ends here

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(rssiReceiver);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // The interstitial is shown after the default back handling and before finish.
        super.onBackPressed();
        GlobalGDPR.showAdmobIntrestitial(this);
        finish();
    }

}
