/*
 * Click handler with the same steps as DismissCallbackClickListener: it makes the stored view
 * unclickable, dismisses the dialog, invokes the callback, and posts the nested runnable to
 * restore clickability after 600 ms. Taps during that window have no effect.
 */
package app.live.ui3;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import app.base.LayoutDirDialog;

import kotlin.jvm.functions.Function0;

public final class DismissCallbackClickListenerAlt implements View.OnClickListener {
    public final View $view;
    public final Dialog $dialog;
    public final Function0 $callback;

    public DismissCallbackClickListenerAlt(ImageView imageView, LayoutDirDialog layoutDirDialog, Function0 function0) {
        this.$view = imageView;
        this.$dialog = layoutDirDialog;
        this.$callback = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The stored view is used instead of the onClick argument, so the constructor's view is
        // the one that gets locked.
        View view2 = this.$view;
        view2.setClickable(false);
        this.$dialog.dismiss();
        this.$callback.invoke();
        // Posting on the view itself runs the unlock on that view's UI thread once 600 ms have
        // passed.
        view2.postDelayed(new ReenableDismissRunnable(view2), 600L);
    }

    public static final class ReenableDismissRunnable implements Runnable {
        public final View $view;

        public ReenableDismissRunnable(View view) {
            this.$view = view;
        }

        @Override // java.lang.Runnable
        public final void run() {
            this.$view.setClickable(true);
        }
    }
}
