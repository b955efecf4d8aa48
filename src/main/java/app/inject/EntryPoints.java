package app.inject;

import android.app.Application;
import android.content.Context;

import app.component.Provider;

/**
 * Looks up an entry point: the application's component (what the application, a Provider, hands
 * out through its Container), cast to the entry-point interface that the caller asks for.
 */
public final class EntryPoints {
    private EntryPoints() {
    }

    public static <T> T get(Object owner, Class<T> entryPoint) {
        Object component = owner;
        if (component instanceof Context && !(component instanceof Application)) {
            component = ((Context) component).getApplicationContext();
        }
        if (component instanceof Provider) {
            component = ((Provider) component).get();
        }
        return entryPoint.cast(component);
    }
}
