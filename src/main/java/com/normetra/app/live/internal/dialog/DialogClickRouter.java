/*
 * Routes clicks for several dialogs by kind, which also decides what target and extra must hold;
 * both are cast on each click. Kinds 0, 2 and 3 hand a dialog to a callback or close it and run
 * one. Kind 1 builds a dialog into a new DialogViewHolder stored on a DialogViewController, sets
 * it up and shows it. The second constructor always makes kind 3, with the dialog in extra and the
 * callback in target, the reverse of kind 2.
 */
package com.normetra.app.live.internal.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.ui3.ClickActions;
import app.analytics2.EventBuilder;
import com.normetra.app.live.R;
import com.normetra.lib.images.InflaterProvider;
import app.util3.AppUtils;
import app.util3.DialogFactory;
import app.util3.UserFeatureChecker;
import app.base.LayoutDirDialog;
import holder.HolderClickAction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.log.Logs;

public final class DialogClickRouter implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object extra;

    public DialogClickRouter(int discriminator, Object obj, Object obj2) {
        this.kind = discriminator;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Function1 handler = (Function1) target;
                Dialog dialog = (Dialog) extra;
                // Nothing is dismissed here; the handler receives the dialog and decides whether
                // to close it.
                handler.invoke(dialog);
                return;
            }
            case 1: {
                DialogViewController c = (DialogViewController) target;
                Context context = (Context) extra;
                Logs.Defaults.flush(
                        new EventBuilder(AppUtils.unscramble("ps_olimnn_eo_lsnctlicriruakc")), false, 3);
                // If the controller's current holder has a dialog that is showing, the click
                // returns, so repeated taps never stack a second dialog; a holder whose dialog is
                // null or hidden gets replaced.
                DialogViewHolder dialogViewHolder = c.callback;
                if (dialogViewHolder != null) {
                    Dialog dialog = dialogViewHolder.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        return;
                    }
                }
                DialogViewHolder newHolder = new DialogViewHolder();
                // The new holder is stored on the controller before any view work, so the next
                // click checks this holder's dialog.
                c.callback = newHolder;
                Dialog dialog = newHolder.dialog;
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
                View rootLayout = InflaterProvider.from(context).inflate(R.layout.p3x, null, false);
                newHolder.rootView = rootLayout;
                newHolder.summaryView = rootLayout.findViewById(R.id.jgy);
                newHolder.primaryLabel = rootLayout.findViewById(R.id.je4);
                newHolder.primaryValue = rootLayout.findViewById(R.id.je7);
                newHolder.primaryIcon = rootLayout.findViewById(R.id.kzi);
                newHolder.secondaryLabel = rootLayout.findViewById(R.id.j39);
                newHolder.secondaryValue = rootLayout.findViewById(R.id.j3_);
                newHolder.secondaryIcon = rootLayout.findViewById(R.id.ksz);
                newHolder.tertiaryLabel = rootLayout.findViewById(R.id.jlv);
                newHolder.tertiaryValue = rootLayout.findViewById(R.id.jlx);
                newHolder.tertiaryIcon = rootLayout.findViewById(R.id.i7l);
                newHolder.hintView = rootLayout.findViewById(R.id.jmd);
                newHolder.hintIcon = rootLayout.findViewById(R.id.kyv);
                // The same centered-dialog arguments appear in ResultDialogShower and
                // TextDialogFactory; here the feature check below then sets cancelability.
                final LayoutDirDialog createdDialog = DialogFactory.createCenteredDialog(
                        context, rootLayout, false, false, false, false, false, false, 0.0f, 508);
                newHolder.dialog = createdDialog;
                // With the feature on, back and outside touches cannot close the dialog. The hint
                // icon is hidden and gets no click handler.
                if (UserFeatureChecker.isFeatureEnabledForUser()) {
                    Dialog dialog2 = newHolder.dialog;
                    if (dialog2 != null) {
                        dialog2.setCanceledOnTouchOutside(false);
                    }
                    Dialog dialog3 = newHolder.dialog;
                    if (dialog3 != null) {
                        dialog3.setCancelable(false);
                    }
                    ImageView imageView = newHolder.hintIcon;
                    if (imageView != null) {
                        imageView.setVisibility(View.GONE);
                    }
                } else {
                    // Otherwise back and outside touches close the dialog, and the hint icon is
                    // shown and made clickable.
                    Dialog dialog2 = newHolder.dialog;
                    if (dialog2 != null) {
                        dialog2.setCanceledOnTouchOutside(true);
                    }
                    Dialog dialog3 = newHolder.dialog;
                    if (dialog3 != null) {
                        dialog3.setCancelable(true);
                    }
                    ImageView imageView2 = newHolder.hintIcon;
                    if (imageView2 != null) {
                        imageView2.setVisibility(View.VISIBLE);
                    }
                    ImageView imageView3 = newHolder.hintIcon;
                    if (imageView3 != null) {
                        imageView3.setOnClickListener(new HolderClickAction(newHolder, 4));
                    }
                }
                // The hint view gets its click action in both feature branches, unlike the hint
                // icon.
                View view2 = newHolder.hintView;
                if (view2 != null) {
                    view2.setOnClickListener(new ClickActions(context, 2));
                }
                Dialog dialog4 = newHolder.dialog;
                if (dialog4 != null) {
                    // The dismiss listener gets this holder, not whatever c.callback points to
                    // when the dialog closes.
                    dialog4.setOnDismissListener(new HolderResetDismissListener(newHolder));
                }
                // refresh runs after every view field is bound and before show, so whatever it
                // writes into those views is in place when the dialog first appears.
                newHolder.refresh();
                LayoutDirDialog layoutDirDialog = newHolder.dialog;
                // show is skipped when the factory returned no dialog.
                if (layoutDirDialog != null) {
                    layoutDirDialog.show();
                    return;
                }
                return;
            }
            case 2: {
                Dialog dialog = (LayoutDirDialog) target;
                Function0 callback = (Function0) extra;
                // Kind 2 dismisses first and then runs the no-argument callback, like kind 1 of
                // CameraDialogClickListener.
                dialog.dismiss();
                callback.invoke();
                return;
            }
            default: {
                // Reached for kind 3 and any unknown kind; unlike kind 2, the dialog is in extra
                // and the callback in target.
                Dialog dialog = (Dialog) extra;
                Function0 onTriggered = (Function0) target;
                dialog.dismiss();
                onTriggered.invoke();
            }
        }
    }

    /**
     * Builds a kind 3 router: a click dismisses the dialog, then runs onTriggered.
     */
    public DialogClickRouter(Dialog dialog, Function0 onTriggered) {
        this.kind = 3;
        this.extra = dialog;
        this.target = onTriggered;
    }
}
