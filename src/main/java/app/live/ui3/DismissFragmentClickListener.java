/*
 * Click handler that locks the stored view, dismisses GameRewardDialogFragment, and posts the
 * nested runnable to make the view clickable again 600 ms later.
 */
package app.live.ui3;

import android.view.View;
import android.widget.ImageView;

public final class DismissFragmentClickListener implements View.OnClickListener {
    public final View $view;
    public final GameRewardDialogFragment this$0;

    public DismissFragmentClickListener(ImageView imageView, GameRewardDialogFragment gameRewardDialogFragment) {
        this.$view = imageView;
        this.this$0 = gameRewardDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View view2 = this.$view;
        view2.setClickable(false);
        // dismissAllowingStateLoss lets the dismissal proceed even after the fragment's state has
        // been saved, where plain dismiss would throw an IllegalStateException.
        this.this$0.dismissAllowingStateLoss();
        view2.postDelayed(new ReenableStateRunnable(view2), 600L);
    }

    public static final class ReenableStateRunnable implements Runnable {
        public final View $view;

        public ReenableStateRunnable(View view) {
            this.$view = view;
        }

        @Override // java.lang.Runnable
        public final void run() {
            this.$view.setClickable(true);
        }
    }
}
