// Stand-in for the game engine's script bridge (the engine cannot be had here): logs the script
// under tag ConchJNI instead of running it in the game.
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    public static void RunJS(String script) {
        Log.i("ConchJNI", script);
    }
}
