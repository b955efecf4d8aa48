/*
 * Supplies the A/B testing component to the component framework: create passes the container to
 * AbtRegistrar.y and returns whatever object it builds.
 */
package app.abt;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class AbtComponentFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer componentContainer) {
        return AbtRegistrar.y(componentContainer);
    }
}
