/*
 * Click listener whose onClick only reads RoomHeaderFragment.DEFAULT_VALUE into a local.
 */
package app.live.privateroom;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(final View view) {
        int value = RoomHeaderFragment.DEFAULT_VALUE;
    }
}
