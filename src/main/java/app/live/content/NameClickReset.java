/*
 * Posted by NameClickListener to make the name view clickable again after the 600 ms debounce.
 */
package app.live.content;

import android.view.View;

public final class NameClickReset implements Runnable {
    
    public final View view;

    public NameClickReset(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
