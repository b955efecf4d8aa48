package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the data binding library's DataBinderMapper (the library is only on Google's
 * repository), with the members that the generated mappers override: a mapper makes the binding for
 * a layout id from its inflated root view (or views), or null when the layout is not one of its
 * own, and names the mappers of the modules it depends on.
 */
public abstract class DataBinderMapper {
    /** The binding of layoutId over view, or null when this mapper has no binding for that layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The same for a layout whose root is a merge of several views. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The mappers of the modules this one depends on; none unless a mapper names them. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
