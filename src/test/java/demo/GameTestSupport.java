/*
 * Before each test it clears the ec.* properties, zeroes both video windows and builds
 * MainActivity through setup, so create, start and resume have run. The helpers read log messages
 * by tag, cut them to their first words, run queued main-looper tasks and reach private fields of
 * MainActivity and its ad slots by reflection.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ec.union.ad.sdk.platform.IECAdListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts MainActivity as Android does, with the stand-ins' properties and MainActivity's statics fresh. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestSupport {

    ActivityController<MainActivity> controller;
    MainActivity main;

    @Before
    public void startMain() throws Exception {
        // System properties live for the whole JVM, so one test's ec.fill=false or custom data
        // would otherwise leak into the next.
        System.clearProperty("ec.fill");
        System.clearProperty("ec.user");
        System.clearProperty("ec.customData");
        // The windows are static and outlive the activity, so one left by an earlier test would
        // block the first show here.
        lastShown("mRewardVideoTime", 0L);
        lastShown("mFullVideoTime", 0L);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    /** Sets when a video was last asked for: the start of its 3 s window, 0 for none. */
    static void lastShown(String window, long time) throws Exception {
        Field field = MainActivity.class.getDeclaredField(window);
        field.setAccessible(true);
        // The null target works only because the field is static; an instance field would make
        // setLong throw.
        field.setLong(null, time);
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The first words of each line logged under the tag: what was called, without its arguments. */
    static List<String> calls(String tag, int words) {
        List<String> calls = new ArrayList<>();
        for (String line : logs(tag)) {
            String[] parts = line.split(" ");
            // With words 2, "BANNER onConfigurationChanged 2" becomes "BANNER
            // onConfigurationChanged"; Math.min keeps lines shorter than the count whole.
            calls.add(String.join(" ", Arrays.copyOf(parts, Math.min(words, parts.length))));
        }
        return calls;
    }

    static void idle() {
        // Runs every task queued on the main looper, so work a call posted there is done before
        // the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The listener that MainActivity gave to one of its ad slots, to answer it as the SDK would. */
    IECAdListener listener(String slot) throws Exception {
        Field slotField = MainActivity.class.getDeclaredField(slot);
        slotField.setAccessible(true);
        Object ad = slotField.get(main);
        // The slot's runtime class must declare a field named listener, as ECAd does.
        Field listenerField = ad.getClass().getDeclaredField("listener");
        listenerField.setAccessible(true);
        return (IECAdListener) listenerField.get(ad);
    }
}
