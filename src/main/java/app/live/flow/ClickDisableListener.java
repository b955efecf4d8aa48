/*
 * Click listener that disables the view, asks GuideDialogKt to show a pending dialog for the
 * activity with a fixed key, and posts a ReenableClickRunnable on the same view 600 ms later.
 */
package app.live.flow;

import app.home.HomeActivity;
import app.util3.AppUtils;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.normetra.app.live.internal.dialog.GuideDialogKt;

public final class ClickDisableListener implements View.OnClickListener {
    public final View view;
    public final HomeActivity activity;

    @Override
    public final void onClick(View clicked) {
        View target = this.view;
        // Blocks repeated taps until the delayed runnable re-enables the view
        target.setClickable(false);
        GuideDialogKt.showPendingDialog(this.activity, AppUtils.unscramble("fiaotgln"), true);
        // The 600 ms delay sets the minimum spacing between dialog requests from this view.
        target.postDelayed(new ReenableClickRunnable(target), 600L);
    }

    /**
     * The view arrives as a LottieAnimationView but is kept as a plain View, since only
     * clickability and posting are used.
     */
    public ClickDisableListener(LottieAnimationView view, HomeActivity activity) {
        this.view = view;
        this.activity = activity;
    }
}
