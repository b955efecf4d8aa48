/*
 * Narrows DiffListAdapter to a single layout. The position-aware getLayoutRes and bindItem
 * overrides drop the index and delegate to the simpler abstract pair that subclasses implement.
 */
package app.base;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public abstract class LayoutAdapter<T> extends DiffListAdapter<T> {
    public LayoutAdapter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public abstract void bindItem(View view, Object item);

    public abstract int getLayoutRes();

    @Override
    public final int getLayoutRes(int i) {
        return getLayoutRes();
    }

    @Override
    public final void bindItem(View view, int i, Object item) {
        bindItem(view, item);
    }
}
