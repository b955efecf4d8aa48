package app.dialog2;

import android.view.View;

/**
 * Empty click listener that swallows clicks.
 */
public final class NoOpClickListener2 implements View.OnClickListener {
    /**
     * Left empty on purpose; assigning it makes the view consume taps.
     */
    @Override
    public final void onClick(View v) {
    }
}
