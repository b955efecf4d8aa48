/*
 * Reads display size, density, status bar height and one named system dimension into static fields
 * once, when the class is first initialised, then logs width, height and density at debug level.
 * The values come from the application context's resources at that moment and are not refreshed
 * later. dpToPx depends on density, which this initialiser sets.
 */
package view;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import app.util3.AppUtils;

import app.imageload.GlideOptionsFactory;

import appcontext.AppContext;

public final class ScreenMetrics {
    public static int screenWidth;
    public static int screenHeight;
    public static int minDimension;
    public static float density;
    public static int statusBarHeight;
    public static int resourceDimension;

    static {
        Context context = AppContext.getContext();
        Context appContext = context.getApplicationContext();
        DisplayMetrics metrics = appContext.getResources().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        screenWidth = widthPixels;
        int heightPixels = metrics.heightPixels;
        screenHeight = heightPixels;
        // minDimension is the shorter side; for example, a 1080x2340 display gives 1080.
        minDimension = widthPixels > heightPixels ? heightPixels : widthPixels;
        density = metrics.density;
        int statusBarHeight = ScreenMetrics.statusBarHeight;
        // The field is still 0 during static initialisation, so this branch always runs.
        if (statusBarHeight <= 0) {
            statusBarHeight = app.device.AppUtils.getStatusBarHeight(context);
            ScreenMetrics.statusBarHeight = statusBarHeight;
            // Falls back to 25dp when no height is reported
            if (statusBarHeight == 0) {
                ScreenMetrics.statusBarHeight = dpToPx(25f);
            }
            statusBarHeight = ScreenMetrics.statusBarHeight;
        }
        ScreenMetrics.statusBarHeight = statusBarHeight;
        resourceDimension = getResourceDimensionPixels(context);
        String tag = AppUtils.unscramble("DSnericle.oetmU");
        StringBuilder data = new StringBuilder();
        data.append(AppUtils.unscramble("snhe=ierWtcd"));
        GlideOptionsFactory.appendIntAndText(data, screenWidth, " egcesie=trHhn");
        GlideOptionsFactory.appendIntAndText(data, screenHeight, " ie=ydstn");
        data.append(density);
        Log.d(tag, data.toString());
    }

    public static int getResourceDimensionPixels(Context context) {
        Resources res = context.getResources();
        int currentResourceId = res.getIdentifier(AppUtils.unscramble("na_httaggranhbiievo_i"), AppUtils.unscramble("dienm"), AppUtils.unscramble("aioddrn"));
        // getIdentifier returns 0 when no such resource exists, and in that case this method
        // returns 0.
        if (currentResourceId > 0) {
            return res.getDimensionPixelSize(currentResourceId);
        }
        return 0;
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel; for example, 25dp at density
        // 1.5 gives 37.5 + 0.5 = 38.
        return (int) ((dp * density) + 0.5f);
    }
}
