/*
 * Robolectric tests of GlobalGDPR's wiring, run against the ad stubs, in which a banner never
 * fills and an interstitial never loads. The tests check that a screen adds one banner with the
 * banner unit id and still finishes on up or back, that ad requests follow the consent stored by
 * ChangeConsent_Activity, and that nothing is added while AtomIndiaLLC_Const.isActive_adMob is
 * false.
 */
package zensavio.rf.signal.tracker.rf.signal.detector.rf.analyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zensavio.rf.signal.tracker.rf.signal.detector.rf.analyzer.Activity.spirit_WifiActivity;
import zensavio.rf.signal.tracker.rf.signal.detector.rf.analyzer.Activity.spirit_gNetworkInfo;
import zensavio.rf.signal.tracker.rf.signal.detector.rf.analyzer.atoms.AtomIndiaLLC_Const;
import zensavio.rf.signal.tracker.rf.signal.detector.rf.analyzer.atoms.ChangeConsentTest;

@RunWith(RobolectricTestRunner.class)
public class GlobalGDPRTest {

    /**
     * isActive_adMob is static, so it outlives a single test; resetting it after each test keeps
     * nothingLoadsWhileAdMobIsOff from leaving ads off for later tests.
     */
    @After
    public void restoreAds() {
        AtomIndiaLLC_Const.isActive_adMob = true;
    }

    @Test
    public void screenHoldsTheBannerAndBackCloses() throws Exception {
        TestNetwork.connectHomeNet();
        spirit_gNetworkInfo activity = Robolectric.buildActivity(spirit_gNetworkInfo.class).setup().get();

        LinearLayout container = activity.findViewById(R.id.banner_container);
        // Exactly one child shows that ShowBannerAds added a single AdView to the container.
        assertEquals(1, container.getChildCount());
        assertEquals(AtomIndiaLLC_Const.BANNER_AD_PUB_ID, ((AdView) container.getChildAt(0)).getAdUnitId());
        // Up navigation must finish the screen even though no interstitial is ever loaded under
        // the stub.
        activity.onSupportNavigateUp();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void requestHonoursTheStoredConsent() {
        Activity context = Robolectric.buildActivity(Activity.class).get();
        // With no stored consent, ads_const reads as 0, so the request carries no extras for
        // AdMobAdapter.
        assertNull(GlobalGDPR.getAdRequest(context).getNetworkExtrasBundle(AdMobAdapter.class));
        ChangeConsentTest.choose(R.id.lin_no);
        assertEquals("1", GlobalGDPR.getAdRequest(context).getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        ChangeConsentTest.choose(R.id.lin_yes);
        assertNull(GlobalGDPR.getAdRequest(context).getNetworkExtrasBundle(AdMobAdapter.class));
    }

    @Test
    public void nothingLoadsWhileAdMobIsOff() {
        AtomIndiaLLC_Const.isActive_adMob = false;
        spirit_WifiActivity activity = Robolectric.buildActivity(spirit_WifiActivity.class).setup().get();

        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.banner_container)).getChildCount());
        // Back must finish the screen just as up navigation does.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
