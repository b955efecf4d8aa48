/*
 * Member-free marker interface, typed by the ChatController kind it holds.
 */
package app.chat3;

public interface ChatHolder<K extends ChatController> {
}
