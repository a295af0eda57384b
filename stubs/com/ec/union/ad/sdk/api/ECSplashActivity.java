// Stand-in for the union ad SDK's splash screen (the real SDK cannot be had here): hands itself to
// ECSplashMgr, which shows the splash and then starts the entry activity.
package com.ec.union.ad.sdk.api;

import android.app.Activity;
import android.os.Bundle;

public class ECSplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ECSplashMgr.getInstance().activity = this;
    }
}
