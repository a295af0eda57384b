// Stand-in for the union ad SDK's splash manager (the real SDK cannot be had here): shows no ad,
// answers the listener (property ec.fill=false: no fill), then starts the entry activity by name.
package com.ec.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;

public class ECSplashMgr {
    private static final String TAG = "ECSplashMgr";
    private static final ECSplashMgr INSTANCE = new ECSplashMgr();

    Activity activity;
    private IECAdListener listener;
    private String entryClsNm;

    public static ECSplashMgr getInstance() {
        return INSTANCE;
    }

    public void createSplash(IECAdListener listener) {
        this.listener = listener;
    }

    public void setSplashEntryClsNm(String entryClsNm) {
        this.entryClsNm = entryClsNm;
    }

    public void showSplash(String id) {
        Log.i(TAG, "showSplash " + id);
        ECAdError error = ECAd.fillError(id);
        if (error != null) {
            listener.onAdFailed(error);
        } else {
            listener.onAdShow();
            listener.onAdDismissed();
        }
        activity.startActivity(new Intent().setClassName(activity, entryClsNm));
        activity.finish();
    }
}
