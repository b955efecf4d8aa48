/*
 * Runnable that AvatarPreviewClickListener posts to make the avatar view clickable again after the
 * delay.
 */
package app.dispatch2;

import android.view.View;

public final class AvatarClickReenableRunnable implements Runnable {
    public final View view;

    public AvatarClickReenableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
