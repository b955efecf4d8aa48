/*
 * Package-private contract for anything that can hand out an EventHandler.
 */
package app.joint;

interface EventHandlerProvider {
    public abstract EventHandler getEventHandler();
}
