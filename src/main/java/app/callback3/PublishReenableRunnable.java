/*
 * Posted with a delay by PublishClickListener, this runnable makes the publish view clickable
 * again.
 */
package app.callback3;

import android.view.View;

public final class PublishReenableRunnable implements Runnable {
    public final View view;

    public PublishReenableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }

}
