/*
 * Empty marker interface; the presenter and action cast its instance to the net banking activity.
 */
package app.ralvivan;

public interface NbListView {
}
