package handles;

import javax.inject.Provider;

/**
 * A provider that builds its object once and then hands out that same object.
 */
public interface Handle<T> extends Provider<T> {
}
