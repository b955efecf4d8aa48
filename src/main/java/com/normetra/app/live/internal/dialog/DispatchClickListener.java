/*
 * One click listener is reused for three unrelated buttons. The constructor's kind picks a branch,
 * and context and target are cast to the types that branch expects. A mismatched pair therefore
 * throws ClassCastException on click.
 */
package com.normetra.app.live.internal.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.main.home.ui.entry.WebPayActivity;
import app.base.LayoutDirDialog;
import kotlin.jvm.functions.Function1;
import app.live.model4.UserDetail;
import app.util3.AppUtils;

import com.normetra.app.live.live.view.FansRankHeaderView;

// Shared click listener; kind selects which action runs on context and target.
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * With 0, a click opens WebPayActivity and then dismisses the dialog. With 1, it dismisses a
     * dialog. With 2, it forwards a user id to a header callback. Any other value makes the click
     * do nothing.
     */
    public final int kind;
    public final Object context;
    public final Object target;

    public DispatchClickListener(int kind, Object context, Object target) {
        this.kind = kind;
        this.context = context;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FragmentActivity fragmentActivity = (FragmentActivity) this.context;
                Dialog dialog = (LayoutDirDialog) this.target;
                // The activity is started before the dialog is dismissed; the trailing arguments
                // are passed through unchanged.
                WebPayActivity.Companion.start(fragmentActivity, WebPayActivity.DEFAULT_TYPE, false, AppUtils.unscramble("BeodmrecehoiucnGA"), null, null, 52);
                dialog.dismiss();
                break;
            case 1:
                Activity activity = (Activity) this.context;
                Dialog sheetDialog = (Dialog) this.target;
                // Dismissal is skipped once the activity is finishing or destroyed.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    sheetDialog.dismiss();
                }
                break;
            case 2:
                UserDetail userDetail = (UserDetail) this.context;
                FansRankHeaderView fansRankHeaderView = (FansRankHeaderView) this.target;
                int i = FansRankHeaderView.DEFAULT_RANK;
                String uid = userDetail.getUid();
                // A null uid or an unset onHeaderItemClickListener makes the click do nothing.
                if (uid != null) {
                    Function1 function1 = fansRankHeaderView.onHeaderItemClickListener;
                    if (function1 != null) {
                        function1.invoke(uid);
                    }
                }
                break;
        }
    }
}
