/*
 * Handles a click by dismissing the current dialog and showing a new centered dialog built from
 * the add_payment_method layout. That dialog's title view gets a WeddingThemeConfig handler that
 * wraps the stored Function0. The stored view is made unclickable first and is re-enabled 600 ms
 * later by InviteReenableRunnable, so repeat taps in that window do nothing.
 */
package com.normetra.app.live.internal.dialog;

import app.home.live.ui.pages.tabs.AccountSettingsFragment;
import app.util3.DialogFactory;
import app.base.LayoutDirDialog;
import functions.Function0;
import app.ui3.UserSyncLambda;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.normetra.app.live.R;
import com.normetra.lib.images.InflaterProvider;

public final class InviteDialogClickListener implements View.OnClickListener {
    public final Context context;
    public final LayoutDirDialog dialog;
    public final Function0 listener;
    public final View view;

    public InviteDialogClickListener(TextView textView, LayoutDirDialog dialog, AccountSettingsFragment accountSettingsFragment, UserSyncLambda userSyncLambda) {
        this.view = textView;
        this.dialog = dialog;
        this.context = accountSettingsFragment;
        this.listener = userSyncLambda;
    }

    @Override
    public final void onClick(View view) {
        this.view.setClickable(false);
        this.dialog.dismiss();
        final Context context = this.context;
        View inflate = InflaterProvider.getInflater(context).inflate(R.layout.add_payment_method, null);
        // The new dialog can also be closed by a touch outside it.
        final LayoutDirDialog inviteDialog = DialogFactory.createCenteredDialog(context, inflate, false, false, false, false, false, false, 0.0F, 508);
        inviteDialog.setCanceledOnTouchOutside(true);
        final TextView textView = (TextView) inflate.findViewById(R.id.invite_links_title);
        final TextView textView2 = (TextView) inflate.findViewById(R.id.invite_loading_indicator);
        // The subtitle is the invite_code_subtitle string formatted with the no_deposit_tip string
        // as its argument.
        textView2.setText(context.getString(R.string.invite_code_subtitle, context.getString(R.string.no_deposit_tip)));
        textView.setOnClickListener(new WeddingThemeConfig(textView, this.listener));
        inviteDialog.show();
        // The re-enable is posted on the stored view rather than the dialog, so it does not depend
        // on either dialog staying open.
        this.view.postDelayed(new InviteReenableRunnable(this.view), 600L);
    }
}
