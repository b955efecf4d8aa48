/*
 * Builds and shows a centered message dialog with an optional title, message, confirm button and
 * cancel button. The nine-argument overload reads a bit mask that swaps arguments for defaults:
 * 0x10 clears the color, 0x20 shows the cancel button, 0x40 allows cancelling by back press and
 * outside touch, 0x80 drops the gravity, 0x100 replaces the cancel action with NoOpAction, and
 * 0x200 takes the confirm text from a string resource.
 */
package ui.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.normetra.app.live.R;
import com.normetra.app.live.internal.dialog.DialogClickRouter;
import com.normetra.lib.images.InflaterProvider;

import app.base.LayoutDirDialog;

import app.storage.ActivityUtils;

import app.util3.AppResources;

import app.util3.DialogFactory;

import kotlin.jvm.functions.Function0;

public final class DialogBuilder {
    /**
     * The call with gravity, cancel action, button text and the flags left at their defaults (as
     * DebugDialogs' 1008 sets them, less 0x10: the given color is kept).
     */
    public static LayoutDirDialog createMessageDialog(Context mContext, String title, String message, Function0 confirmClick, int color) {
        // 0x3E0 sets bits 0x20, 0x40, 0x80, 0x100 and 0x200. The cancel button is therefore shown
        // with NoOpAction, the dialog is cancelable, the message keeps its layout gravity, and the
        // confirm text comes from the resource.
        return createMessageDialog(mContext, title, message, confirmClick, color, null, null, null, 0x3E0);
    }

    public static LayoutDirDialog createMessageDialog(Context mContext, String title, String message, Function0 confirmClick, int color, Integer gravity, Function0 cancelClick, String confirmText, int mask) {
        if ((mask & 0x10) != 0) {
            // A color of 0 means no override, so the button keeps the text color from the layout.
            color = 0;
        }
        boolean cancelVisible = (mask & 0x20) != 0;
        boolean cancelable = (mask & 0x40) != 0;
        Integer textGravity = ((mask & 0x80) != 0) ? null : gravity;
        Function0 cancelAction = ((mask & 0x100) != 0) ? NoOpAction.INSTANCE : cancelClick;
        String buttonTitle = ((mask & 0x200) != 0) ? AppResources.getAppString(R.string.nx_) : confirmText;
        LayoutInflater inflater = InflaterProvider.getInflater(mContext);
        View dialogView = inflater.inflate(R.layout.p7e, null);
        LayoutDirDialog dialog = DialogFactory.createCenteredDialog(mContext, dialogView, false, false, false, false, false, false, 0.0f, 508);
        TextView tvTitle = dialogView.findViewById(R.id.jgy);
        TextView tvMessage = dialogView.findViewById(R.id.j6y);
        TextView button = dialogView.findViewById(R.id.tvConfirm);
        TextView cancelBtn = dialogView.findViewById(R.id.tvCancel);
        if (title != null) {
            tvTitle.setText(title);
        } else {
            // A null title or message takes no space.
            tvTitle.setVisibility(View.GONE);
        }
        if (message != null) {
            tvMessage.setText(message);
        } else {
            tvMessage.setVisibility(View.GONE);
        }
        if (color != 0) {
            button.setTextColor(color);
        }
        if (textGravity != null) {
            tvMessage.setGravity(textGravity.intValue());
        }
        button.setText(buttonTitle);
        // Confirm goes through DialogClickRouter with code 2. Cancel uses DialogClickHandler code
        // 0, which dismisses the dialog first and then runs the action.
        button.setOnClickListener(new DialogClickRouter(2, dialog, confirmClick));
        if (cancelVisible) {
            cancelBtn.setOnClickListener(new DialogClickHandler(0, dialog, cancelAction));
        } else {
            cancelBtn.setVisibility(View.GONE);
        }
        // Back-press cancel and outside-touch cancel both follow the single 0x40 bit.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        // The dialog is shown only while the context is not finishing. It is returned in both
        // cases, so a caller may receive a dialog that was never shown.
        if (!ActivityUtils.isContextFinishing(mContext)) {
            dialog.show();
        }
        return dialog;
    }
}
