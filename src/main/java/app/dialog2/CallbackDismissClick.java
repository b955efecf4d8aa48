package app.dialog2;

import android.view.View;
import android.widget.TextView;

import app.base.LayoutDirDialog;

import com.normetra.app.live.live.view.MelraRaReportAction;

import kotlin.jvm.functions.Function0;

/**
 * Click callback that disables the source view, invokes a no-argument callback, dismisses the dialog, and re-enables the view after 600 ms.
 */
public final class CallbackDismissClick implements View.OnClickListener {

    public final View view;
    public final Function0 callback;
    public final LayoutDirDialog dialog;

    /**
     * The action is stored as a plain no-argument callback.
     */
    public CallbackDismissClick(TextView source, LayoutDirDialog layoutDirDialog, MelraRaReportAction action) {
        this.view = source;
        this.callback = action;
        this.dialog = layoutDirDialog;
    }

    /**
     * The callback runs before dismiss. The disabled view blocks repeat taps for 600 ms.
     */
    @Override
    public final void onClick(View v) {
        this.view.setClickable(false);
        this.callback.invoke();
        this.dialog.dismiss();
        this.view.postDelayed(new CallbackReenableRunnable(this.view), 600L);
    }
}
