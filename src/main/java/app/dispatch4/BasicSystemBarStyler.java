/*
 * Styles the system bars more simply than its siblings. isDarkIcons picks the status bar color,
 * the navigation bar always gets navColors.lightColor, and light status icons are set to the
 * opposite of isDarkIcons. lightStatusBars is not read.
 */
package app.dispatch4;

import app.imageload.AppUtils;

import android.view.View;
import android.view.Window;

import insets.ContinuationState;
import insets.WindowInsetsHelper;

public final class BasicSystemBarStyler extends AppUtils {

    @Override
    public void applyStyle(DelayUtil statusColors, DelayUtil navColors,
            Window window, View rootView, boolean isDarkIcons, boolean lightStatusBars) {
        ContinuationState.applyWindowFlags(window, false);
        window.setStatusBarColor(isDarkIcons ? statusColors.lightColor : statusColors.darkColor);
        window.setNavigationBarColor(navColors.lightColor);
        WindowInsetsHelper helper = new WindowInsetsHelper(window, rootView);
        helper.controller.setLightStatusBars(!isDarkIcons);
    }
}
