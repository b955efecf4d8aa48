/*
 * Click handler that changes no view or state: onClick only branches on the action fixed at
 * construction.
 */
package app.live.room3;

import android.view.View;

import app.chat.session2.TeamChatFragment;

// Only reads a static field of the class chosen by the action
public final class RoomClickListener implements View.OnClickListener {
    public final int action;

    public RoomClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View it) {
        // Action 0 takes the first branch; any other value, negatives included, takes the default
        // one.
        switch (action) {
            case 0: {
                String tag = AnchorInfoHolder.TAG;
                return;
            }
            default: {
                int initialIndex = TeamChatFragment.INITIAL_INDEX;
                return;
            }
        }
    }
}
