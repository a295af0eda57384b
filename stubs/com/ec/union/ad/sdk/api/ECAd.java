// Stand-in for the union ad SDK's ad slot (the real SDK cannot be had here): it shows nothing,
// logs each call under tag ECAd and answers its listener. Property ec.fill=false: no ad fills.
package com.ec.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;

public class ECAd {
    private static final String TAG = "ECAd";

    private final IECAdListener listener;
    private final ECAdType type;
    private boolean ready;

    public ECAd(Activity activity, IECAdListener listener, ECAdType type) {
        this.listener = listener;
        this.type = type;
        log("created for " + activity.getClass().getSimpleName());
    }

    public void loadAd(String id) {
        log("loadAd " + id);
        ECAdError error = fillError(id);
        if (error != null) {
            listener.onAdFailed(error);
        } else {
            ready = true;
            listener.onAdReady();
        }
    }

    /** Why no ad fills this placement (an empty id, or property ec.fill=false), or null when one does. */
    static ECAdError fillError(String id) {
        if (TextUtils.isEmpty(id)) {
            return new ECAdError(1, "empty placement id");
        }
        return "false".equals(System.getProperty("ec.fill")) ? new ECAdError(2, "no fill") : null;
    }

    public void showAd(String id) {
        log("showAd " + id);
        if (!ready) {
            loadAd(id);
            if (!ready) {
                return;
            }
        }
        listener.onAdShow();
        if (type == ECAdType.INTERSTITIAL || type == ECAdType.FULLVIDEO || type == ECAdType.REWARDVIDEO) {
            ready = false;
            if (type == ECAdType.REWARDVIDEO) {
                listener.onAdReward();
            }
            listener.onAdDismissed();
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void setVisibility(boolean visible) {
        log("setVisibility " + visible);
    }

    public void onStart() {
        log("onStart");
    }

    public void onRestart() {
        log("onRestart");
    }

    public void onResume() {
        log("onResume");
    }

    public void onPause() {
        log("onPause");
    }

    public void onStop() {
        log("onStop");
    }

    public void onDestroy() {
        log("onDestroy");
    }

    public void onNewIntent(Intent intent) {
        log("onNewIntent " + intent);
    }

    public void onSaveInstanceState(Bundle outState) {
        log("onSaveInstanceState");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        log("onConfigurationChanged " + newConfig.orientation);
    }

    private void log(String call) {
        Log.i(TAG, type + " " + call);
    }
}
