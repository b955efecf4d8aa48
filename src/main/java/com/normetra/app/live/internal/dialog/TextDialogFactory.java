/*
 * Builds a centered text dialog with a description, a close icon and an action text, but does not
 * show it. Back presses and outside touches cannot close it, so the user closes it only through
 * its two click handlers. The close icon uses ActionClickListener kind 0 with cancelListener and
 * the action text uses CameraDialogClickListener kind 0 with confirmListener. Each dismisses the
 * dialog before passing it to its callback.
 */
package com.normetra.app.live.internal.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.normetra.app.live.R;
import com.normetra.lib.images.InflaterProvider;
import app.util3.DialogFactory;
import app.base.LayoutDirDialog;
import kotlin.jvm.functions.Function1;

public final class TextDialogFactory {

    public static final TextDialogFactory INSTANCE = new TextDialogFactory();

    public static LayoutDirDialog createTextDialog(FragmentActivity fragment, String description, Function1 confirmListener, Function1 cancelListener) {
        View rootView = InflaterProvider.from(fragment).inflate(R.layout.p7w, null, false);
        AppCompatImageView ivAvatar = (AppCompatImageView) rootView.findViewById(R.id.igj);
        AppCompatImageView ivClose = (AppCompatImageView) rootView.findViewById(R.id.kdd);
        TextView tvDescription = (TextView) rootView.findViewById(R.id.jyo);
        TextView tvDownload = (TextView) rootView.findViewById(R.id.kia);
        LayoutDirDialog dialog = DialogFactory.createCenteredDialog(fragment, rootView, false, false, false, false, false, false, 0.0f, 508);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        tvDescription.setText(description);

        ivClose.setOnClickListener(new ActionClickListener(0, dialog, cancelListener));

        CameraDialogClickListener cameraClickListener = new CameraDialogClickListener(0, dialog, confirmListener);
        tvDownload.setOnClickListener(cameraClickListener);

        return dialog;
    }
}
