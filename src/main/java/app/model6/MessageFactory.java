package app.model6;

import app.model5.Address;

/**
 * Creates objects from three strings and an {@link Address}.
 * @param <T> the type created.
 */
public interface MessageFactory<T> {
    T create(String s, String s2, String s3, Address f);
}
