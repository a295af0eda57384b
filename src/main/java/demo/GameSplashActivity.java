/*
 * Shows the splash ad when the activity is created and then hands over to MainActivity. onCreate
 * first registers a listener with the ECSplashMgr singleton, whose callbacks only log each ad
 * event. It then names the activity to open after the splash. Finally it requests the splash with
 * AdConstant.SPLASH_ID.
 */
package demo;

import android.os.Bundle;
import android.util.Log;

import com.ec.union.ad.sdk.api.ECSplashActivity;
import com.ec.union.ad.sdk.api.ECSplashMgr;
import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;

public class GameSplashActivity extends ECSplashActivity {

  private static final String TAG = GameSplashActivity.class.getSimpleName();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The listener is registered before showSplash runs, so callbacks for this display reach it.
    ECSplashMgr.getInstance().createSplash(new IECAdListener() {
      @Override
      public void onAdShow() {
        Log.i(TAG, "splash onAdShow");
      }

      @Override
      public void onAdFailed(ECAdError error) {
        Log.i(TAG, "splash onAdFailed: " + error.toString());
      }

      @Override
      public void onAdReady() {
        Log.i(TAG, "splash onAdReady");
      }

      @Override
      public void onAdClick() {
        Log.i(TAG, "splash onAdClick");
      }

      @Override
      public void onAdDismissed() {
        Log.i(TAG, "splash onAdDismissed");
      }

      @Override
      public void onAdReward() {
        Log.i(TAG, "splash onAdReward");
      }
    });

    // Activity to open once the splash ad is done
    ECSplashMgr.getInstance().setSplashEntryClsNm(MainActivity.class.getName());

    // This runs last, after the listener and the entry activity are set on the same manager
    // instance.
    this.showSplash();
  }

  /**
   * Wraps the request so the placement id is chosen in one place.
   */
  private void showSplash() {
    ECSplashMgr.getInstance().showSplash(AdConstant.SPLASH_ID);
  }
}
