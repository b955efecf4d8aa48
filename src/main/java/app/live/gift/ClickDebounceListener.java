/*
 * Handles a click on the held frame view in four steps. It makes the view unclickable, hides the
 * owner's card container and writes false to one preference key. Unless a second preference key is
 * true, it shows a toast layout found in the second child of the owner's swipe card layout. It
 * then posts a ReenableClickRunnable that makes the view clickable again 600 ms later.
 */
package app.live.gift;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.normetra.app.live.R;

import app.settings2.PrefStore;
import app.util3.AppUtils;
import app.ui2.ViewHelper;

/** Click listener that stays disabled for 600 ms after each click */
public final class ClickDebounceListener implements View.OnClickListener {

    public final View view;
    public final MatchWallFragment owner;

    public ClickDebounceListener(FrameLayout view, MatchWallFragment owner) {
        this.view = view;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        View target = this.view;
        // Turning clickability off before any other work means taps inside the 600 ms window reach
        // no handler.
        target.setClickable(false);
        
        ViewHelper.hide(owner.getCardContainer());
        kotlin.Lazy prefsLazyRef = PrefStore.INSTANCE.getPrefsLazy();
        PrefStore.getPrefs().putBoolean(AppUtils.unscramble("f_rct_ithestarnme"), false);
        
        // A key that was never written reads as false here, so by default the toast is shown.
        if (!PrefStore.getPrefs().getBoolean(AppUtils.unscramble("c_hlmcc_klctaial"), false)) {
            ViewGroup swipeCardLayout = owner.getSwipeCardLayout();
            View childAt = null;
            if (swipeCardLayout != null) {
                // Index 1 is the second child. A null layout or a missing child leaves toast null,
                // and that value is still passed to ViewHelper.show.
                childAt = swipeCardLayout.getChildAt(1);
            }
            LinearLayout toast = null;
            if (childAt != null) {
                toast = (LinearLayout) childAt.findViewById(R.id.i92);
            }
            ViewHelper.show(toast);
        }
        
        // The field view is the one re-enabled, not the view argument of onClick.
        target.postDelayed(new ReenableClickRunnable(target), 600L);
    }
}
