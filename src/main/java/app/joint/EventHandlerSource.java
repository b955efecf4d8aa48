/*
 * Public interface that declares nothing of its own and inherits getEventHandler from
 * EventHandlerProvider.
 */
package app.joint;

public interface EventHandlerSource extends EventHandlerProvider {
}
