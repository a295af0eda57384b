// Stand-in for the game engine (the engine cannot be had here): renders nothing and runs no script;
// it logs each call under tag GameEngine and its view is a plain placeholder showing the gameUrl.
package layaair.game.Market;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

public class GameEngine implements IPlugin {
    private static final String TAG = "GameEngine";

    private final Context context;
    private final Map<String, String> options = new HashMap<String, String>();
    private IPluginRuntimeProxy proxy;
    private TextView view;

    public GameEngine(Context context) {
        this.context = context;
    }

    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
        this.proxy = proxy;
        Log.i(TAG, "set_runtime_proxy " + proxy.getClass().getName());
    }

    public void game_plugin_set_option(String key, String value) {
        options.put(key, value);
        Log.i(TAG, "set_option " + key + "=" + value);
    }

    public void game_plugin_init(int threadMode) {
        Log.i(TAG, "init " + threadMode + " options " + options);
        view = new TextView(context);
        view.setBackgroundColor(Color.rgb(0, 64, 96));
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setText(options.get("gameUrl"));
    }

    public View game_plugin_get_view() {
        Log.i(TAG, "get_view");
        return view;
    }

    public void game_plugin_onResume() {
        Log.i(TAG, "onResume");
    }

    public void game_plugin_onPause() {
        Log.i(TAG, "onPause");
    }

    public void game_plugin_onDestory() {
        Log.i(TAG, "onDestory");
    }
}
