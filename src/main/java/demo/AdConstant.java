/*
 * Holds the ad placement identifiers as string constants, one per ad format and slot, so callers
 * name a constant rather than repeating the literal.
 */
package demo;

public class AdConstant {

  /**
   * GameSplashActivity.showSplash passes this to ECSplashMgr.showSplash.
   */
  public final static String SPLASH_ID = "1000002189";
  public final static String INTERSTITIAL_ID = "1000002192";
  public final static String INTERSTITIAL_ID2 = "1000002193";
  public final static String INTERSTITIAL_ID3 = "1000002194";
  public final static String REWARDVIDEO_ID = "1000002191";
  public final static String FEED_ID = "1000002187";
  public final static String FEED_ID2 = "1000002195";
  public final static String INFEED_ID = "";
  public final static String FULLVIDEO_ID = "1000002186";
  public final static String BANNER_ID = "1000002188";
}
