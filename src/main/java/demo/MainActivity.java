/*
 * Hosts a LayaAir game engine view full-screen and wires it to ECUnionSDK for ads, login, payment,
 * subscriptions and event reporting. onCreate stores the activity in static fields, shows a splash
 * dialog, builds the engine view, creates the ad slots and starts login. The static methods then
 * act on that stored instance, so they need onCreate to have run first. Ad results and remote
 * switch values go back into the game as JavaScript call strings, escaped by escapeJs and run
 * through ConchJNI. Lifecycle callbacks are passed on to the SDK, to each ad slot that exists and,
 * once the engine is loaded, to the engine plugin.
 */
package demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ec.union.ad.sdk.api.ECAd;
import com.ec.union.ad.sdk.api.ECAdType;
import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;
import com.ec.union.ad.sdk.platform.IECCustomListener;
import com.ec.union.ecu.pub.ECUnionSDK;
import com.ec.union.ecu.spg.intface.IECELoginResultListener;
import com.ec.union.ecu.spg.intface.IECEPayResultListener;
import com.ec.union.ecu.spg.intface.IECQuerySubsResultListener;
import com.ec.union.ecu.spg.intface.IECQuitResultListener;
import com.ec.union.ecu.spg.intface.IMissingRewardResultListener;
import com.ec.union.ecu.spg.model.EPSubscriptionInfo;
import com.ec.union.ecu.spg.model.PayInfo;
import com.ec.union.ecu.spg.model.PaymentResultInfo;
import com.ec.union.ecu.spg.model.UserInfo;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.browser.ConchJNI;
import layaair.game.config.config;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {

    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * onCreate sets both mMainActivity and instance to the newest activity. The static helpers
     * read mMainActivity and initAd reads instance, so calling any of them before onCreate throws
     * a NullPointerException.
     */
    public static MainActivity mMainActivity;
    public static final int AR_CHECK_UPDATE = 1;
    public static MainActivity instance = null;
    /**
     * Created and shown in onCreate before the engine view is built, so the splash covers engine
     * start-up.
     */
    public static SplashDialog mSplashDialog;
    /**
     * Each slot is created at most once by initAdSlots, because every creation there is guarded by
     * a null check. The lifecycle methods likewise skip any slot that is still null.
     */
    private ECAd bannerAd;
    private ECAd interstitialAd;
    private ECAd interstitialAd2;
    private ECAd interstitialAd3;
    private ECAd rewardVideoAd;
    private ECAd fullVideoAd;
    private ECAd feedAd;
    private ECAd feedAd2;
    private ECAd infeedAd;

    /**
     * These flags hold the visibility the game last asked for. The setXShow methods write them,
     * and a slot's onAdDismissed listener resets its flag to false. The banner flag is also
     * re-applied when the banner reports ready.
     */
    private boolean mBannerIsShow;
    private boolean mFeedIsShow;
    private boolean mFeed2IsShow;
    private boolean mInfeedIsShow;

    /**
     * Filled only by requestCustomData's success path; until then they stay null, and escapeJs
     * turns null into the text "null" when they are sent to the game.
     */
    private String skinValue;
    private String goodSwitchValue;
    private String inter1Value;
    private String inter2Value;
    /**
     * Sent to the game by LateTime_Check and Msg_Switch; a null value reaches the script as the
     * text 'null'.
     */
    static String lateTime;
    static String msgStr;

    /***************激励视频频控处理***************/
    private static long mRewardVideoTime = 0L;

    /***************全屏视频频控处理***************/
    private static long mFullVideoTime = 0L;

    /**
     * Both are created by initEngine; mPlugin is only dereferenced in lifecycle methods after
     * isLoad is true.
     */
    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;

    /**
     * Becomes true only as the last step of initEngine, so onResume, onPause and onDestroy never
     * touch a half-initialised plugin.
     */
    boolean isLoad = false;
    boolean isExit = false;
    /**
     * The settings screen opened by settingNetwork returns its result here with p_nType as the
     * request code, and nothing is done with it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    /**
     * The order matters. The static fields must be set before initAd and login, which read them.
     * The window feature must be requested before initEngine calls setContentView. The splash is
     * shown before the engine view replaces the content.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreateeeeeeeeeeeeee");
        instance = this;
        mMainActivity = this;
        // 在游戏主Activitity添加onCreate回调
        ECUnionSDK.onMainActivityCreate(this);
        // This listener only logs the raw JSON; the static requestCustomData is the path that
        // parses it and pushes values into the game.
        requestCustomData1(MainActivity.this, new IECCustomListener() {
            @Override
            public void onSuccess(String jsonCustomData) {
                Log.i(TAG, "custom data str : " + jsonCustomData);
            }

            @Override
            public void onFail(String s) {
                Log.i(TAG, s);
            }
        });
        // Android requires requestFeature before any content is set; moving this after initEngine
        // would throw an AndroidRuntimeException.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Gives JSBridge the same activity reference that the static helpers here use.
        JSBridge.mMainActivity = this;

        mSplashDialog = new SplashDialog(this);
        mSplashDialog.showSplash();
        /***********layabox*********/
        initEngine();
         initAd();
        login();
    }

    /**
     * Thin wrapper so callers can supply their own activity and listener.
     */
    public static void requestCustomData1(Activity mActivity, IECCustomListener listener) {
        ECUnionSDK.requestCustomData(mActivity, listener);
    }

    /**
     * Expects JSON such as
     * {"customEvents":[{"eventValue":..},{"eventSwitch":..},{"eventValue":..},{"eventValue":..}]}.
     * Entries are read by position, not by name, and then forwarded to the game as four JavaScript
     * calls.
     */
    public static void requestCustomData() {
        requestCustomData1(mMainActivity, new IECCustomListener() {
            @Override
            public void onSuccess(String jsonCustomData) {
                Log.i(TAG, "custom data str : " + jsonCustomData);

                JSONArray customEvents;
                try {
                    JSONObject obj = new JSONObject(jsonCustomData);
                    // Index 0 gives the skin value, 1 the goods switch (read from "eventSwitch"),
                    // and 2 and 3 the two interstitial values. An array shorter than four entries
                    // throws JSONException at the first missing index.
                    customEvents = (JSONArray) obj.get("customEvents");

                    JSONObject mSkinObj = (JSONObject) customEvents.get(0);
                    JSONObject mGoodSwitchObj = (JSONObject) customEvents.get(1);
                    JSONObject mInter1Obj = (JSONObject) customEvents.get(2);
                    JSONObject mInter2Obj = (JSONObject) customEvents.get(3);
                    mMainActivity.skinValue = mSkinObj.get("eventValue").toString();
                    mMainActivity.goodSwitchValue = mGoodSwitchObj.get("eventSwitch").toString();
                    mMainActivity.inter1Value = mInter1Obj.get("eventValue").toString();
                    mMainActivity.inter2Value = mInter2Obj.get("eventValue").toString();
                    Log.d("abc===", String.valueOf(0));
                    Log.d("abc1", mSkinObj.get("eventValue").toString());
                    Log.d("abc1", mGoodSwitchObj.get("eventSwitch").toString());


                } catch (JSONException e) {
                    // On a JSONException, fields assigned before the failure keep their new values
                    // and the rest keep their old ones. The JavaScript calls below still run, so
                    // the game may receive "null" or stale values.
                    e.printStackTrace();
                }
                //JS调用
                String ts1 = "AndriodAD.skin('" + escapeJs(mMainActivity.skinValue) + "')";
                String ts2 = "AndriodAD.good('" + escapeJs(mMainActivity.goodSwitchValue) + "')";
                String ts3 = "AndriodAD.inter1('" + escapeJs(mMainActivity.inter1Value) + "')";
                String ts4 = "AndriodAD.inter2('" + escapeJs(mMainActivity.inter2Value) + "')";

                // Each value is wrapped in single quotes, so escapeJs must escape it. For example,
                // a skin value a'b becomes AndriodAD.skin('a\'b').
                ConchJNI.RunJS(ts1);
                ConchJNI.RunJS(ts2);
                ConchJNI.RunJS(ts3);
                ConchJNI.RunJS(ts4);
            }

            @Override
            public void onFail(String s) {
                Log.i(TAG, s);
            }
        });
    }

    /**
     * Thin wrapper around the SDK's comment jump for an explicit activity.
     */
    public static void jumpToComment1(Activity mActivity) {
        ECUnionSDK.jumpToComment(mActivity);
    }

    /**
     * Uses the static mMainActivity, so it needs onCreate to have run.
     */
    public static void jumpToComment() {
        jumpToComment1(mMainActivity);
    }

    /**
     * Runs initAdSlots on the static instance, so it works only after onCreate has set instance.
     */
    public static void initAd() {
        instance.initAdSlots();
    Log.i(TAG, "initAd");
    }
    /**
     * Creates every ad slot whose field is still null. Each slot gets a listener that logs its
     * events, and some listeners also report an event, tell the game about a reward or failure,
     * clear a visibility flag or reload the ad. Calling it again keeps the existing slots.
     */
    public void initAdSlots() {

        /*********************banner广告*********************/
        if (bannerAd == null) {
            bannerAd = new ECAd(MainActivity.this, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "banner onAdShow");
                }

                @Override
                public void onAdFailed(ECAdError ecAdError) {
                    Log.i(TAG, "banner onAdFailed: " + ecAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "banner onAdReady");
                            // Re-applies the visibility the game last requested. A banner asked
                            // for before it was ready therefore appears once loaded, and one
                            // switched off stays hidden.
                            MainActivity.setBannerShow2(mBannerIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "banner onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "banner onAdDismissed");
                    // Resets the flag, so a later ready event does not show the banner again
                    // unless the game asks for it.
                    mBannerIsShow = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "banner onAdReward");
                }
            }, ECAdType.BANNER);
        }

        /**********************插屏广告*********************/
        if (interstitialAd == null) {
            interstitialAd = new ECAd(MainActivity.this, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");

                    // Reports a fixed event id to the SDK each time this interstitial is shown;
                    // interstitialAd2 and interstitialAd3 report their own ids.
                    ECUnionSDK.onEvent(mMainActivity, "yxad_1");
                }

                @Override
                public void onAdFailed(ECAdError ecAdError) {
                    Log.i(TAG, "interstitial onAdFailed: " + ecAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }
            }, ECAdType.INTERSTITIAL);
        }

        /**********************插屏广告*********************/
        if (interstitialAd2 == null) {
            interstitialAd2 = new ECAd(MainActivity.this, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial2 onAdShow");

                    ECUnionSDK.onEvent(mMainActivity, "yxad_2");
                }

                @Override
                public void onAdFailed(ECAdError ecAdError) {
                    Log.i(TAG, "interstitial2 onAdFailed: " + ecAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial2 onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial2 onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial2 onAdDismissed");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }
            }, ECAdType.INTERSTITIAL);
        }

        /**********************插屏广告*********************/
        if (interstitialAd3 == null) {
            interstitialAd3 = new ECAd(MainActivity.this, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial2 onAdShow");

                    ECUnionSDK.onEvent(mMainActivity, "yxad_3");
                }

                @Override
                public void onAdFailed(ECAdError ecAdError) {
                    Log.i(TAG, "interstitial2 onAdFailed: " + ecAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial2 onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial2 onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial2 onAdDismissed");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }
            }, ECAdType.INTERSTITIAL);
        }

        /**********************激励视频广告*********************/
        if (rewardVideoAd == null) {
            rewardVideoAd = new ECAd(MainActivity.this, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "rewardVideo onAdShow");

                    ECUnionSDK.onEvent(mMainActivity, "yxad_7");
                }

                // A failed reward video is reported to the game through AndriodAD.videoErr()
                // before being logged, so the game can react when no reward will come.
                @Override
                public void onAdFailed(ECAdError ecAdError) {
                    //videoErr
                    ConchJNI.RunJS("AndriodAD.videoErr()");

                    Log.i(TAG, "rewardVideo onAdFailed: " + ecAdError.toString());

                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "rewardVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "rewardVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "rewardVideo onAdDismissed");
                    // Reloads right after the video closes, so the next showRewardVideoAd is more
                    // likely to find the ad ready.
                    if (rewardVideoAd != null) {
                        rewardVideoAd.loadAd(AdConstant.REWARDVIDEO_ID);
                    }
                }

                // The game grants its reward through AndriodAD.videoGet(), which is called only
                // from this callback.
                @Override
                public void onAdReward() {
                    //videoGet
                    ConchJNI.RunJS("AndriodAD.videoGet()");
                    Log.i(TAG, "rewardVideo onAdReward");
                }
            }, ECAdType.REWARDVIDEO);
        }

        /**********************全屏视频广告*********************/
        if (fullVideoAd == null) {
            fullVideoAd = new ECAd(MainActivity.this, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "fullVideo onAdShow");

                    ECUnionSDK.onEvent(mMainActivity, "yxad_6");
                }

                @Override
                public void onAdFailed(ECAdError ecAdError) {
                    Log.i(TAG, "fullVideo onAdFailed: " + ecAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "fullVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "fullVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    // Closing a full-screen video immediately shows the third interstitial, then
                    // starts loading the next full-screen video.
                    if (mMainActivity.interstitialAd3 != null) {
                        Log.i(TAG, "展示插屏---->");
                        mMainActivity.interstitialAd3.showAd(AdConstant.INTERSTITIAL_ID3);
                    }
                    Log.i(TAG, "fullVideo onAdDismissed");
                    if (fullVideoAd != null) {
                        fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                }
            }, ECAdType.FULLVIDEO);
        }

        /**********************feed广告*********************/
        if (feedAd == null) {
            feedAd = new ECAd(MainActivity.this, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");

                    ECUnionSDK.onEvent(mMainActivity, "yxad_4");
                }

                @Override
                public void onAdFailed(ECAdError ecAdError) {
                    Log.i(TAG, "feed onAdFailed: " + ecAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                    // Clears the first feed flag when that feed is dismissed; feedAd2 clears
                    // mFeed2IsShow the same way.
                    mFeedIsShow = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                }
            }, ECAdType.FEED);
        }

        /**********************feed2广告*********************/
        if (feedAd2 == null) {
            feedAd2 = new ECAd(MainActivity.this, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");

                    ECUnionSDK.onEvent(mMainActivity, "yxad_5");
                }

                @Override
                public void onAdFailed(ECAdError ecAdError) {
                    Log.i(TAG, "feed onAdFailed: " + ecAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                    mFeed2IsShow = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                }
            }, ECAdType.FEED);
        }


        /**********************贴片广告*********************/
        if (infeedAd == null) {
            infeedAd = new ECAd(MainActivity.this, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "infeed onAdShow");
                }

                @Override
                public void onAdFailed(ECAdError ecAdError) {
                    Log.i(TAG, "infeed onAdFailed: " + ecAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "infeed onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "infeed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "infeed onAdDismissed");
                    // Clears the infeed flag; setInfeedShow does not write this flag.
                    mInfeedIsShow = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "infeed onAdReward");
                }
            }, ECAdType.INFEED);
        }

    }

    /**
     * Each of these five methods reports the fixed event id written in its body, whatever eventId
     * holds.
     */
    public static void yx_all(String eventId) {
        ECUnionSDK.onEvent(mMainActivity, "yx_1");
    }

    public static void yx_win(String eventId) {
        ECUnionSDK.onEvent(mMainActivity, "yx_2");
    }

    public static void yx_lose(String eventId) {
        ECUnionSDK.onEvent(mMainActivity, "yx_3");
    }

    public static void user_new(String eventId) {
        ECUnionSDK.onEvent(mMainActivity, "yxgame_1");
    }

    public static void user_all(String eventId) {
        ECUnionSDK.onEvent(mMainActivity, "yxgame_2");
    }

    /**
     * Despite the name, calls showAd with FEED_ID; the guard skips the call if the slot was never
     * created.
     */
    public static void loadFeedAd() {
        Log.i(TAG, "加载feed广告---->");
        if (mMainActivity.feedAd != null) {
            mMainActivity.feedAd.showAd(AdConstant.FEED_ID);
        }
    }

    public static void loadFeedAd2() {
        Log.i(TAG, "加载feed广告---->");
        if (mMainActivity.feedAd2 != null) {
            mMainActivity.feedAd2.showAd(AdConstant.FEED_ID2);
        }
    }

    /**
     * The requested state is stored first, even when feedAd is null. When showing, a ready ad is
     * made visible and an unready one goes through loadFeedAd. Hiding only changes visibility.
     */
    public static void setFeedShow_a(boolean isShow) {
        mMainActivity.mFeedIsShow = isShow;
        if (mMainActivity.feedAd != null) {
            Log.i(TAG, "设置feed广告Visibility：" + isShow);
            if (isShow) {
                if (mMainActivity.feedAd.isReady()) {
                    mMainActivity.feedAd.setVisibility(true);
                } else {
                    loadFeedAd();
                }
            } else {
                mMainActivity.feedAd.setVisibility(false);
            }
        }
    }

    /**
     * Same logic as setFeedShow_a, applied to feedAd2, FEED_ID2 and mFeed2IsShow.
     */
    public static void setFeed2Show_a(boolean isShow) {
        mMainActivity.mFeed2IsShow = isShow;
        if (mMainActivity.feedAd2 != null) {
            Log.i(TAG, "设置feed广告Visibility：" + isShow);
            if (isShow) {
                if (mMainActivity.feedAd2.isReady()) {
                    mMainActivity.feedAd2.setVisibility(true);
                } else {
                    loadFeedAd2();
                }
            } else {
                mMainActivity.feedAd2.setVisibility(false);
            }
        }
    }

    /**
     * These four no-argument wrappers fix the boolean for callers that cannot pass one.
     */
    public static void setFeedShow() {

        setFeedShow_a(true);
    }

    public static void setFeedShow_off() {

        setFeedShow_a(false);
    }

    public static void setFeed2Show() {

        setFeed2Show_a(true);
    }

    public static void setFeed2Show_off() {

        setFeed2Show_a(false);
    }

    /**
     * Starts a load without showing, for warming the full-screen video ahead of time.
     */
    public static void loadFullVideoAd() {
        if (mMainActivity.fullVideoAd != null) {
            Log.i(TAG, "加载全屏视频广告---->");
            mMainActivity.fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
        }
    }

    /**
     * Rate-limits calls to one every more than 3000 ms, and the very first call always passes
     * because mFullVideoTime starts at 0. For example, a call at t=10000 passes and stores 10000,
     * a call at 12000 is ignored (a 2000 ms gap), and a call at 13001 passes.
     */
    public static void showFullVideoAd() {
        long curTime = System.currentTimeMillis();
        boolean isAllowed = 0 == mFullVideoTime || curTime - mFullVideoTime > 3 * 1000;
        if (!isAllowed) {
            return;
        }
        // The timestamp is stored before the readiness check, so a call that finds the ad unready
        // and only starts a load still blocks repeats for 3 seconds.
        mFullVideoTime = curTime;
        if (mMainActivity.fullVideoAd != null) {
            if (mMainActivity.fullVideoAd.isReady()) {
                Log.i(TAG, "展示全屏视频广告...");
                mMainActivity.fullVideoAd.showAd(AdConstant.FULLVIDEO_ID);
            } else {
                Log.i(TAG, "full video ad is not ready");
                mMainActivity.fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
            }
        }
    }

    public static void loadRewardVideoAd() {
        if (mMainActivity.rewardVideoAd != null) {
            Log.i(TAG, "加载激励视频广告---->");
            mMainActivity.rewardVideoAd.loadAd(AdConstant.REWARDVIDEO_ID);
        }
    }

    /**
     * Same 3000 ms rate limit and load-if-not-ready logic as showFullVideoAd. It keeps its own
     * timestamp, so the two video types do not block each other.
     */
    public static void showRewardVideoAd() {
        long curTime = System.currentTimeMillis();
        boolean isAllowed = 0 == mRewardVideoTime || curTime - mRewardVideoTime > 3 * 1000;
        if (!isAllowed) {
            return;
        }
        mRewardVideoTime = curTime;

        if (mMainActivity.rewardVideoAd != null) {
            if (mMainActivity.rewardVideoAd.isReady()) {
                Log.i(TAG, "展示激励视频广告...");
                mMainActivity.rewardVideoAd.showAd(AdConstant.REWARDVIDEO_ID);
            } else {
                Log.i(TAG, "reward video ad is not ready");
                mMainActivity.rewardVideoAd.loadAd(AdConstant.REWARDVIDEO_ID);
            }
        }
    }

    /**
     * Shows directly without an isReady check; the three interstitial helpers differ only in slot
     * and id.
     */
    public static void showInterstitialAd() {
        if (mMainActivity.interstitialAd != null) {
            Log.i(TAG, "展示插屏---->");
            mMainActivity.interstitialAd.showAd(AdConstant.INTERSTITIAL_ID);
        }
    }

    public static void showInterstitialAd2() {
        if (mMainActivity.interstitialAd2 != null) {
            Log.i(TAG, "展示插屏---->");
            mMainActivity.interstitialAd2.showAd(AdConstant.INTERSTITIAL_ID2);
        }
    }

    public static void showInterstitialAd3() {
        if (mMainActivity.interstitialAd3 != null) {
            Log.i(TAG, "展示插屏---->");
            mMainActivity.interstitialAd3.showAd(AdConstant.INTERSTITIAL_ID3);
        }
    }

    /**
     * Calls showAd with BANNER_ID. setBannerShow2 uses it when the banner is not ready yet.
     */
    public static void loadBanner() {
        if (mMainActivity.bannerAd != null) {
            Log.i(TAG, "展示banner---->");
            mMainActivity.bannerAd.showAd(AdConstant.BANNER_ID);
        }
    }

    /**
     * The flag is stored even when bannerAd is null, so onAdReady can pick it up later. False
     * hides the banner.
     */
    public static void setBannerShow2(boolean isShow) {
        mMainActivity.mBannerIsShow = isShow;
        if (mMainActivity.bannerAd != null) {
            Log.i(TAG, "设置banner广告Visibility：" + isShow);
            if (isShow) {
                // When the banner is not ready, loadBanner requests it; the banner's onAdReady
                // later calls back into this method with the stored flag.
                if (mMainActivity.bannerAd.isReady()) {
                    mMainActivity.bannerAd.setVisibility(true);
                } else {
                    loadBanner();
                }
            } else {
                mMainActivity.bannerAd.setVisibility(false);
            }
        }
    }

    /**
     * No-argument wrappers that fix the visibility passed to setBannerShow2.
     */
    public static void setBannerShow() {

        setBannerShow2(true);
    }

    public static void setBannerShow_off() {

        setBannerShow2(false);
    }

    public static void loadInfeedAd() {
        if (mMainActivity.infeedAd != null) {
            Log.i(TAG, "展示贴片广告---->");
            mMainActivity.infeedAd.showAd(AdConstant.INFEED_ID);
        }
    }

    /**
     * Unlike banner and feed, stores no visibility flag and offers no hide path; it shows the ad
     * if ready and otherwise requests it through loadInfeedAd.
     */
    public static void setInfeedShow() {
        if (mMainActivity.infeedAd != null) {
            if (mMainActivity.infeedAd.isReady()) {
                mMainActivity.infeedAd.setVisibility(true);
            } else {
                loadInfeedAd();
            }
        }
    }

    // 计费接口
    public static void pay() {
        // Each payment gets a fresh time-based order id from getOrderIdByTime and a fixed pay
        // code. The listener logs success and failure and ignores cancel.
        PayInfo payInfo = new PayInfo();
        payInfo.setCpOrderId(getOrderIdByTime());
        payInfo.setPayCode("test1");
        ECUnionSDK.pay(mMainActivity, payInfo, new IECEPayResultListener() {
            @Override
            public void onSuccess(PaymentResultInfo paymentResultInfo) {
                Log.i(TAG, "pay onSuccess " + paymentResultInfo.toString());
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "pay onFailure errMsg=" + errMsg);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Builds an order id from a 17-digit timestamp (year to milliseconds) followed by five random
     * digits, 22 characters in all.
     */
    public static String getOrderIdByTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmssSSS");
        SecureRandom rand = new SecureRandom();
        // nextInt() % 100000 lies in -99999..99999; flipping the sign maps it into 0..99999, which
        // always fits the five digits below.
        int r = rand.nextInt() % 100000;
        if (r < 0) {
            r = -r;
        }
        String s = sdf.format(new Date());
        // %05d pads with zeros, so a random value of 42 adds 00042 after the timestamp.
        return String.format("%s%05d", s, r);
    }

    /**
     * Asks the SDK for payments that were completed but not yet delivered; both outcomes are only
     * logged here.
     */
    public static void checkMissingOrders() {
        ECUnionSDK.checkMissingOrders(mMainActivity, new IMissingRewardResultListener() {

            @Override
            public void onSuccess(PaymentResultInfo paymentResultInfo) {
                Log.i(TAG, "checkMissingOrders onSuccess " + paymentResultInfo.toString());
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "checkMissingOrders onFailure errMsg=" + errMsg);
            }
        });
    }

    // 登录接口
    public static void login() {
        // Starts SDK login for the stored activity; the listener logs the user info on success and
        // the message on failure.
        ECUnionSDK.login(mMainActivity, new IECELoginResultListener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.i(TAG, "login onSuccess ");

                if (userInfo != null) {
                    Log.i(TAG, userInfo.toString());
                    if (!TextUtils.isEmpty(userInfo.getUserId())) {
                        userInfo.getUserId();
                    }
                    if (!TextUtils.isEmpty(userInfo.getUserId())) {
                        userInfo.getUserName();
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "login onFailure errMsg=" + errMsg);

            }

        });
    }

    // 跳转品牌专区接口
    public static void jumpSpecialArea() {
        ECUnionSDK.jumpSpecialArea(MainActivity.mMainActivity);
    }

    // 数据上报接口
    public static void reportUserGameInfoData() {
        // Reports a fixed set of eight role keys, each filled with an empty string.
        Map<String, Object> map = new HashMap<>();
        map.put("roleId", ""); //角色id
        map.put("roleName", ""); //角色name
        map.put("roleLevel", ""); //角色等级 String
        map.put("areaId", ""); //角色所在区服id String
        map.put("areaName", ""); //角色所在区服名称
        map.put("chapter", ""); //角色当前所在的章节 String
        map.put("combatValue", ""); //当前的战力 String
        map.put("pointValue", ""); //账号的点卷数量 String
        ECUnionSDK.reportUserGameInfoData(MainActivity.mMainActivity, map);
    }


    //汇报事件
    public static void onEvent(String eventId) {
        // Passes the caller's event id through unchanged, unlike the fixed-id yx_ and user_
        // methods.
        ECUnionSDK.onEvent(mMainActivity, eventId);
    }

    /**
     * Attaches a one-entry attribute map to the caller's event id.
     */
    public static void onEventObject(String eventId) {

        Map<String, Object> map = new HashMap<>();

        map.put("ss", "1");

        ECUnionSDK.onEventObject(mMainActivity, eventId, map);
    }

    /**
     * Sends the event with an empty attribute map and the numeric value du.
     */
    public static void onEventValue(String eventId, int du) {

        Map<String, Object> map = new HashMap<>();

        ECUnionSDK.onEventValue(mMainActivity, eventId, map, du);
    }

    /**
     * A null list is skipped; otherwise each entry's pay code, validity, purchase time and expiry
     * are read in turn. Failures are logged.
     */
    public static void querySubscriptionStatus() {
        ECUnionSDK.querySubscriptionStatus(mMainActivity, new IECQuerySubsResultListener() {
            @Override
            public void onSuccess(List<EPSubscriptionInfo> list) {
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        EPSubscriptionInfo epSubscriptionInfo = list.get(i);
                        epSubscriptionInfo.getPayCode();
                        epSubscriptionInfo.isSubsValid();
                        epSubscriptionInfo.getPurchaseTime();
                        epSubscriptionInfo.getExpirationDate();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                Log.i(TAG, msg);
            }
        });
    }

    /**
     * Same pattern as querySubscriptionStatus for the subscription history, without the validity
     * check.
     */
    public static void querySubscriptionRecords() {
        ECUnionSDK.querySubscriptionRecords(mMainActivity, new IECQuerySubsResultListener() {
            @Override
            public void onSuccess(List<EPSubscriptionInfo> list) {
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        EPSubscriptionInfo epSubscriptionInfo = list.get(i);
                        epSubscriptionInfo.getPayCode();
                        epSubscriptionInfo.getPurchaseTime();
                        epSubscriptionInfo.getExpirationDate();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                Log.i(TAG, msg);
            }
        });
    }

    // 当 Back 键被按下时回调该方法 退出接口
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key's ACTION_DOWN opens the SDK quit flow, and that event is consumed by
        // returning true. The matching key-up and all other keys go to the default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Log.i(TAG, "调用退出接口---->");
            ECUnionSDK.quit(this, new IECQuitResultListener() {

                @Override
                public void onQuit() {
                    // 通知游戏退出
                    finish();
                    // After finish, the process is killed outright, so no later lifecycle callback
                    // of this activity can be relied on to run.
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }

                @Override
                public void onCancel() {
                }
            });
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }

    }

    /**
     * The SDK is notified first and then each ad slot. The null checks keep this working even if
     * initAdSlots has not created a slot.
     */
    @Override
    protected void onStart() {
        super.onStart();
        //在游戏主Activitity添加onStart回调
        ECUnionSDK.onStart(MainActivity.this);
        //以下为广告Onstart回调
        if (null != bannerAd) {
            bannerAd.onStart();
        }
        if (null != interstitialAd) {
            interstitialAd.onStart();
        }
        if (null != interstitialAd2) {
            interstitialAd2.onStart();
        }
        if (null != interstitialAd3) {
            interstitialAd3.onStart();
        }
        if (null != rewardVideoAd) {
            rewardVideoAd.onStart();
        }
        if (null != fullVideoAd) {
            fullVideoAd.onStart();
        }
        if (null != feedAd) {
            feedAd.onStart();
        }
        if (null != feedAd2) {
            feedAd2.onStart();
        }
        if (null != infeedAd) {
            infeedAd.onStart();
        }
    }

    /**
     * Same pattern as onStart: the SDK is notified first, then each ad slot that exists.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        //在游戏主Activitity添加onRestart回调
        ECUnionSDK.onRestart(MainActivity.this);
        //以下为广告OnRestart回调
        if (null != bannerAd) {
            bannerAd.onRestart();
        }
        if (null != interstitialAd) {
            interstitialAd.onRestart();
        }
        if (null != interstitialAd2) {
            interstitialAd2.onRestart();
        }
        if (null != interstitialAd3) {
            interstitialAd3.onRestart();
        }
        if (null != rewardVideoAd) {
            rewardVideoAd.onRestart();
        }
        if (null != fullVideoAd) {
            fullVideoAd.onRestart();
        }
        if (null != feedAd) {
            feedAd.onRestart();
        }
        if (null != feedAd2) {
            feedAd2.onRestart();
        }
        if (null != infeedAd) {
            infeedAd.onRestart();
        }
    }

    /**
     * The engine plugin is resumed only after initEngine has finished, as signalled by isLoad; the
     * SDK and ad slots follow.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(isLoad){
            mPlugin.game_plugin_onResume();
        }
        //在游戏主Activitity添加onResume回调
        ECUnionSDK.onResume(MainActivity.this);
        //以下为广告OnResume回调
        if (null != bannerAd) {
            bannerAd.onResume();
        }
        if (null != interstitialAd) {
            interstitialAd.onResume();
        }
        if (null != interstitialAd2) {
            interstitialAd2.onResume();
        }
        if (null != interstitialAd3) {
            interstitialAd3.onResume();
        }
        if (null != rewardVideoAd) {
            rewardVideoAd.onResume();
        }
        if (null != fullVideoAd) {
            fullVideoAd.onResume();
        }
        if (null != feedAd) {
            feedAd.onResume();
        }
        if (null != feedAd2) {
            feedAd2.onResume();
        }
        if (null != infeedAd) {
            infeedAd.onResume();
        }
    }

    /**
     * Pauses the plugin under the same isLoad guard as onResume, then notifies the SDK and each
     * slot.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(isLoad){
            mPlugin.game_plugin_onPause();
        }
        //在游戏主Activitity添加onPause回调
        ECUnionSDK.onPause(MainActivity.this);
        //以下为广告OnPause回调
        if (null != bannerAd) {
            bannerAd.onPause();
        }
        if (null != interstitialAd) {
            interstitialAd.onPause();
        }
        if (null != interstitialAd2) {
            interstitialAd2.onPause();
        }
        if (null != interstitialAd3) {
            interstitialAd3.onPause();
        }
        if (null != rewardVideoAd) {
            rewardVideoAd.onPause();
        }
        if (null != fullVideoAd) {
            fullVideoAd.onPause();
        }
        if (null != feedAd) {
            feedAd.onPause();
        }
        if (null != feedAd2) {
            feedAd2.onPause();
        }
        if (null != infeedAd) {
            infeedAd.onPause();
        }
    }

    /**
     * Same pattern as onStart; the engine plugin gets no stop call here.
     */
    @Override
    protected void onStop() {
        super.onStop();
        //在游戏主Activitity添加onStop回调
        ECUnionSDK.onStop(MainActivity.this);
        //以下为广告OnStop回调
        if (null != bannerAd) {
            bannerAd.onStop();
        }
        if (null != interstitialAd) {
            interstitialAd.onStop();
        }
        if (null != interstitialAd2) {
            interstitialAd2.onStop();
        }
        if (null != interstitialAd3) {
            interstitialAd3.onStop();
        }
        if (null != rewardVideoAd) {
            rewardVideoAd.onStop();
        }
        if (null != fullVideoAd) {
            fullVideoAd.onStop();
        }
        if (null != feedAd) {
            feedAd.onStop();
        }
        if (null != feedAd2) {
            feedAd2.onStop();
        }
        if (null != infeedAd) {
            infeedAd.onStop();
        }
    }

    /**
     * Destroys the plugin under the isLoad guard, then tears down the SDK and each ad slot.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(isLoad){
            mPlugin.game_plugin_onDestory();
        }

        //在游戏主Activitity添加onDestroy回调
        ECUnionSDK.onDestroy(MainActivity.this);
        //以下为广告OnDestroy回调
        if (null != bannerAd) {
            bannerAd.onDestroy();
        }
        if (null != interstitialAd) {
            interstitialAd.onDestroy();
        }
        if (null != interstitialAd2) {
            interstitialAd2.onDestroy();
        }
        if (null != interstitialAd3) {
            interstitialAd3.onDestroy();
        }
        if (null != rewardVideoAd) {
            rewardVideoAd.onDestroy();
        }
        if (null != fullVideoAd) {
            fullVideoAd.onDestroy();
        }
        if (null != feedAd) {
            feedAd.onDestroy();
        }
        if (null != feedAd2) {
            feedAd2.onDestroy();
        }
        if (null != infeedAd) {
            infeedAd.onDestroy();
        }
    }

    /**
     * Passes the new intent to the SDK and then to every ad slot that exists.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //在游戏主Activitity添加onNewIntent回调
        ECUnionSDK.onNewIntent(MainActivity.this, intent);
        //以下为广告OnNewIntent回调
        if (null != bannerAd) {
            bannerAd.onNewIntent(intent);
        }
        if (null != interstitialAd) {
            interstitialAd.onNewIntent(intent);
        }
        if (null != interstitialAd2) {
            interstitialAd2.onNewIntent(intent);
        }
        if (null != interstitialAd3) {
            interstitialAd3.onNewIntent(intent);
        }
        if (null != rewardVideoAd) {
            rewardVideoAd.onNewIntent(intent);
        }
        if (null != fullVideoAd) {
            fullVideoAd.onNewIntent(intent);
        }
        if (null != feedAd) {
            feedAd.onNewIntent(intent);
        }
        if (null != feedAd2) {
            feedAd2.onNewIntent(intent);
        }
        if (null != infeedAd) {
            infeedAd.onNewIntent(intent);
        }
    }

    /**
     * Only the ad slots receive the save-state bundle; the SDK and the engine plugin are not
     * called here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //以下为广告OnSaveInstanceState回调
        if (null != bannerAd) {
            bannerAd.onSaveInstanceState(outState);
        }
        if (null != interstitialAd) {
            interstitialAd.onSaveInstanceState(outState);
        }
        if (null != interstitialAd2) {
            interstitialAd2.onSaveInstanceState(outState);
        }
        if (null != interstitialAd3) {
            interstitialAd3.onSaveInstanceState(outState);
        }
        if (null != rewardVideoAd) {
            rewardVideoAd.onSaveInstanceState(outState);
        }
        if (null != fullVideoAd) {
            fullVideoAd.onSaveInstanceState(outState);
        }
        if (null != feedAd) {
            feedAd.onSaveInstanceState(outState);
        }
        if (null != feedAd2) {
            feedAd2.onSaveInstanceState(outState);
        }
        if (null != infeedAd) {
            infeedAd.onSaveInstanceState(outState);
        }
    }

    /**
     * The configuration change goes to the SDK first, then to each ad slot.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //在游戏主Activitity添加onConfigurationChanged回调
        ECUnionSDK.onConfigurationChanged(MainActivity.this,newConfig);
        //以下为广告OnConfigurationChanged回调
        if (null != bannerAd) {
            bannerAd.onConfigurationChanged(newConfig);
        }
        if (null != interstitialAd) {
            interstitialAd.onConfigurationChanged(newConfig);
        }
        if (null != interstitialAd2) {
            interstitialAd2.onConfigurationChanged(newConfig);
        }
        if (null != interstitialAd3) {
            interstitialAd3.onConfigurationChanged(newConfig);
        }
        if (null != rewardVideoAd) {
            rewardVideoAd.onConfigurationChanged(newConfig);
        }
        if (null != fullVideoAd) {
            fullVideoAd.onConfigurationChanged(newConfig);
        }
        if (null != feedAd) {
            feedAd.onConfigurationChanged(newConfig);
        }
        if (null != feedAd2) {
            feedAd2.onConfigurationChanged(newConfig);
        }
        if (null != infeedAd) {
            infeedAd.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Permission results go only to the SDK, after the default handling.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        ECUnionSDK.onRequestPermissionsResult(MainActivity.this, requestCode, permissions, grantResults);
    }

    /**
     * Returns "" when context is null or key is empty, not defaultValue. A missing key, or one
     * stored as an empty string, gives defaultValue; any other value is turned into text, so an
     * integer meta-data 5 gives "5". Any exception, including a null metaData bundle, is caught
     * and also gives "".
     */
    public static String getMetaDataFromApplication(Context context, String key, String defaultValue) {
        if (context == null || TextUtils.isEmpty(key)) {
            return "";
        }
        String value = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null) {
                Bundle metaData = appInfo.metaData;
                Object keyObject = metaData.get(key);
                if (keyObject == null) {
                    value = defaultValue;
                } else if (keyObject instanceof String && ((String) keyObject).isEmpty()) {
                    value = defaultValue;
                } else {
                    value = String.valueOf(keyObject);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Only defers to the default handling; the back key is already handled in dispatchKeyEvent.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The runtime proxy and the options are set before game_plugin_init. The view exists only
     * after init, so it is fetched and set as content afterwards. Setting isLoad last opens the
     * plugin lifecycle calls.
     */
    public void initEngine() {
        mProxy = new RuntimeProxy(this);
        mPlugin = new GameEngine(this);
        mPlugin.game_plugin_set_runtime_proxy(mProxy);

        //本地打包模式
        boolean localize = true;
        // Runs the engine in local packaging mode, as written to the "localize" option.
        mPlugin.game_plugin_set_option("localize", localize ? "true" : "false");


        //设置游戏链接
        String gameUrl = "http://stand.alone.version/index.js";
        mPlugin.game_plugin_set_option("gameUrl", gameUrl);


        mPlugin.game_plugin_init(3);
        View gameView = mPlugin.game_plugin_get_view();

        setContentView(gameView);
        // Set only after setContentView succeeds, so an exception earlier leaves isLoad false and
        // the lifecycle methods skip the plugin.
        isLoad = true;
    }

    //这个方法用来检测网络是否连接，如果连接，返回值为true
    public boolean isOpenNetwork(Context context) {
        //检测网络设置判断，可关闭，有的游戏自己检测的话，就可以关闭它
        if (!config.GetInstance().m_bCheckNetwork) {
            // When the engine config turns network checking off, the method reports connected
            // without querying the system.
            return true;
        }
        // An active network counts as connected only if it exists, is available and is connected;
        // a missing active network gives false.
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager.getActiveNetworkInfo() != null && connManager.getActiveNetworkInfo().isAvailable() && connManager.getActiveNetworkInfo().isConnected()) {
            return true;
        }

        return false;
    }

    /**
     * 网络未连接时，调用设置方法 p_nType: 区分设置方法,即在onActivityResult时进行那方面的连接
     */
    public void settingNetwork(final Context context, final int p_nType) {
        // context must be an Activity, since both buttons cast it. p_nType becomes the request
        // code of the settings screen.
        AlertDialog.Builder pBuilder = new AlertDialog.Builder(context);
        pBuilder.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?");
        // 确定按键响应，进入网络设置界面
        pBuilder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface p_pDialog, int which) {
                try {
                    Intent intent;
                    // Build.VERSION.SDK is the API level as text. Levels above GINGERBREAD_MR1
                    // (10) open the wireless settings action; older ones name the settings
                    // component explicitly.
                    if (Integer.valueOf(Build.VERSION.SDK) > Build.VERSION_CODES.GINGERBREAD_MR1) {
                        intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                    } else {
                        intent = new Intent();
                        ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                        intent.setComponent(comp);
                        intent.setAction("android.intent.action.VIEW");
                    }
                    ((Activity) context).startActivityForResult(intent, p_nType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // 取消按键响应，隐藏Dialog
        pBuilder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Declining closes the dialog and finishes the activity.
                dialog.cancel();
                ((Activity) context).finish();
            }
        });
        AlertDialog alertdlg = pBuilder.create();
        // Outside touches cannot dismiss the dialog, so the user must choose one of the two
        // buttons.
        alertdlg.setCanceledOnTouchOutside(false);
        alertdlg.show();
    }

    /**
     * Pushes the current lateTime to the game through AndriodAD.setlateTime_Change, escaped for
     * the single-quoted argument.
     */
    public static void LateTime_Check() {
         Log.d("abc","LateTime_Check ");
        String ts = "AndriodAD.setlateTime_Change('" + escapeJs(lateTime) + "')";

        ConchJNI.RunJS(ts);
    }

    /**
     * Pushes msgStr to the game through AndriodAD.GetMsg_Switch, escaped the same way.
     */
    public static void Msg_Switch() {

        Log.d("abc",String.valueOf(msgStr));
        String ts2 = "AndriodAD.GetMsg_Switch('" + escapeJs(msgStr) + "')";
        ConchJNI.RunJS(ts2);

    }

    private static String escapeJs(String value) {
        // String.valueOf maps null to "null", so callers never receive an exception, only that
        // text.
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\') {
                sb.append("\\\\");
            } else if (c == '\'') {
                sb.append("\\'");
            } else if (c == '"') {
                sb.append("\\\"");
            } else if (c < 0x20 || c == 0x2028 || c == 0x2029 || c == '<' || c == '>') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
