/*
 * Checks the start and lifecycle wiring through log tags (ECUnionSDK for SDK calls, ECAd for
 * slots, GameEngine for the engine) and through Robolectric's records of started activities and
 * dialogs. It covers the application and splash hand-offs, the first screen's window, splash,
 * engine options and nine slots, key handling, forwarding of lifecycle events, meta-data reading
 * and the network check and dialog.
 */
package demo;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import layaair.game.config.config;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class StartTest extends GameTestSupport {

    /**
     * The URL the engine is expected to get as an option and the content view to show as its text.
     */
    private static final String GAME_URL = "http://stand.alone.version/index.js";

    @Test
    public void applicationLifecycleReachesTheSdk() {
        Application app = RuntimeEnvironment.getApplication();
        // GameApp's lifecycle is driven by hand; the filter on " GameApp" drops MainActivity's SDK
        // lines from setup.
        app.onConfigurationChanged(new Configuration(app.getResources().getConfiguration()));
        app.onLowMemory();
        app.onTerminate();
        List<String> calls = calls("ECUnionSDK", 2);
        calls.removeIf(call -> !call.endsWith(" GameApp"));
        assertEquals(asList("attachBaseContext GameApp", "onApplicationCreate GameApp",
                "onApplicationConfigurationChanged GameApp", "onApplicationLowMemory GameApp",
                "onApplicationTerminate GameApp"), calls);
    }

    @Test
    public void splashShowsItsPlacementThenStartsMainEvenWhenItFails() {
        // With fill the splash is expected to show then dismiss, start MainActivity and finish;
        // with ec.fill=false the failure is logged first and MainActivity still starts.
        GameSplashActivity splash = Robolectric.buildActivity(GameSplashActivity.class).setup().get();
        assertEquals(asList("showSplash " + AdConstant.SPLASH_ID), logs("ECSplashMgr"));
        assertEquals(asList("splash onAdShow", "splash onAdDismissed"), logs("GameSplashActivity"));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ShadowLog.clear();
        System.setProperty("ec.fill", "false");
        GameSplashActivity failed = Robolectric.buildActivity(GameSplashActivity.class).setup().get();
        assertTrue(logs("GameSplashActivity").get(0).startsWith("splash onAdFailed: "));
        assertEquals(MainActivity.class.getName(),
                shadowOf(failed).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainStartsFullscreenWithSplashEngineAdsAndSignIn() {
        assertTrue(logs("ECUnionSDK").contains("onMainActivityCreate MainActivity"));
        assertTrue(main.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // FLAG_FULLSCREEN is one bit among the window flags, so the mask tests it alone.
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(MainActivity.mSplashDialog.isShowing());
        List<String> engine = logs("GameEngine");
        // Proxy first, then options, then init; init's later arguments vary, so only its prefix is
        // checked.
        assertEquals(asList("set_runtime_proxy demo.RuntimeProxy", "set_option localize=true",
                "set_option gameUrl=" + GAME_URL), engine.subList(0, 3));
        assertTrue(engine.get(3).startsWith("init 3 "));
        TextView gameView = (TextView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(GAME_URL, gameView.getText().toString());
        // Counts the lines ECAd's constructor logs: nine slots, the same nine the lifecycle test
        // lists.
        int slots = 0;
        for (String line : logs("ECAd")) {
            slots += line.endsWith(" created for MainActivity") ? 1 : 0;
        }
        assertEquals(9, slots);
        assertTrue(logs("ECUnionSDK").contains("login MainActivity"));
    }

    @Test
    public void hideSplashFromTheGameShowsTheGame() {
        // Called as the game's script would; idle lets a posted dismiss run before the check.
        JSBridge.hideSplash();
        idle();
        assertFalse(MainActivity.mSplashDialog.isShowing());
    }

    @Test
    public void backAsksTheSdkToQuitAndCancelKeepsTheGameWhileOtherKeysGoOn() {
        // Back is expected to be consumed and turned into the SDK's quit with a dialog; its
        // negative button keeps the activity alive.
        assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(logs("ECUnionSDK").contains("quit MainActivity"));
        AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(quit.isShowing());
        quit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(main.isFinishing());

        ShadowLog.clear();
        // Any other key is expected to return false and reach no SDK call.
        assertFalse(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertTrue(logs("ECUnionSDK").isEmpty());
    }

    @Test
    public void activityLifecycleReachesTheSdkEachSlotAndTheEngine() {
        ShadowLog.clear();
        // Expected fan-out: the SDK gets every event but onSaveInstanceState, each slot every
        // event but onRequestPermissionsResult, the engine only pause, resume and destroy.
        controller.pause().stop().restart().resume();
        controller.newIntent(new Intent("demo.AGAIN"));
        controller.saveInstanceState(new Bundle());
        Configuration landscape = new Configuration(main.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        main.onRequestPermissionsResult(7, new String[] {"p"}, new int[] {0});
        controller.pause().stop().destroy();
        assertEquals(asList("onPause", "onStop", "onRestart", "onStart", "onResume", "onNewIntent",
                "onConfigurationChanged", "onRequestPermissionsResult", "onPause", "onStop", "onDestroy"),
                calls("ECUnionSDK", 1));
        List<String> slotCalls = new ArrayList<>();
        for (String event : asList("onPause", "onStop", "onRestart", "onStart", "onResume", "onNewIntent",
                "onSaveInstanceState", "onConfigurationChanged", "onPause", "onStop", "onDestroy")) {
            // The loops build 11 events × 9 slots = 99 lines, event first, so each event must
            // reach all nine slots before the next event.
            for (String slot : asList("BANNER", "INTERSTITIAL", "INTERSTITIAL", "INTERSTITIAL", "REWARDVIDEO",
                    "FULLVIDEO", "FEED", "FEED", "INFEED")) {
                slotCalls.add(slot + " " + event);
            }
        }
        assertEquals(slotCalls, calls("ECAd", 2));
        assertEquals(asList("onPause", "onResume", "onPause", "onDestory"), logs("GameEngine"));
    }

    @Test
    public void engineIsToldOnlyOnceLoaded() {
        // With isLoad false the engine hears nothing while the SDK still gets onDestroy.
        main.isLoad = false;
        ShadowLog.clear();
        controller.pause().resume().pause().stop().destroy();
        assertTrue(logs("ECUnionSDK").contains("onDestroy MainActivity"));
        assertTrue(logs("GameEngine").isEmpty());
    }

    @Test
    public void metaDataValueIsGivenAsText() {
        Bundle metaData = new Bundle();
        metaData.putString("channel", "store");
        metaData.putInt("level", 5);
        metaData(metaData);
        assertEquals("store", MainActivity.getMetaDataFromApplication(main, "channel", "d"));
        // An int in meta-data is expected back as its text, "5".
        assertEquals("5", MainActivity.getMetaDataFromApplication(main, "level", "d"));
    }

    @Test
    public void metaDataFallsBackToTheDefaultOrToNothing() {
        Bundle metaData = new Bundle();
        metaData.putString("empty", "");
        metaData(metaData);
        // An empty value or a missing key gives the default; a null context, an empty key or no
        // meta-data bundle gives an empty string instead.
        assertEquals("d", MainActivity.getMetaDataFromApplication(main, "empty", "d"));
        assertEquals("d", MainActivity.getMetaDataFromApplication(main, "missing", "d"));
        assertEquals("", MainActivity.getMetaDataFromApplication(null, "empty", "d"));
        assertEquals("", MainActivity.getMetaDataFromApplication(main, "", "d"));
        metaData(null);
        assertEquals("", MainActivity.getMetaDataFromApplication(main, "missing", "d"));
    }

    @Test
    public void networkIsOpenWhenConnectedOrWhenTheEngineDoesNotCheck() {
        // The flag lives on the engine's config singleton, so the test sets it back to true for
        // later tests.
        config.GetInstance().m_bCheckNetwork = true;
        assertTrue(main.isOpenNetwork(main));
        // Robolectric's default active network counts as connected; clearing it makes
        // isOpenNetwork false while the check is on.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(main.isOpenNetwork(main));
        config.GetInstance().m_bCheckNetwork = false;
        assertTrue(main.isOpenNetwork(main));
        config.GetInstance().m_bCheckNetwork = true;
    }

    @Test
    public void networkDialogOpensTheSettingsOrFinishes() {
        // The positive button is expected to open wireless settings for a result with request code
        // 4; the negative button finishes the activity.
        main.settingNetwork(main, 4);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.intent.getAction());
        assertEquals(4, settings.requestCode);

        main.settingNetwork(main, 4);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }

    private void metaData(Bundle metaData) {
        // Writes into Robolectric's package record so the next meta-data read sees this bundle;
        // null removes it.
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName())
                .applicationInfo.metaData = metaData;
    }
}
