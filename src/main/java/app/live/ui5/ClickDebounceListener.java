/*
 * Handles a tap by running the fragment's fade and locking the view's clickability for 600 ms.
 */
package app.live.ui5;

import android.view.View;

public final class ClickDebounceListener implements View.OnClickListener {
    public final View view;
    public final RankFragment fragment;

    public ClickDebounceListener(View view, RankFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        view.setClickable(false);
        fragment.playToggleTransition();
        // ReEnableClickTask restores clickability after the 200 ms fade has ended.
        view.postDelayed(new ReEnableClickTask(view), 600L);
    }
}
