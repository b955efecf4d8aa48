/*
 * Links a dialog's dismissal to its activity: on dismiss, the activity's onBackPressed runs, which
 * may resend a stored result and then leaves.
 */
package app.ui4;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final BaseActivity activity;

    public DismissListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.onBackPressed();
    }
}
