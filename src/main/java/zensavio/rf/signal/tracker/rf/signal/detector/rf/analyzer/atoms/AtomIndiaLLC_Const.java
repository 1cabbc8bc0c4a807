/*
 * Holds static ad settings that other code can read or reassign at runtime: one on/off flag and
 * three ad unit ID strings.
 */
package zensavio.rf.signal.tracker.rf.signal.detector.rf.analyzer.atoms;

public class AtomIndiaLLC_Const {
    public static boolean isActive_adMob = true;
    public static String BANNER_AD_PUB_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static String NATIVE_ADVANCE_AD_PUB_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static String INTRESTITIAL_AD_PUB_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
}
