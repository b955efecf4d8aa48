package app.live.room3;

import android.view.View;

public final class PlaceholderClickListener implements View.OnClickListener {

    /**
     * Reads the current live id; the click has no further effect.
     */
    @Override
    public final void onClick(View view) {
        String str = LiveTicketHolder.liveId;
    }
}
