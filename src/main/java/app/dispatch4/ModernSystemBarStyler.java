/*
 * Adds a type check and edge-to-edge drawing to the inherited styling. A color pair with type 0
 * sets its bar color to 0; any other type lets the flags choose lightColor or darkColor as before.
 */
package app.dispatch4;

import android.view.View;
import android.view.Window;

import insets.ContinuationState;
import insets.WindowInsetsHelper;

import edge.EdgeToEdgeHelper;

public class ModernSystemBarStyler extends WindowAttributesStyler {

    @Override
    public void applyStyle(DelayUtil statusColors, DelayUtil navColors,
            Window window, View rootView, boolean isDarkIcons, boolean lightStatusBars) {
        ContinuationState.applyWindowFlags(window, false);
        int statusType = statusColors.type;
        boolean z = true;
        // For example, status type 0 gives color 0 whatever isDarkIcons is, while type 1 with
        // isDarkIcons true gives lightColor.
        int statusBarColor = statusType == 0 ? 0 : isDarkIcons ? statusColors.lightColor : statusColors.darkColor;
        int navBarColor = navColors.type == 0 ? 0 : lightStatusBars ? navColors.lightColor : navColors.darkColor;
        window.setStatusBarColor(statusBarColor);
        window.setNavigationBarColor(navBarColor);
        EdgeToEdgeHelper.enable(window);
        // Contrast enforcement stays on only when the navigation pair has type 0, so the fully
        // transparent bar still gets the system scrim. A real color turns enforcement off.
        if (navColors.type != 0) {
            z = false;
        }
        window.setNavigationBarContrastEnforced(z);
        WindowInsetsHelper helper = new WindowInsetsHelper(window, rootView);
        WindowInsetsHelper.Controller controller = helper.controller;
        controller.setLightStatusBars(!isDarkIcons);
        controller.setLightNavigationBars(!lightStatusBars);
    }
}
