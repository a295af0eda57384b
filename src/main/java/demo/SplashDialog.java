/*
 * showSplash and dismissSplash only forward to Dialog's show and dismiss, so a caller such as
 * JSBridge.hideSplash needs nothing but the instance.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Loading splash shown over the game until its script calls JSBridge.hideSplash: a full-screen,
 * title-less dialog whose placeholder content is one solid colour with the app's name.
 */
public class SplashDialog extends Dialog {

    public SplashDialog(Context context) {
        // The platform's black full-screen theme without a title bar lets the dialog cover the
        // whole screen, status bar included.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(context);
        view.setBackgroundColor(Color.rgb(32, 32, 48));
        view.setTextColor(Color.WHITE);
        // With one argument setTextSize takes scaled pixels, so the name follows the user's font
        // size setting.
        view.setTextSize(32);
        view.setGravity(Gravity.CENTER);
        view.setText(R.string.app_name);
        setContentView(view);
    }

    public void showSplash() {
        show();
    }

    public void dismissSplash() {
        dismiss();
    }
}
