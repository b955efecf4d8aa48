/*
 * Posted by CallClickListener to make the call button clickable again once its 600 ms debounce
 * delay ends.
 */
package app.live.content;

import android.view.View;

public final class CallClickReset implements Runnable {
    
    public final View button;

    public CallClickReset(View view) {
        this.button = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.button.setClickable(true);
    }
}
