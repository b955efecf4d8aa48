/*
 * Posted task that marks a view tree with R.id.it0 set to TRUE and recycles its attached images,
 * ignoring any error.
 */
package app.view;

import android.view.ViewGroup;

import com.normetra.app.live.R;

public final class ViewRecycleRunnable implements Runnable {
    public final ViewGroup view;

    public ViewRecycleRunnable(ViewGroup view) {
        this.view = view;
    }

    @Override
    public final void run() {
        ViewGroup view = this.view;
        try {
            // This flag lets ViewUnmarkRunnable tell later that the tree was recycled and needs
            // restoring.
            view.setTag(R.id.it0, Boolean.TRUE);
            ImageRecycler.recycleTree(view);
        } catch (Throwable ignore) {
        }
    }
}
