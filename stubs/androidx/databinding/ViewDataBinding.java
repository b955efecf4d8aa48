package androidx.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for the data binding library's ViewDataBinding (the library is only on Google's
 * repository), with the members that the project's adapters call: a binding holds the root view
 * of the layout it was made for, takes the values that the layout shows (setVariable), and pushes
 * them to the views at once in executePendingBindings. The subclass does the pushing in
 * executeBindings. A binding made with a count of observed fields watches each observable it is given
 * (updateRegistration) and, when one of them changes, asks the subclass (onFieldChange) whether to
 * bind again; requestRebind then schedules executePendingBindings on the root view.
 */
public abstract class ViewDataBinding extends BaseObservable {
    private final View root;
    private LifecycleOwner lifecycleOwner;
    private final Observable[] observed;
    private final Observable.OnPropertyChangedCallback[] listeners;
    private boolean rebindPosted;

    protected ViewDataBinding(View root) {
        this(root, 0, null);
    }

    /** A binding of root that watches localFieldCount observables; bindingComponent is not kept. */
    protected ViewDataBinding(View root, int localFieldCount, Object bindingComponent) {
        this.root = root;
        this.observed = new Observable[localFieldCount];
        this.listeners = new Observable.OnPropertyChangedCallback[localFieldCount];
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
        synchronized (this) {
            rebindPosted = false;
        }
        executeBindings();
    }

    /** Whether values were set that the views do not show yet. */
    public abstract boolean hasPendingBindings();

    /** Marks every value as changed, so that the next bind writes them all. */
    public abstract void invalidateAll();

    /** Whether the change of property fieldId of the observable in slot localFieldId needs a new bind. */
    protected abstract boolean onFieldChange(int localFieldId, int fieldId, Object object);

    /** Binds again on the root view's next turn; several requests before it runs make one bind. */
    protected void requestRebind() {
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
        }
        if (!root.post(this::executePendingBindings)) {
            executePendingBindings();
        }
    }

    /**
     * Watches observable in slot localFieldId in place of the one before (null stops watching);
     * true when the slot changed.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        Observable old = observed[localFieldId];
        if (old == observable) {
            return false;
        }
        if (old != null) {
            old.removeOnPropertyChangedCallback(listeners[localFieldId]);
        }
        observed[localFieldId] = observable;
        listeners[localFieldId] = null;
        if (observable != null) {
            Observable.OnPropertyChangedCallback listener = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (onFieldChange(localFieldId, propertyId, sender)) {
                        requestRebind();
                    }
                }
            };
            listeners[localFieldId] = listener;
            observable.addOnPropertyChangedCallback(listener);
        }
        return true;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }
}
