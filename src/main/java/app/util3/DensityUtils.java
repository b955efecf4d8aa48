package app.util3;

import android.content.Context;
import android.content.res.Resources;

/**
 * Turns density-independent pixels into pixels for the screen of a context; without a context, for
 * the system's display. The app's other dp helpers hand on to toPx.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    /** dp as unrounded pixels, for text sizes and paints. */
    public static float toPx(Context context, float dp) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return dp * resources.getDisplayMetrics().density;
    }

    /** toPx rounded to the nearest pixel. */
    public static int dpToPx(Context context, float dp) {
        return (int) (toPx(context, dp) + 0.5f);
    }

    public static int dipToPx(Context context, float dip) {
        return dpToPx(context, dip);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** toPx for the screen that a fragment is attached to. */
    public static float toPx(androidx.fragment.app.Fragment fragment, float dp) {
        return toPx(fragment.requireContext(), dp);
    }

    /** Scale-independent pixels, which follow the user's font size, into pixels. */
    public static int spToPx(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
