package app.inject;

/**
 * Builds its component once, on the first get(), through the Factory it is given, and returns the
 * same object on every later call.
 */
public final class Container {
    private final Factory factory;
    private volatile Object component;

    public Container(Factory factory) {
        this.factory = factory;
    }

    public Object get() {
        Object result = component;
        if (result == null) {
            synchronized (this) {
                result = component;
                if (result == null) {
                    result = factory.create();
                    component = result;
                }
            }
        }
        return result;
    }
}
