package dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * The payment screens' confirm dialog: the given text with OK and cancel; OK closes it and runs the
 * callback, cancel only closes it. A finishing activity gets no dialog.
 */
public final class DialogHelper {

    public interface Callback {
        void onConfirm();
    }

    private DialogHelper() {
    }

    public static void show(Activity activity, String message, Callback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel, (d, which) -> d.dismiss())
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    d.dismiss();
                    callback.onConfirm();
                })
                .show();
    }
}
