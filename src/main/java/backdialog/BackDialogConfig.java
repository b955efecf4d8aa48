package backdialog;

import android.app.Activity;

import dialog.DialogHelper;

/**
 * The dialog that asks before the user leaves the payment page (TranStatusActivity.onBackPressed):
 * its text, from the server's payment settings.
 */
public final class BackDialogConfig {
    public String dialogData;

    /** Leaves the payment page when the user confirms; cancelling keeps it open. */
    public static final class BackCallback implements DialogHelper.Callback {
        private final Activity activity;

        public BackCallback(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onConfirm() {
            activity.finish();
        }
    }
}
