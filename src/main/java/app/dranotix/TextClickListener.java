/*
 * On a tap, calls selectFilter(1, 0) on the PhotoWallFilter and blocks further taps on the text
 * for 600 ms.
 */
package app.dranotix;

import android.view.View;
import android.widget.TextView;

public final class TextClickListener implements View.OnClickListener {
    public final View view;
    public final PhotoWallFilter dialog;

    public TextClickListener(TextView textView, PhotoWallFilter photoWallFilter) {
        this.view = textView;
        this.dialog = photoWallFilter;
    }

    @Override
    public final void onClick(View clicked) {
        View view = this.view;
        // Clicks are turned off first, so a repeat tap cannot call selectFilter twice before
        // TextClickReset turns them back on.
        view.setClickable(false);
        this.dialog.selectFilter(1, 0);
        view.postDelayed(new TextClickReset(view), 600L);
    }
}
