package app.dialog;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

import app.builder.TaskConfig;
import app.task.TaskBase;

/**
 * A floating view over other apps, added to the WindowManager. Without the overlay permission (or
 * without a view) it is not attached, and the task ends at once.
 */
public final class SystemTask extends TaskBase {
    public final WindowManager windowManager;

    public SystemTask(TaskConfig config) {
        super(config);
        this.windowManager = (WindowManager) config.application.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    protected boolean attach() {
        if (view == null || windowManager == null
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(config.application))) {
            return false;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);
        params.gravity = config.gravity;
        windowManager.addView(view, params);
        return true;
    }

    @Override
    protected void detach() {
        if (view != null && view.isAttachedToWindow()) {
            windowManager.removeView(view);
        }
    }
}
