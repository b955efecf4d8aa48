package app.util3;

import android.app.Activity;
import android.view.View;

import kotlin.reflect.KProperty;

/**
 * Finds a view in an Activity by id once and caches it; a Kotlin property delegate (getValue).
 */
public final class ViewFinder<T extends View> {
    public final int viewId;
    public boolean cached;
    public T cachedView;

    public ViewFinder(int viewId) {
        this.viewId = viewId;
    }

    public T getValue(Object thisRef, KProperty<?> property) {
        Activity activity = (Activity) thisRef;
        if (cached) {
            return cachedView;
        } else {
            View viewById = activity.findViewById(viewId);
            this.cachedView = (T) viewById;
            this.cached = true;
            return (T) viewById;
        }
    }
}
