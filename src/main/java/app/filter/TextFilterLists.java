package app.filter;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * What SkinLayoutInflater records for the skin's strings: the names of the text attributes it
 * looks for (android's text and hint), and the binders of the views inflated with such references,
 * bound again when the skin changes.
 */
public final class TextFilterLists {
    public final Set<String> textKeys = new HashSet<>();
    public final ArrayList<TextBinder> collected = new ArrayList<>();

    public TextFilterLists() {
        Resources system = Resources.getSystem();
        textKeys.add(system.getResourceEntryName(android.R.attr.text));
        textKeys.add(system.getResourceEntryName(android.R.attr.hint));
    }
}
