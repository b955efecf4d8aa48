package app.dialog2;

import android.app.Dialog;
import android.view.View;

import app.base.LayoutDirDialog;

import kotlin.jvm.functions.Function1;

/**
 * Click callback that disables the source view, invokes a {@code Boolean}-argument callback, dismisses the dialog, and re-enables the view after 600 ms.
 */
public final class BooleanCallbackClick implements View.OnClickListener {

    public final View view;
    public final Function1 callback;
    public final boolean value;
    public final Dialog dialog;

    /**
     * On every click the callback gets the fixed value given here, boxed to Boolean.
     */
    public BooleanCallbackClick(View source, Function1 function1, boolean value, LayoutDirDialog layoutDirDialog) {
        this.view = source;
        this.callback = function1;
        this.value = value;
        this.dialog = layoutDirDialog;
    }

    /**
     * The callback runs before dismiss, so it runs while the dialog is still showing. The view
     * stays disabled for 600 ms.
     */
    @Override
    public final void onClick(View v) {
        this.view.setClickable(false);
        Boolean b = this.value;
        this.callback.invoke(b);
        this.dialog.dismiss();
        this.view.postDelayed(new BoolClickReenableRunnable(this.view), 600L);
    }
}
