// Stand-in for the union SDK (ads, pay, sign-in, analytics; the real SDK cannot be had here): each
// call logs one line under tag ECUnionSDK. Properties read at call time: ec.customData (path of a
// UTF-8 file with the remote custom data), ec.user (id:name of the signed-in user). Billing answers
// unpaid.
package com.ec.union.ecu.pub;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.Log;

import com.ec.union.ad.sdk.platform.IECCustomListener;
import com.ec.union.ecu.spg.intface.IECELoginResultListener;
import com.ec.union.ecu.spg.intface.IECEPayResultListener;
import com.ec.union.ecu.spg.intface.IECQuerySubsResultListener;
import com.ec.union.ecu.spg.intface.IECQuitResultListener;
import com.ec.union.ecu.spg.intface.IMissingRewardResultListener;
import com.ec.union.ecu.spg.model.EPSubscriptionInfo;
import com.ec.union.ecu.spg.model.PayInfo;
import com.ec.union.ecu.spg.model.UserInfo;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class ECUnionSDK {
    private static final String TAG = "ECUnionSDK";

    private static void log(String call, Context context, Object... args) {
        StringBuilder sb = new StringBuilder(call).append(' ').append(context.getClass().getSimpleName());
        for (Object arg : args) {
            sb.append(' ').append(arg instanceof int[] ? Arrays.toString((int[]) arg)
                    : arg instanceof Object[] ? Arrays.toString((Object[]) arg) : String.valueOf(arg));
        }
        Log.i(TAG, sb.toString());
    }

    public static void attachBaseContext(Application app) {
        log("attachBaseContext", app);
    }

    public static void onApplicationCreate(Application app) {
        log("onApplicationCreate", app);
    }

    public static void onApplicationConfigurationChanged(Application app, Configuration newConfig) {
        log("onApplicationConfigurationChanged", app, newConfig.orientation);
    }

    public static void onApplicationLowMemory(Application app) {
        log("onApplicationLowMemory", app);
    }

    public static void onApplicationTerminate(Application app) {
        log("onApplicationTerminate", app);
    }

    public static void onMainActivityCreate(Activity activity) {
        log("onMainActivityCreate", activity);
    }

    public static void requestCustomData(Activity activity, IECCustomListener listener) {
        log("requestCustomData", activity);
        String path = System.getProperty("ec.customData");
        if (path == null) {
            listener.onFail("no custom data (property ec.customData not set)");
            return;
        }
        String data;
        try {
            data = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            listener.onFail("custom data unreadable: " + e);
            return;
        }
        listener.onSuccess(data);
    }

    public static void login(Activity activity, IECELoginResultListener listener) {
        log("login", activity);
        String user = System.getProperty("ec.user");
        if (user == null) {
            listener.onFailure("not signed in");
            return;
        }
        String[] idName = user.split(":", 2);
        listener.onSuccess(new UserInfo(idName[0], idName.length > 1 ? idName[1] : ""));
    }

    public static void pay(Activity activity, PayInfo payInfo, IECEPayResultListener listener) {
        log("pay", activity, payInfo);
        listener.onFailure("not paid: " + payInfo.getPayCode());
    }

    public static void checkMissingOrders(Activity activity, IMissingRewardResultListener listener) {
        log("checkMissingOrders", activity);
        listener.onFailure("no missing orders");
    }

    public static void querySubscriptionStatus(Activity activity, IECQuerySubsResultListener listener) {
        log("querySubscriptionStatus", activity);
        listener.onSuccess(new ArrayList<EPSubscriptionInfo>());
    }

    public static void querySubscriptionRecords(Activity activity, IECQuerySubsResultListener listener) {
        log("querySubscriptionRecords", activity);
        listener.onSuccess(new ArrayList<EPSubscriptionInfo>());
    }

    public static void quit(Activity activity, final IECQuitResultListener listener) {
        log("quit", activity);
        new AlertDialog.Builder(activity).setMessage("Quit the game?")
                .setPositiveButton("Quit", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onQuit();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    public static void jumpToComment(Activity activity) {
        log("jumpToComment", activity);
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public static void jumpSpecialArea(Activity activity) {
        log("jumpSpecialArea", activity);
    }

    public static void onEvent(Activity activity, String eventId) {
        log("onEvent", activity, eventId);
    }

    public static void onEventObject(Activity activity, String eventId, Map<String, Object> map) {
        log("onEventObject", activity, eventId, map);
    }

    public static void onEventValue(Activity activity, String eventId, Map<String, Object> map, int value) {
        log("onEventValue", activity, eventId, map, value);
    }

    public static void reportUserGameInfoData(Activity activity, Map<String, Object> map) {
        log("reportUserGameInfoData", activity, map);
    }

    public static void onStart(Activity activity) {
        log("onStart", activity);
    }

    public static void onRestart(Activity activity) {
        log("onRestart", activity);
    }

    public static void onResume(Activity activity) {
        log("onResume", activity);
    }

    public static void onPause(Activity activity) {
        log("onPause", activity);
    }

    public static void onStop(Activity activity) {
        log("onStop", activity);
    }

    public static void onDestroy(Activity activity) {
        log("onDestroy", activity);
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        log("onNewIntent", activity, intent);
    }

    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
        log("onConfigurationChanged", activity, newConfig.orientation);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
            int[] grantResults) {
        log("onRequestPermissionsResult", activity, requestCode, permissions, grantResults);
    }
}
