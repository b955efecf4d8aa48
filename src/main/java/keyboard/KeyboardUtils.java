/*
 * Estimates whether the soft keyboard is showing by comparing the content view's height with the
 * height of the window's visible display frame. Windows whose soft input mode matches
 * ADJUST_NOTHING are refused.
 */
package keyboard;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import app.events.CommonUtils;

import app.util3.AppUtils;

public final class KeyboardUtils {
    
    public static boolean isKeyboardVisible(Activity activity) {
        boolean result;
        // With ADJUST_NOTHING the visible frame does not shrink
        if (result = (activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) {
            CharSequence string = AppUtils.unscramble("Peaii IMdSI_ST.tcwwl edtt wnts_A_N anitsr:ySu TDOI d  acntoNUGsoozrdtOJ eliioiTnieefFH rthN apTwvPswIeUmi ehbon");
            // This throws instead of returning a value, so callers must not use this method for
            // such windows.
            throw new IllegalArgumentException(string.toString());
        }
        try {
            int viewHeight = activity.findViewById(android.R.id.content).getHeight();
            Rect displayFrame = new Rect();
            activity.findViewById(android.R.id.content).getWindowVisibleDisplayFrame(displayFrame);
            // Visible when the visible frame is more than 100dp shorter than the content view
            float minKeyboardHeightDp = 100.0f;
            Resources resources = activity.getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            float minKeyboardHeightPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, minKeyboardHeightDp, displayMetrics);
            // Example: at density 2.0 the 100dp threshold is about 200px, so a 1800px content view
            // with a 1500px visible frame differs by 300 and counts as visible.
            return viewHeight - displayFrame.height() > CommonUtils.roundFloat(minKeyboardHeightPx);
        } catch (NoSuchMethodError e) {
            return false;
        }
    }
}
