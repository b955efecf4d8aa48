/*
 * Click handler that locks the stored view, dismisses the dialog, runs the callback, then posts
 * the nested runnable on that view to make it clickable again 600 ms later. The lock and delayed
 * unlock keep repeat taps within that window from dismissing twice or invoking the callback twice.
 */
package app.live.ui3;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import app.base.LayoutDirDialog;

import kotlin.jvm.functions.Function0;

public final class DismissCallbackClickListener implements View.OnClickListener {
    public final View $view;
    public final Dialog $dialog;
    public final Function0 $callback;

    public DismissCallbackClickListener(ImageView imageView, LayoutDirDialog layoutDirDialog, Function0 function0) {
        this.$view = imageView;
        this.$dialog = layoutDirDialog;
        this.$callback = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Acts on the view given to the constructor, not the clicked view argument, so that stored
        // view is the one locked and unlocked.
        View view2 = this.$view;
        view2.setClickable(false);
        this.$dialog.dismiss();
        // The callback runs after dismiss has been requested, so it sees the dialog already on its
        // way out.
        this.$callback.invoke();
        view2.postDelayed(new ReenableClickRunnable(view2), 600L);
    }

    public static final class ReenableClickRunnable implements Runnable {
        public final View $view;

        public ReenableClickRunnable(View view) {
            this.$view = view;
        }

        @Override // java.lang.Runnable
        public final void run() {
            this.$view.setClickable(true);
        }
    }
}
