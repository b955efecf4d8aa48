/*
 * Creates a service through a MessageFactory from the scope's id, both endpoint URIs and a fixed
 * Address mode.
 */
package app.live.service;

import com.squareup.wire.Service;

import app.model6.MessageFactory;
import app.network4.NetworkHolder;
import app.network4.ServiceScope;
import app.model5.Address;

public final class ServiceFactory {
    
    // Builds the service against the current HTTP and WebSocket endpoints.
    public static <T extends Service> T createService(MessageFactory factory, ServiceScope resource) {
        Address mode = Address.INCONSTANT_PRECEDE;
        // The cast to T is unchecked, so a wrong type fails only where the caller uses the result.
        return (T) factory.create(resource.getId(), NetworkHolder.getNetwork().getHttpHolder().uri.toString(), NetworkHolder.getNetwork().getWebSocketHolder().uri.toString(), mode);
    }
}
