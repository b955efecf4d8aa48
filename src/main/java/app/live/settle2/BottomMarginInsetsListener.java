/*
 * Sets a panel's bottom margin inside a ConstraintLayout to the bottom inset of one window-insets
 * type. The margin is 0 when the host fragment's root view sits in a parent that already has
 * bottom padding. The insets are returned unchanged, so they keep propagating to other views.
 */
package app.live.settle2;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.util3.AppUtils;

public final class BottomMarginInsetsListener implements OnApplyWindowInsetsListener {
    public final SettleFragment host;

    public BottomMarginInsetsListener(SettleFragment host) {
        this.host = host;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View panel, WindowInsetsCompat insets) {
        // Only the bottom edge of the insets for type mask 2 is used; the other edges are ignored.
        int bottom = insets.getInsets(2).bottom;
        SettleFragment fragment = host;
        // Precondition: the host's rootView is set, because getParent is called on it directly.
        ViewParent parent = (fragment.rootView == null ? null : fragment.rootView).getParent();
        View parentView = parent instanceof View ? (View) parent : null;

        // The parent already leaves room at the bottom, so no extra margin is needed.
        if (parentView != null && parentView.getPaddingBottom() != 0) {
            // For example, a parent padding of 48 px with a bottom inset of 120 gives a margin of
            // 0, not 120.
            bottom = 0;
        }

        ViewGroup.LayoutParams lp = panel.getLayoutParams();
        if (lp != null) {
            ((ConstraintLayout.LayoutParams) lp).bottomMargin = bottom;
            // Setting the params back makes the changed margin take effect in the next layout.
            panel.setLayoutParams(lp);
            return insets;
        }

        // This line is reached only when the panel has no layout params.
        throw new NullPointerException(AppUtils.unscramble("nctctnler.ttudCrLtorln onydcayioioya b u droetyusotlnnatnLm npotnuae-ilsaaoxwal iaut.t gnsPns.tao.a"));
    }
}
