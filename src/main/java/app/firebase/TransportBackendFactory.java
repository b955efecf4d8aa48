/*
 * Supplies one transport component to the component framework: create passes the container to
 * TransportRegistrar.bD and returns the object it builds.
 */
package app.firebase;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

public final class TransportBackendFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer componentContainer) {
        return TransportRegistrar.bD(componentContainer);
    }
}
