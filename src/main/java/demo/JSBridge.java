/*
 * Lets the game's script dismiss the loading splash; hideSplash posts to mMainActivity, which must
 * be set before the script calls it.
 */
package demo;

import android.app.Activity;

/**
 * Called by the game's script to act on the activity.
 */
public class JSBridge {

    public static Activity mMainActivity;

    /**
     * The script calls this once the game has loaded; the loading splash goes away on the UI thread.
     */
    public static void hideSplash() {
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.dismissSplash();
            }
        });
    }
}
