package app.events5;

import messaging.BaseMessage;

import model.BaseEvent;

/**
 * Static facade over the default BaseMessage bus.
 */
public final class EventBus {
    public static final EventBus INSTANCE = new EventBus();
    public static final BaseMessage bus = BaseMessage.getDefault();

    public final void unregister(Object obj) {
        BaseMessage baseMessage = bus;
        // Checking first means a second unregister, or one for an object never registered, does
        // nothing.
        if (baseMessage.isRegistered(obj)) {
            baseMessage.unregister(obj);
        }
    }

    // Only classes marked with @Subscribe are registered.
    public final void registerIfAnnotated(Object obj) {
        if (obj.getClass().isAnnotationPresent(Subscribe.class)) {
            BaseMessage baseMessage = bus;
            // The same guard keeps a second registration from calling register again.
            if (!baseMessage.isRegistered(obj)) {
                baseMessage.register(obj);
            }
        }
    }

    public static void postSticky(Object obj) {
        BaseMessage baseMessage = bus;
        // Stored under its runtime class, this replaces any earlier sticky event of that class.
        // Then it is posted to current subscribers.
        synchronized (baseMessage.stickyEvents) {
            baseMessage.stickyEvents.put(obj.getClass(), obj);
        }
        baseMessage.post(obj);
    }

    public static void post(Object obj) {
        bus.post(obj);
    }

    public static void postRequest(BaseEvent baseEvent) {
        bus.post(baseEvent);
    }
}
