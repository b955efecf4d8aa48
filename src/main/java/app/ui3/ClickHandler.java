/*
 * Handles clicks for three kinds. Kind 0 starts AboutActivity using the AccountSettingsFragment
 * target as the Context. Kind 1 dismisses a plain Dialog. Every other kind dismisses a
 * LayoutDirDialog. The target is cast when the click arrives, so a mismatched kind and target
 * throws ClassCastException then.
 */
package app.ui3;

import app.base.LayoutDirDialog;
import app.debug.DebugDialogs;
import app.home.live.ui.pages.tabs.AboutActivity;
import app.home.live.ui.pages.tabs.AccountSettingsFragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.normetra.app.live.internal.dialog.InstanceHolder;

public final class ClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Object obj = this.target;
                // The target is assigned straight to Context, so the AccountSettingsFragment used
                // here is itself a Context and launches the activity from its own context.
                Context context = (AccountSettingsFragment) obj;
                String str = AccountSettingsFragment.TAG;
                context.startActivity(new Intent(context, AboutActivity.class));
                return;
            case 1:
                Object obj2 = this.target;
                Dialog dialog = (Dialog) obj2;
                DebugDialogs debugDialogs = DebugDialogs.instance;
                dialog.dismiss();
                return;
            default:
                Object obj3 = this.target;
                LayoutDirDialog this$02 = (LayoutDirDialog) obj3;
                InstanceHolder companion = InstanceHolder.INSTANCE;
                this$02.dismiss();
                return;
        }
    }
}
