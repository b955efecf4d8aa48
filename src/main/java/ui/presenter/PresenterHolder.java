/*
 * Marker interface with no members, typed by the kind of Presenter it holds.
 */
package ui.presenter;

public interface PresenterHolder<K extends Presenter> {
}
