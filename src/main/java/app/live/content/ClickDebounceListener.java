/*
 * Forwards a row click to the adapter's onItemClick handler and blocks repeat clicks on that row
 * for 600 ms.
 */
package app.live.content;

import android.view.View;

import app.live.seat.SeatMember;

public final class ClickDebounceListener implements View.OnClickListener {
    public final View view;
    public final UserSelectAdapter adapter;
    public final SeatMember member;

    public ClickDebounceListener(View view, UserSelectAdapter adapter, SeatMember member) {
        super();
        this.view = view;
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public void onClick(View v) {
        View view = this.view;
        // Clickable is turned off before the handler runs, so taps during the delay are ignored
        // until ViewEnabler restores it.
        view.setClickable(false);
        adapter.onItemClick.invoke(member);
        view.postDelayed(new ViewEnabler(view), 600L);
    }
}
