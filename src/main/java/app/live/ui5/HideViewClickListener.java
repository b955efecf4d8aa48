/*
 * Click handler on a gift panel container that hides the fragment's mask view, if it has one, and
 * blocks clicks on the container for 600 ms.
 */
package app.live.ui5;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HideViewClickListener implements View.OnClickListener {
    public final View targetView;
    public final GiftPanelFragment fragment;

    public HideViewClickListener(ConstraintLayout constraintLayout, GiftPanelFragment giftPanelFragment) {
        this.targetView = constraintLayout;
        this.fragment = giftPanelFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View view2 = this.targetView;
        view2.setClickable(false);
        View maskView = this.fragment.maskView;
        // A null mask is skipped; the re-enable step is still scheduled.
        if (maskView != null) {
            // The mask also stops taking layout space.
            maskView.setVisibility(View.GONE);
        }
        view2.postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                view2.setClickable(true);
            }
        }, 600L);
    }
}
