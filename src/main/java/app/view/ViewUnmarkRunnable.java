/*
 * Posted task that restores a view tree recycled by ViewRecycleRunnable and logs any error.
 */
package app.view;

import android.util.Log;
import android.view.ViewGroup;

import com.normetra.app.live.R;

import app.util3.AppUtils;

public final class ViewUnmarkRunnable implements Runnable {
    public final ViewGroup view;

    public ViewUnmarkRunnable(ViewGroup view) {
        this.view = view;
    }

    @Override
    public final void run() {
        ViewGroup view = this.view;
        try {
            // Acts only when R.id.it0 holds Boolean TRUE and resets it to FALSE before restoring,
            // so a second run or an unmarked tree restores nothing.
            if (view.getTag(R.id.it0) instanceof Boolean) {
                Object tag = view.getTag(R.id.it0);
                if ((Boolean) tag) {
                    view.setTag(R.id.it0, Boolean.FALSE);
                    ImageRecycler.recoverTree(view);
                }
            }
        } catch (Throwable e) {
            Log.e(ImageRecycler.tag, AppUtils.unscramble("reeuvweVpioorcyGr"), e);
        }
    }
}
