/*
 * Builds three dialogs from inflated layouts: a bottom confirm/cancel sheet, a centered info
 * dialog with one button, and a centered choice dialog. Each method wires its buttons to listeners
 * that dismiss the dialog and run the caller's callbacks. The confirm buttons lock themselves for
 * 600 ms after a tap to ignore repeat taps.
 */
package app.live.ui3;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.base.LayoutDirDialog;
import ui.dialog2.DialogClickHandler;
import app.storage.UiUtils;
import app.util3.DialogFactory;

import com.normetra.app.live.R;
import com.normetra.app.live.internal.dialog.DialogClickRouter;
import com.normetra.lib.images.InflaterProvider;

public final class DialogUtils {
    /**
     * Bottom sheet that closes on an outside tap. confirmText replaces the confirm label, and the
     * cancel button is routed through DialogClickRouter with onCancel.
     */
    public static final Dialog showConfirmDialog(Context context, String confirmText, final kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm, kotlin.jvm.functions.Function0<kotlin.Unit> onCancel) {
        View inflate = InflaterProvider.getInflater(context).inflate(R.layout.p72, null);
        final Dialog dialog = DialogFactory.createBottomDialog(context, inflate, false, 0, false, false, 60);
        dialog.setCanceledOnTouchOutside(true);
        TextView textView = (TextView) inflate.findViewById(R.id.tvCancel);
        // Declared final so the anonymous listener below can capture it.
        final TextView textView2 = (TextView) inflate.findViewById(R.id.tvConfirm);
        textView2.setText(confirmText);
        textView.setOnClickListener(new DialogClickRouter(dialog, onCancel));
        // Inline version of ConfirmDismissClickListener: it dismisses first, then calls onConfirm,
        // then re-enables the button after 600 ms.
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                View view2 = textView2;
                view2.setClickable(false);
                dialog.dismiss();
                onConfirm.invoke();
                view2.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        View view3 = view2;
                        view3.setClickable(true);
                    }
                }, 600L);
            }
        });
        return dialog;
    }

    /**
     * The dialog cannot be closed by the back key or an outside tap, so the confirm button is its
     * only exit here.
     */
    public static final LayoutDirDialog showInfoDialog(Context context, String title, String content, kotlin.jvm.functions.Function0 onConfirm) {
        View inflate = InflaterProvider.getInflater(context).inflate(R.layout.p4l, null);
        LayoutDirDialog dialog = DialogFactory.createCenteredDialog(context, inflate, false, false, false, false, false, false, 0.0f, 508);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tvTitle = (TextView) inflate.findViewById(R.id.jgy);
        TextView tvContent = (TextView) inflate.findViewById(R.id.j6y);
        TextView btnConfirm = (TextView) inflate.findViewById(R.id.tvConfirm);
        tvTitle.setText(title);
        tvContent.setText(content);
        // TextUtils.isEmpty is true for both null and "", so a missing title or content hides its
        // row instead of showing blank text.
        UiUtils.setVisible(tvTitle, !TextUtils.isEmpty(title));
        UiUtils.setVisible(tvContent, !TextUtils.isEmpty(content));
        // This listener runs onConfirm before dismissing.
        btnConfirm.setOnClickListener(new ActionDismissClickListener(btnConfirm, dialog, onConfirm));
        return dialog;
    }

    /**
     * Choice dialog in which a null content, confirm or cancel text keeps the layout's own text
     * for that view.
     */
    public static final LayoutDirDialog showChoiceDialog(Context context, String content, String confirmText, String cancelText, kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onCancel) {
        View inflate = InflaterProvider.getInflater(context).inflate(R.layout.p78, null);
        LayoutDirDialog dialog = DialogFactory.createCenteredDialog(context, inflate, false, false, false, false, false, false, 0.0f, 508);
        dialog.setCanceledOnTouchOutside(false);
        TextView btnCancel = (TextView) inflate.findViewById(R.id.k5w);
        TextView btnConfirm = (TextView) inflate.findViewById(R.id.kcg);
        TextView tvContent = (TextView) inflate.findViewById(R.id.j6y);
        if (content != null) {
            tvContent.setText(content);
        }
        if (confirmText != null) {
            btnConfirm.setText(confirmText);
        }
        if (cancelText != null) {
            btnCancel.setText(cancelText);
        }
        btnCancel.setOnClickListener(new DialogClickHandler(1, dialog, onCancel));
        // This listener dismisses before running onConfirm.
        btnConfirm.setOnClickListener(new ConfirmDismissClickListener(btnConfirm, dialog, onConfirm));
        return dialog;
    }
}
