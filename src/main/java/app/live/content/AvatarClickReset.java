/*
 * Runnable posted by AvatarClickListener that restores the avatar's clickability once its 600 ms
 * debounce delay ends.
 */
package app.live.content;

import android.view.View;

public final class AvatarClickReset implements Runnable {
    
    public final View view;

    public AvatarClickReset(View view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.view.setClickable(true);
    }
}
