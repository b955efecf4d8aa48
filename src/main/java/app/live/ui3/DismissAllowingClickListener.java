/*
 * Disables the tapped image, closes the game list fragment, and re-enables the image after 600 ms
 * so taps in between are ignored.
 */
package app.live.ui3;

import android.view.View;
import android.widget.ImageView;

public final class DismissAllowingClickListener implements View.OnClickListener {
    public final GameListDialogFragment dialog;
    public final View view;

    public DismissAllowingClickListener(ImageView imageView, GameListDialogFragment gameListDialogFragment) {
        this.view = imageView;
        this.dialog = gameListDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        view2.setClickable(false);
        // dismissAllowingStateLoss lets the close go through even after the fragment's state has
        // been saved, a case in which a plain dismiss would throw.
        this.dialog.dismissAllowingStateLoss();
        view2.postDelayed(new Runnable() {
            @Override
            public final void run() {
                View view3 = view2;
                view3.setClickable(true);
            }
        }, 600L);
    }
}
