/*
 * Click listener that makes its image view non-clickable, asks the MeetMatchFragment to hide its
 * panel, and posts a ClickReenableTask to restore clickability 600 ms later.
 */
package app.live.gift;

import android.view.View;
import android.widget.ImageView;

public final class DebouncedClickListener implements View.OnClickListener {
    public final MeetMatchFragment host;
    public final View view;

    public DebouncedClickListener(ImageView imageView, MeetMatchFragment meetMatchFragment) {
        this.view = imageView;
        this.host = meetMatchFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view2) {
        // Acts on the image view given at construction, not on the clicked view2.
        this.view.setClickable(false);
        this.host.hidePanel();
        // Re-enables the view once the debounce delay has passed.
        this.view.postDelayed(new ClickReenableTask(this.view), 600L);
    }
}
