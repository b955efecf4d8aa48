/*
 * Posted by UrlClickListener to make the link text clickable again after the 600 ms delay.
 */
package app.live.content;

import android.view.View;

public final class UrlClickReset implements Runnable {
    
    public final View view;

    public UrlClickReset(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
