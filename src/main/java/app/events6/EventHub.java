/*
 * One static event channel of DeviceInfoUtils values, built with capacity 0.
 */
package app.events6;

import app.engine.DeviceInfoUtils;

public final class EventHub {
    public static final EventChannel<DeviceInfoUtils> eventFlow = new EventChannel<DeviceInfoUtils>(0);
}
