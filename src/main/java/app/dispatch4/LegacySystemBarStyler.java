/*
 * Styles the status and navigation bars from two color pairs. isDarkIcons picks the status color
 * and lightStatusBars picks the navigation color, and each flag is inverted when setting the
 * light-icon appearance of its bar. WindowAttributesStyler and, through it, ModernSystemBarStyler
 * build on this class.
 */
package app.dispatch4;

import app.imageload.AppUtils;

import android.view.View;
import android.view.Window;

import insets.ContinuationState;
import insets.WindowInsetsHelper;

public class LegacySystemBarStyler extends AppUtils {

    @Override
    public void applyStyle(DelayUtil statusColors, DelayUtil navColors,
            Window window, View rootView, boolean isDarkIcons, boolean lightStatusBars) {
        ContinuationState.applyWindowFlags(window, false);
        window.setStatusBarColor(isDarkIcons ? statusColors.lightColor : statusColors.darkColor);
        window.setNavigationBarColor(lightStatusBars ? navColors.lightColor : navColors.darkColor);
        WindowInsetsHelper helper = new WindowInsetsHelper(window, rootView);
        WindowInsetsHelper.Controller controller = helper.controller;
        controller.setLightStatusBars(!isDarkIcons);
        controller.setLightNavigationBars(!lightStatusBars);
    }
}
