package app.util3;

import android.content.Context;

/**
 * Turns density-independent pixels into pixels for the screen of a context, rounded to the nearest pixel.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dipToPx(Context context, float dip) {
        return dpToPx(context, dip);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** dp as unrounded pixels, for text sizes and paints (PrivateCallFragment's intimacy effect). */
    public static float toPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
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
