package app.livedata;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ValueObserver implements Observer {
    public final Function1 callback;

    public ValueObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        // Null updates are dropped, so the callback only ever receives non-null values.
        if (obj != null) {
            this.callback.invoke(obj);
        }
    }
}
