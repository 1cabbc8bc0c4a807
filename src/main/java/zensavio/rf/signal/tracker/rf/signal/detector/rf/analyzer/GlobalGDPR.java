package zensavio.rf.signal.tracker.rf.signal.detector.rf.analyzer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import zensavio.rf.signal.tracker.rf.signal.detector.rf.analyzer.atoms.AtomIndiaLLC_Const;

/**
 * AdMob banner and interstitial of the info screens. Nothing is loaded or shown while
 * AtomIndiaLLC_Const.isActive_adMob is false.
 */
public class GlobalGDPR {
    static InterstitialAd mInterstitialAd;

    public static void initAdmobInterstitial(Activity activity) {
        if (!AtomIndiaLLC_Const.isActive_adMob)
            return;
        mInterstitialAd = new InterstitialAd(activity);
        mInterstitialAd.setAdUnitId(AtomIndiaLLC_Const.INTRESTITIAL_AD_PUB_ID);
        mInterstitialAd.loadAd(getAdRequest(activity));
    }

    public static void ShowBannerAds(Activity activity, LinearLayout container) {
        if (!AtomIndiaLLC_Const.isActive_adMob)
            return;
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AtomIndiaLLC_Const.BANNER_AD_PUB_ID);
        container.addView(adView);
        adView.loadAd(getAdRequest(activity));
    }

    /**
     * Shows the interstitial only when one has loaded.
     */
    public static void showAdmobIntrestitial(Activity activity) {
        if (AtomIndiaLLC_Const.isActive_adMob && mInterstitialAd != null && mInterstitialAd.isLoaded())
            mInterstitialAd.show();
    }

    /**
     * Honours the consent that ChangeConsent_Activity stores: ads_const 1 (No) asks for
     * non-personalized ads with the "npa" extra, 0 or unset for personalized ones.
     */
    static AdRequest getAdRequest(Context context) {
        AdRequest.Builder builder = new AdRequest.Builder();
        if (context.getSharedPreferences("pref_ads", Context.MODE_PRIVATE).getInt("ads_const", 0) == 1) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return builder.build();
    }
}
