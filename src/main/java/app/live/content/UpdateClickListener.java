package app.live.content;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.feature.Presenter;
import app.live.tabs.BooleanFlags;

import update.UpdateChecker;

/**
 * The update button of UpdateChecker's dialog (kind 2): the dialog closes and the update check
 * runs as the forced-update screen's button runs it (DispatchClickListener kind 2), through the
 * checker registered on UpdateChecker.
 */
public final class UpdateClickListener implements View.OnClickListener {
    public final int kind;
    public final Context context;
    public final Dialog dialog;

    public UpdateClickListener(int kind, Context context, Dialog dialog) {
        this.kind = kind;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (kind != 2) {
            return;
        }
        dialog.dismiss();
        Presenter.Checker checker = UpdateChecker.callback;
        if (checker == null) {
            return;
        }
        if (BooleanFlags.DISABLED) {
            checker.isInstalled(context);
        } else {
            checker.isApplicable(context);
        }
    }
}
