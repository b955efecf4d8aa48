/*
 * On click, makes the held text view unclickable, calls MatchWallFragment.maybeLoadMore for the
 * owner, and posts a ReenableTextClickRunnable that restores clickability after 600 ms.
 */
package app.live.gift;

import android.view.View;
import android.widget.TextView;

public final class TextClickDebounceListener implements View.OnClickListener {

    public final View view;
    public final MatchWallFragment owner;

    public TextClickDebounceListener(TextView view, MatchWallFragment owner) {
        this.view = view;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        View target = this.view;
        // Disabling the view before the load call keeps repeated taps within the window from
        // calling it again.
        target.setClickable(false);
        MatchWallFragment.maybeLoadMore(owner);
        target.postDelayed(new ReenableTextClickRunnable(target), 600L);
    }
}
