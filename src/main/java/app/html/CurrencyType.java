package app.html;

import android.text.Editable;

import org.xml.sax.Attributes;

/**
 * The HTML text's tag handling, which hands each tag on with its attributes; TagHandler is its
 * default handler.
 */
public final class CurrencyType {

    /**
     * Handles one opening or closing tag of the HTML text; true when it took the tag, false to let
     * the text's default handling go on.
     */
    public interface HtmlTagHandler {
        boolean handleTag(boolean opening, String tag, Editable output, Attributes attributes);
    }
}
