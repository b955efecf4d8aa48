/*
 * One click listener class whose behaviour depends on an integer type, with target and payload
 * cast to different classes for each type. Type 0 expects an Activity payload and a LayoutDialog
 * target: it closes the dialog and opens the app details settings screen. Any other type expects a
 * UserDetail payload and a FansRankHeaderView target, and forwards the user's uid to that view's
 * header click callback.
 */
package com.normetra.app.live.internal.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import com.normetra.app.live.live.view.FansRankHeaderView;

import kotlin.jvm.functions.Function1;
import popup.LayoutDialog;
import com.luck.picture.lib.permissions.PermissionChecker;
import app.live.model4.UserDetail;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object payload;
    /**
     * Typed as KeyEvent.Callback because both Dialog and View implement it; the branch taken
     * decides the cast.
     */
    public final KeyEvent.Callback target;

    public DialogClickListener(int type, KeyEvent.Callback target, Object payload) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Activity activity = (Activity) this.payload;
                Dialog dialog = (LayoutDialog) this.target;

                // Dismiss is skipped for a finishing or destroyed activity, but the settings
                // screen is launched either way.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    dialog.dismiss();
                }
                PermissionChecker.launchAppDetailsSettings(activity);
                break;
            default:
                UserDetail user = (UserDetail) this.payload;
                FansRankHeaderView view2 = (FansRankHeaderView) this.target;
                String uid = user.getUid();
                // Nothing fires for a user without a uid or when the header view has no callback
                // registered.
                if (uid != null) {
                    Function1 onItemClick = view2.onHeaderItemClickListener;
                    if (onItemClick != null) {
                        onItemClick.invoke(uid);
                    }
                }
                break;
        }
    }
}
