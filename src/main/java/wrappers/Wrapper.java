package wrappers;

import handles.Handle;

import javax.inject.Provider;

/**
 * Wraps a provider that builds a new object on every call into a Handle that builds it once, on
 * the first get, and keeps it; concurrent first calls build it only once.
 */
public final class Wrapper<T> implements Handle<T> {
    private static final Object UNSET = new Object();

    private volatile Provider<T> provider;
    private volatile Object instance = UNSET;

    private Wrapper(Provider<T> provider) {
        this.provider = provider;
    }

    public static <T> Handle<T> wrap(Provider<T> provider) {
        if (provider instanceof Handle) {
            return (Handle<T>) provider;
        }
        return new Wrapper<>(provider);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = provider.get();
                    instance = result;
                    provider = null;
                }
            }
        }
        return (T) result;
    }
}
