/*
 * Click listener with two roles chosen by kind. target and actions are typed loosely so one class
 * can carry either an ImageView or a Dialog with its actions. In kind 0 the preference reads as
 * true when absent, so the first tap stores false. In any other kind, actions is cast to
 * DialogActions and onConfirm is called with the dialog.
 */
package app.debug;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.normetra.app.live.internal.dialog.DialogActionsHolder;

import app.settings2.PrefStore;
import app.util3.AppUtils;

import kotlin.Lazy;

public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object actions;
    public final KeyEvent.Callback target;

    /**
     * Callers must pass a target and actions that match kind; otherwise the casts in onClick throw
     * ClassCastException on the first click.
     */
    public SettingsClickListener(int i, KeyEvent.Callback target, Object obj) {
        this.kind = i;
        this.actions = obj;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.actions;
        // Kind 0 toggles a stored flag on an image; any other kind confirms the dialog's actions
        switch (this.kind) {
            case 0:
                ImageView chooserView = (ImageView) this.target;
                Lazy prefsDelegate = PrefStore.INSTANCE.getPrefsLazy();
                boolean z = !PrefStore.getPrefs().getBoolean(AppUtils.unscramble("ukonet_e_aoeillobdt_"), true);
                chooserView.setSelected(z);
                PrefStore.getPrefs().putBoolean(AppUtils.unscramble("ukonet_e_aoeillobdt_"), z);
                return;
            default:
                DialogActionsHolder.DialogActions actionType = (DialogActionsHolder.DialogActions) obj;
                Dialog dialog = (Dialog) this.target;
                DialogActionsHolder dialogActionsHolder = DialogActionsHolder.INSTANCE;
                // A null actions object makes the click do nothing, leaving the dialog as it was.
                if (actionType != null) {
                    actionType.onConfirm(dialog);
                    return;
                }
                return;
        }
    }
}
