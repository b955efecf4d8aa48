/*
 * Immutable holder of one text string.
 */
package app.call.state;

public final class MicSeatFragment {
    public final String text;

    public MicSeatFragment(String text) {
        this.text = text;
    }
}
