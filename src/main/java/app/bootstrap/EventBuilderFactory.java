/*
 * Implements ProfileFactory by creating EventParams builders. createProfile passes a null
 * category, so no category entry is added, while createProfileWith forwards the given one.
 */
package app.bootstrap;

import app.bridge4.ProfileFactory;
import analytics.EventCategory;
import app.event.EventParams;

public final class EventBuilderFactory implements ProfileFactory
{

    @Override
    public final EventParams createProfile( String name )
    {
        return new EventParams(name, null);
    }

    @Override
    public final EventParams createProfileWith( String name,  EventCategory currency )
    {
        return new EventParams(name, currency);
    }
}
