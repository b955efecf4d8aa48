/*
 * Base for dialogs built on a plain Dialog. The constructor asks the subclass for its view, then
 * makes the window transparent, sized to the screen and centered. dismiss closes the dialog only
 * while its owning activity is still alive.
 */
package ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.identity.Logger;
import app.util3.AppUtils;

import androidx.core.content.ContextCompat;

public abstract class BaseDialog {
    public final Context context;
    public final Dialog dialog;
    public final Logger.LogTag log = new Logger.LogTag(AppUtils.unscramble("BialDeagso"));

    public BaseDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        try {
            // createView runs inside this constructor, before any subclass constructor body or
            // field initializer, so subclass fields are still null or zero inside it. If it
            // throws, the error is logged and the dialog keeps no content.
            dialog.setContentView(createView());
        } catch (Exception e) {
            Logger.error(log, e.getMessage());
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // A transparent background leaves the inflated layout as the only visible area.
        window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(dialog.getContext(), android.R.color.transparent)));
        WindowManager.LayoutParams attrs = window.getAttributes();
        // Screen size is read once from the window manager and cached afterwards
        Context widthContext = dialog.getContext();
        int width;
        if (widthContext == null) {
            // Without a context the cached width is used as is, and it may still be 0.
            width = view.ScreenMetrics.screenWidth;
        } else {
            width = view.ScreenMetrics.screenWidth;
            if (width == 0) {
                width = ((WindowManager) widthContext.getApplicationContext().getSystemService(AppUtils.unscramble("wwidon")))
                        .getDefaultDisplay().getWidth();
                // Storing the width lets later dialogs skip the window manager. A cached 0 counts
                // as not yet read, and height follows the same rule.
                view.ScreenMetrics.screenWidth = width;
            }
        }
        attrs.width = width;
        Context heightContext = dialog.getContext();
        int height;
        if (heightContext == null) {
            height = view.ScreenMetrics.screenHeight;
        } else {
            height = view.ScreenMetrics.screenHeight;
            if (height == 0) {
                height = ((WindowManager) heightContext.getApplicationContext().getSystemService(AppUtils.unscramble("wwidon")))
                        .getDefaultDisplay().getHeight();
                view.ScreenMetrics.screenHeight = height;
            }
        }
        attrs.height = height;
        attrs.gravity = Gravity.CENTER;
        window.setAttributes(attrs);
    }

    public abstract View createView();

    /**
     * Returns quietly for a null context, a finishing or destroyed activity, or a dialog that is
     * not showing, so repeated calls are harmless.
     */
    public final void dismiss() {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
