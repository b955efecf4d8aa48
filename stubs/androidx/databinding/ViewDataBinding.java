package androidx.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for the data binding library's ViewDataBinding (the library is only on Google's
 * repository), with the members that the project's adapters call: a binding holds the root view
 * of the layout it was made for, takes the values that the layout shows (setVariable), and pushes
 * them to the views at once in executePendingBindings. The subclass does the pushing in
 * executeBindings.
 */
public abstract class ViewDataBinding extends BaseObservable {
    private final View root;
    private LifecycleOwner lifecycleOwner;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    /** The outermost view of the bound layout. */
    public View getRoot() {
        return root;
    }

    /** Sets the layout's variable with the given id; false when the layout has no such variable. */
    public abstract boolean setVariable(int variableId, Object value);

    /** Writes the values set so far to the views. */
    protected abstract void executeBindings();

    public void executePendingBindings() {
        executeBindings();
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }
}
