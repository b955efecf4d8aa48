/*
 * Builds the ProviderRegistry behind the application's Container. It starts from a fresh
 * ServiceHolder, fills each field still null with a default, then hands the registry the service
 * locator and handler.
 */
package app.live.tabs;

import app.chat.compose.ChatUtils;
import app.inject.Factory;
import app.live.service.ServiceFactory;
import app.offline.resource.OfflineResourceWorker;

public final class AppComponentFactory implements Factory {
    @Override
    public final ProviderRegistry create() {
        ServiceHolder request = new ServiceHolder();
        // Each default is assigned only when the field is null, so values the holder already set
        // are kept.
        if (request.handler == null) {
            request.handler = new ServiceFactory();
        }
        if (request.serviceLocator == null) {
            request.serviceLocator = ChatUtils.INSTANCE;
        }
        if (request.sink == null) {
            request.sink = new OfflineResourceWorker();
        }
        return new ProviderRegistry(request.serviceLocator, request.handler);
    }
}
