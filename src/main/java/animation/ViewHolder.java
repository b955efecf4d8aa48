package animation;

import android.view.View;

/**
 * Holds the view of a [Transition].
 */
public class ViewHolder {
    /**
     * Fixed at construction. The class stays open so typed transitions can use subclasses as
     * holders.
     */
    public final View view;

    public ViewHolder(View view) {
        this.view = view;
    }

}
