/*
 * Carries one public mutable text field that stays null until a caller assigns it, since neither
 * constructor sets it.
 */
package app.html;

public final class TextBox {
    public String text = null;

    public TextBox() {
        this(0);
    }

    public TextBox(int flags) {
    }
}
