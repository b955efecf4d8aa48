/*
 * Posted by TextClickListener to make the tips text clickable again after its 600 ms debounce
 * delay.
 */
package app.live.content;

import android.view.View;

public final class TextClickReset implements Runnable {
    
    public final View view;

    public TextClickReset(View view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.view.setClickable(true);
    }
}
