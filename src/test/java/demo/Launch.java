/*
 * Everything goes to stdout: the application's earlier log lines, live log output, each requested
 * call and what it returned, and finally whether the splash still shows and what the content view
 * holds. Each call is looked up as a public static method by name and argument count, first on
 * MainActivity, then on JSBridge.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric plays Android (GameApp, the splash, MainActivity), then the game's calls
 * named in the property calls ("name" or "name:arg1,arg2", space separated) are made in turn.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        // GameApp was created before this method, so its lines are printed from the log first.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
        // From here every log line is printed as it is logged, so the replay above is needed only
        // once.
        ShadowLog.stream = System.out;
        GameSplashActivity splash = Robolectric.buildActivity(GameSplashActivity.class).setup().get();
        // The splash activity starts MainActivity itself; its recorded intent is reused to build
        // MainActivity as Android would.
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        // With no calls property only hideSplash runs; an empty property splits into one empty
        // entry, which is skipped.
        for (String call : System.getProperty("calls", "hideSplash").trim().split("\\s+")) {
            if (call.isEmpty()) {
                continue;
            }
            String[] nameArgs = call.split(":", 2);
            // The -1 limit keeps empty trailing arguments, so "f:a," passes two, "a" and "".
            String[] args = nameArgs.length > 1 ? nameArgs[1].split(",", -1) : new String[0];
            Method method = find(MainActivity.class, nameArgs[0], args.length);
            if (method == null) {
                method = find(JSBridge.class, nameArgs[0], args.length);
            }
            if (method == null) {
                throw new IllegalArgumentException("no public static method for " + call);
            }
            Class<?>[] types = method.getParameterTypes();
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                // An int takes the parsed number (bad text throws), a boolean is true only for
                // "true" in any case, a parameter the activity fits gets the activity whatever was
                // written, and any other gets the text.
                if (types[i] == int.class) {
                    values[i] = Integer.parseInt(args[i]);
                } else if (types[i] == boolean.class) {
                    values[i] = Boolean.parseBoolean(args[i]);
                } else if (types[i].isInstance(main)) {
                    values[i] = main;
                } else {
                    values[i] = args[i];
                }
            }
            System.out.println("--- call " + call);
            Object result = method.invoke(null, values);
            // Lets work the call posted finish before the next call and before the final report.
            shadowOf(Looper.getMainLooper()).idle();
            if (method.getReturnType() != void.class) {
                System.out.println("--- returned " + result);
            }
        }
        System.out.println("--- splash dialog showing: " + MainActivity.mSplashDialog.isShowing());
        System.out.println("--- content view: "
                + ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static Method find(Class<?> type, String name, int argCount) {
        // getMethods gives public methods in no fixed order, so among overloads with the same
        // count the one picked may vary.
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == argCount
                    && Modifier.isStatic(method.getModifiers())) {
                return method;
            }
        }
        return null;
    }
}
