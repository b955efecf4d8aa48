// Stand-in for the IM UI kit's alert dialog helper (the UI kit is not served): a platform
// AlertDialog with the title and message given, and OK and Cancel buttons that call the listener.
package com.netease.nim.base.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

public final class EasyAlertDialogHelper {
    private EasyAlertDialogHelper() {
    }

    public interface OnDialogActionListener {
        void doCancelAction();

        void doOkAction();
    }

    /** Not shown yet: the caller shows it. An empty title leaves the title out. */
    public static AlertDialog createOkCancelDiolag(Context context, CharSequence title, CharSequence message,
                                                   boolean cancelable, final OnDialogActionListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.doOkAction())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.doCancelAction());
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        return builder.create();
    }
}
