/*
 * Wraps an Android Dialog that has no title bar and a transparent background, and whose window is
 * centered and sized to the whole display. The constructor creates the dialog and asks the
 * subclass for its content through createContentView. It then configures the window, so
 * createContentView runs before any of the subclass's own field initializers or constructor body.
 * The display width and height are read from the WindowManager only while PayUtils holds 0 for
 * them, and the results are stored there for later dialogs. dismiss closes the dialog only while
 * its context can still show windows.
 */
package dialog3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import app.core3.LogUtils;
import app.http2.PayUtils;
import app.util3.AppUtils;

public abstract class BaseDialog {
    public final LogUtils.TruncatedTag log = new LogUtils.TruncatedTag(AppUtils.unscramble("BialDeagso"));
    public final Context context;
    public final Dialog dialog;

    public BaseDialog(Context context) {
        this.context = context;
        this.dialog = new Dialog(context);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // If building or attaching the content view fails, the error is only logged. The window is
        // still configured, so the dialog can be shown with no content.
        try {
            final View view = createContentView();
            dialog.setContentView(view);
        } catch (Exception e) {
            LogUtils.logError(log, e.getMessage());
        }
        Dialog widget = this.dialog;
        widget.setCancelable(true);
        // The back key cancels the dialog, but a tap outside the window does not.
        widget.setCanceledOnTouchOutside(false);
        final Window window = widget.getWindow();
        // A transparent window background leaves only the content view's own background visible.
        window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(widget.getContext(), android.R.color.transparent)));
        final WindowManager.LayoutParams params = window.getAttributes();

        // The screen size is looked up once and cached
        final Context widthContext = widget.getContext();
        // A cached value of 0 means the size has not been measured yet. For example, on a 1080 px
        // wide display the first dialog queries the WindowManager and stores 1080, and later
        // dialogs reuse it without another lookup. With a null context the cached value is used as
        // it is, even if it is still 0.
        int width;
        if (widthContext == null) {
            width = PayUtils.windowWidth;
        } else {
            width = PayUtils.windowWidth;
            if (width == 0) {
                width = ((WindowManager) widthContext.getApplicationContext().getSystemService(AppUtils.unscramble("wwidon")))
                        .getDefaultDisplay().getWidth();
                PayUtils.windowWidth = width;
            }
        }
        params.width = width;
        final Context heightContext = widget.getContext();
        int height;
        if (heightContext == null) {
            height = PayUtils.windowHeight;
        } else {
            height = PayUtils.windowHeight;
            if (height == 0) {
                height = ((WindowManager) heightContext.getApplicationContext().getSystemService(AppUtils.unscramble("wwidon")))
                        .getDefaultDisplay().getHeight();
                PayUtils.windowHeight = height;
            }
        }
        // Both sizes are raw display pixels, so the window covers the full display.
        params.height = height;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    /**
     * Returns the root view of the dialog. It is called once, from the BaseDialog constructor,
     * while the subclass's fields still hold default values.
     */
    public abstract View createContentView();

    public final void dismiss() {
        // Calling Dialog.dismiss is skipped for a finishing or destroyed Activity and for a dialog
        // that is not showing.
        if (!isContextValid()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Returns false for a null context and for an Activity that is finishing or destroyed. It
     * returns true for any other context, such as an application context.
     */
    public final boolean isContextValid() {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            return !((Activity) context).isFinishing() && !((Activity) context).isDestroyed();
        }
        return true;
    }
}
