package app.events;

/**
 * A listener type with no member that its implementations must give: app.listeners2.EmptyListener
 * is its empty implementation.
 */
public interface EventCallback {
}
