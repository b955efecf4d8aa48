/*
 * Supplies one shared tag handler whose handleTag returns false for every tag, opening or closing,
 * and never touches the output or the attributes.
 */
package app.html;

import android.text.Editable;

import org.xml.sax.Attributes;

public final class TagHandler implements CurrencyType.HtmlTagHandler {
    public static final TagHandler INSTANCE = new TagHandler();

    @Override
    public final boolean handleTag(boolean opening, String tag, Editable output, Attributes attributes) {
        return false;
    }
}
