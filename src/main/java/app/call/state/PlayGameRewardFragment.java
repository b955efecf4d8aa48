/*
 * Immutable holder of one text string set at construction.
 */
package app.call.state;

public final class PlayGameRewardFragment {
    public final String text;

    public PlayGameRewardFragment(String text) {
        this.text = text;
    }
}
