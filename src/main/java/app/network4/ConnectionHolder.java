package app.network4;

import com.normetra.app.live.repository.network.ConnectionUri;

/**
 * Holds one connection URI, typed to the kind a provider hands out.
 */
public final class ConnectionHolder<T extends ConnectionUri> {
    public final T uri;

    // Only the second argument is kept.
    public ConnectionHolder(T source, T uri) {
        this.uri = uri;
    }
}
