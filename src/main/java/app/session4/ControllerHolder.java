/*
 * Member-free marker interface, typed by the Controller kind it holds.
 */
package app.session4;

public interface ControllerHolder<K extends Controller> {
}
