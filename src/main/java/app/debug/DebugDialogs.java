/*
 * Holds a shared singleton and a main-thread Handler. It opens the confirmation message dialog,
 * passing it a SwitchToggle built on the given image.
 */
package app.debug;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import app.util3.AppUtils;

import ui.dialog2.DialogBuilder;

public final class DebugDialogs {
    public static final DebugDialogs instance = new DebugDialogs();
    public static final Handler mainHandler;

    static {
        // Class initialization also constructs a LogUploader, and its reference is not kept.
        new LogUploader();
        // getMainLooper ties the handler to the UI thread, whichever thread loads the class.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void showDialog(Context context, ImageView imageView) {
        DialogBuilder.createMessageDialog(context, AppUtils.unscramble("Ntse rote draet"), AppUtils.unscramble("Aor vy ?u tfeeue i sarti  xotresedyn"), new SwitchToggle(imageView), 0, null, null, null, 1008);
    }
}
