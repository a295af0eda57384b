/*
 * Forwards the Application lifecycle events to ECUnionSDK, passing this Application to each call.
 */
package demo;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.ec.union.ecu.pub.ECUnionSDK;

public class GameApp extends Application {
  @Override
  protected void attachBaseContext(Context base) {
    // The superclass call comes first so the base context is attached before the SDK receives this
    // Application.
    super.attachBaseContext(base);

    ECUnionSDK.attachBaseContext(this);
  }

  @Override
  public void onCreate() {
    super.onCreate();

    // Runs after super.onCreate, so the SDK starts on a fully created Application.
    ECUnionSDK.onApplicationCreate(this);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    ECUnionSDK.onApplicationConfigurationChanged(this, newConfig);
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();

    ECUnionSDK.onApplicationLowMemory(this);
  }

  @Override
  public void onTerminate() {
    super.onTerminate();

    ECUnionSDK.onApplicationTerminate(this);
  }
}
