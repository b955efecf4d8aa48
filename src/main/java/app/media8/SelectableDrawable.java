/*
 * Shows the same drawable in every state and tints it with a fixed color while selected. Both
 * state entries hold that one drawable, so only the color filter set in onStateChange tells
 * selected and unselected apart.
 */
package app.media8;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public final class SelectableDrawable extends StateListDrawable {
    public final int tintColor;
    public SelectableDrawable(Drawable drawable, int tintColor) {
        this.tintColor = tintColor;
        addState(new int[]{ android.R.attr.state_selected }, drawable);
        // The empty state set matches any state and acts as the fallback. It has to come after the
        // selected entry, because StateListDrawable picks the first entry that matches.
        addState(new int[]{}, drawable);
    }

    @Override
    public final boolean isStateful() { return true; }

    @Override
    public final boolean onStateChange(int[] states) {
        boolean selected = false;
        for (int state : states) {
            if (state == android.R.attr.state_selected) {
                selected = true;
                break;
            }
        }
        if (selected)
            setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        else clearColorFilter();
        // The super call still selects the matching entry and reports whether the drawable
        // changed.
        return super.onStateChange(states);
    }
}
