package app.livedata;

import java.util.List;

public final class ListValue<T> extends ObservableValue<List<T>> {
    public final void addItem(T item) {
        List<T> list = getValue();
        if (list != null) {
            list.add(item);
        }
        // Re-sets the same list after the in-place add; this runs even when the list is null.
        setValue(getValue());
    }

    public ListValue(Object value) {
        super((List<T>) value);
    }
}
