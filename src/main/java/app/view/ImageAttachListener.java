/*
 * Connects ImageView attach and detach to ImageRecycler. Attaching restores a view's image and
 * drops the view from the pending list. Detaching recycles the image at once or queues it,
 * depending on recycleMode and the low-memory flag. Nothing happens unless ImageRecycler.enabled
 * is set, and exceptions are logged rather than thrown.
 */
package app.view;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import app.device4.ComponentMemoryMonitor;

import app.util3.AppUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class ImageAttachListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View view) {
        try {
            if (ImageRecycler.enabled && (view instanceof ImageView)) {
                ImageRecycler.recoverImage((ImageView) view);
                ArrayList<WeakReference<ImageView>> list = ImageRecycler.pendingImages;
                if (!list.isEmpty()) {
                    Iterator iterator = list.iterator();
                    // Only the first weak reference to this view is removed, and returning
                    // straight after the removal keeps the iterator from advancing over the
                    // changed list.
                    while (iterator.hasNext()) {
                        WeakReference r = (WeakReference) iterator.next();
                        if (((ImageView) r.get()) == view) {
                            ImageRecycler.pendingImages.remove(r);
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            return;
        } catch (Exception e) {
            Log.e(ImageRecycler.tag, AppUtils.unscramble("owcoo:AenetT,eWnh diwdVait") + e.getMessage(), e);
            return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        try {
            if (ImageRecycler.enabled && (view instanceof ImageView)) {
                // Mode 3 recycles on every detach. Mode 1 recycles only under low memory and
                // otherwise queues. Mode 2 always queues. Any other value, including the starting
                // -1, does nothing.
                int i = ImageRecycler.recycleMode;
                if (i == 3) {
                    ImageRecycler.recycleImage((ImageView) view);
                } else if (i == 1 || i == 2) {
                    if (ComponentMemoryMonitor.lowMemory && ImageRecycler.recycleMode == 1) {
                        ImageRecycler.recycleImage((ImageView) view);
                    } else {
                        // Queued views are recycled later by flushPendingImages; the weak
                        // reference lets a discarded view be collected in the meantime.
                        ImageRecycler.pendingImages.add(new WeakReference((ImageView) view));
                    }
                }
            }
        } catch (Exception e) {
            Log.e(ImageRecycler.tag, AppUtils.unscramble("owcrn iaoontm,DFehdewdeVei:W") + e.getMessage(), e);
        }
    }
}
