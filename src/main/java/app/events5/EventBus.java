/*
 * Static wrapper over greenrobot's default bus, so callers register, unregister and post without
 * holding the bus. Registration only happens for classes carrying the Subscribe marker. Register
 * and unregister both check isRegistered first, so repeated calls do nothing.
 */
package app.events5;

import app.event.BaseEvent;

/**
 * Static facade over the default org.greenrobot.eventbus.EventBus bus.
 */
public final class EventBus {
    public static final EventBus INSTANCE = new EventBus();
    public static final org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();

    /**
     * The isRegistered check lets callers unregister objects that were never registered.
     */
    public static void unregister(Object obj) {
        org.greenrobot.eventbus.EventBus baseMessage = bus;
        if (baseMessage.isRegistered(obj)) {
            baseMessage.unregister(obj);
        }
    }

    // Only classes marked with @Subscribe are registered.
    public static void registerIfAnnotated(Object obj) {
        if (obj.getClass().isAnnotationPresent(Subscribe.class)) {
            org.greenrobot.eventbus.EventBus baseMessage = bus;
            if (!baseMessage.isRegistered(obj)) {
                baseMessage.register(obj);
            }
        }
    }

    /**
     * The bus keeps sticky events and delivers them to subscribers that register later.
     */
    public static void postSticky(Object obj) {
        org.greenrobot.eventbus.EventBus baseMessage = bus;
        baseMessage.postSticky(obj);
    }

    public static void post(Object obj) {
        bus.post(obj);
    }

    public static void postRequest(BaseEvent baseEvent) {
        bus.post(baseEvent);
    }
}
