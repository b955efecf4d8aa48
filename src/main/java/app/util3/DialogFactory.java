/*
 * Creates Android dialogs placed at the top, centre, full screen or bottom of the screen. Each one
 * sets a content view, then edits the window's gravity, background, decor padding and
 * LayoutParams, and is returned without being shown. In the methods that take an int flags
 * parameter, set bits override the matching arguments before anything is built.
 */
package app.util3;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import app.base.GuardedDialog;
import app.base.LayoutDirDialog;

import com.normetra.app.live.R;

/**
 * Dialog factory helpers for the various project dialog shapes.
 */
public final class DialogFactory {

    /**
     * Top-anchored dialog of the given pixel width. padding goes on the left and right of the
     * decor view, and bottomPaddingPx on both its top and bottom. The flags field is replaced with
     * 8, FLAG_NOT_FOCUSABLE, which clears any flags set before, so the dialog does not take key
     * input focus.
     */
    public static LayoutDirDialog showTopDialog(FragmentActivity fragment, View view,
                                                int padding, boolean useAltTheme,
                                                int width, int bottomPaddingPx) {
        int themeResId = useAltTheme ? R.style.q5c : R.style.q5i;
        LayoutDirDialog dialog = new LayoutDirDialog(fragment, themeResId);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.TOP);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dq0);
        dialog.getWindow().getDecorView().setPadding(
                padding, bottomPaddingPx, padding, bottomPaddingPx);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        lp.width   = width;
        lp.height  = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.flags   = 8;
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }

    /** Centered dialog. */
    public static LayoutDirDialog createCenteredDialog(Context context, View view,
                                                       boolean dimmed,
                                                       boolean notFocusable,
                                                       boolean wrapContent,
                                                       boolean cancelable,
                                                       boolean cancelableTouchOutside,
                                                       boolean animate,
                                                       float   horizontalPaddingDp,
                                                       int     flags) {
        // Each set bit overrides one argument before use; flags 132 (4 plus 128) forces dimmed and
        // animate to false.
        if ((flags & 4)  != 0) dimmed         = false;
        if ((flags & 8)  != 0) notFocusable   = false;
        if ((flags & 16) != 0) wrapContent    = false;
        if ((flags & 32) != 0) cancelable     = true;
        if ((flags & 64) != 0) cancelableTouchOutside = true;
        if ((flags & 128)!= 0) animate        = false;
        if ((flags & 256)!= 0) horizontalPaddingDp = 30f;

        // Uses the same R.style.stt theme as the full-screen variant.
        LayoutDirDialog dialog = new LayoutDirDialog(context, R.style.stt);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(cancelableTouchOutside);
        dialog.setCancelable(cancelable);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dq0);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        if (wrapContent) {
            lp.width  = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        } else {
            // The dp value is converted to pixels and applied to both sides of the decor, so the
            // MATCH_PARENT window leaves that margin at each edge; bit 256 makes it 30dp.
            int hpad = DensityUtils.dpToPx(context, horizontalPaddingDp);
            dialog.getWindow().getDecorView().setPadding(hpad, 0, hpad, 0);
            lp.width  = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        if (dimmed)        lp.dimAmount = 0f;
        // Assignment drops every other flag, and touches outside reach the windows behind.
        if (notFocusable)  lp.flags     = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        dialog.getWindow().setAttributes(lp);
        if (animate) dialog.getWindow().setWindowAnimations(R.style.str);
        return dialog;
    }

    /**
     * Full-screen variant.
     */
    public static LayoutDirDialog createFullScreenDialog(Context context, View view) {
        // Same window setup as the centred dialog, without flags, padding, dim or animation
        // changes; both dimensions fill the screen.
        LayoutDirDialog dialog = new LayoutDirDialog(context, R.style.stt);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dq0);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width  = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }

    /**
     * Bottom-anchored dialog.
     *
     * Flags:
     *   - bottomPaddingPx: if > 0, vertical offset of the window
     *   - useAltTheme:     swap theme id
     *   - focusable:       if true, set flag 32 and drop the dim
     *   - wrapContent:     if true, use GuardedDialog instead of LayoutDirDialog
     */
    public static Dialog createBottomDialog(Context context, View view,
                                            boolean useAltTheme, int bottomPaddingPx,
                                            boolean focusable, boolean wrapContent,
                                            int flags) {
        // Set bits reset arguments: 4 selects the R.style.stp theme, 8 removes the offset, 16
        // skips the flag change and 32 selects LayoutDirDialog.
        if ((flags & 4)  != 0) useAltTheme     = false;
        if ((flags & 8)  != 0) bottomPaddingPx = 0;
        if ((flags & 16) != 0) focusable       = false;
        if ((flags & 32) != 0) wrapContent     = false;

        int themeResId = useAltTheme ? R.style.stq : R.style.stp;
        Dialog dialog = wrapContent
                ? new GuardedDialog(context, themeResId)
                : new LayoutDirDialog(context, themeResId);

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        Dialog result;
        // Without a window nothing can be configured, so the dialog comes back with only its
        // content view set.
        if (window == null) {
            result = dialog;
        } else {
            // Decor padding is zeroed so the content reaches the screen edges.
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(R.color.dq0);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width   = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height  = WindowManager.LayoutParams.WRAP_CONTENT;
            // With BOTTOM gravity, y is the offset up from the bottom edge; zero or negative
            // values keep the default position.
            if (bottomPaddingPx > 0) lp.y = bottomPaddingPx;
            if (focusable) {
                // The assignment replaces every earlier flag with 32, FLAG_NOT_TOUCH_MODAL, so
                // touches outside the dialog go to the windows behind it.
                lp.flags     = 32;
                lp.dimAmount = 0f;
            }
            window.setAttributes(lp);
            result = dialog;
        }
        return result;
    }
}
