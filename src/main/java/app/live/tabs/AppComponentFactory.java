package app.live.tabs;

import app.chat.compose.ServiceLocator;
import app.inject.Factory;
import app.live.service.ServiceFactory;
import app.offline.resource.OfflineResourceWorker;

public final class AppComponentFactory implements Factory {
    @Override
    public final AppComponent create() {
        ContactRequest request = new ContactRequest();
        // A default is created only for a null field, so any value already on the request is kept.
        if (request.serviceFactory == null) {
            request.serviceFactory = new ServiceFactory(0);
        }
        if (request.serviceLocator == null) {
            request.serviceLocator = new ServiceLocator();
        }
        if (request.offlineWorker == null) {
            request.offlineWorker = new OfflineResourceWorker();
        }
        return new AppComponent(request.serviceLocator, request.offlineWorker);
    }
}
