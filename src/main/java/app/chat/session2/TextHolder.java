/*
 * Holder for a single string that is set once at construction.
 */
package app.chat.session2;

public final class TextHolder {
    public final String text;

    public TextHolder(String textString) {
        this.text = textString;
    }
}
