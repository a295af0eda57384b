/*
 * Implements the engine's plugin proxy interface and keeps only the constructor's activity in a
 * private field.
 */
package demo;

import android.app.Activity;

import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * The runtime proxy that MainActivity.initEngine hands to the engine, bound to the game's activity.
 */
public class RuntimeProxy implements IPluginRuntimeProxy {

    private Activity mActivity;

    public RuntimeProxy(Activity activity) {
        mActivity = activity;
    }
}
