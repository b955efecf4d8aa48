/*
 * Supplies two ConnectionHolders, one typed to a WebSocketUri and one to an HttpUri.
 */
package app.network4;

import com.normetra.app.live.repository.network.HttpUri;
import com.normetra.app.live.repository.network.WebSocketUri;

public interface ConnectionProvider {
    ConnectionHolder<WebSocketUri> getWebSocketHolder();

    ConnectionHolder<HttpUri> getHttpHolder();
}
