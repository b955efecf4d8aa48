package app.filter;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import app.resources.StringResources;

/**
 * Sets a view's text attributes from the string resources they point at, read through
 * StringResources so that the current skin's strings are used.
 */
public final class TextBinder {
    public View view;
    public List<StringRef> refs;

    public void bindTexts() {
        if (!(view instanceof TextView) || refs == null) {
            return;
        }
        TextView textView = (TextView) view;
        Resources system = Resources.getSystem();
        String textName = system.getResourceEntryName(android.R.attr.text);
        String hintName = system.getResourceEntryName(android.R.attr.hint);
        for (StringRef ref : refs) {
            if (ref.resId == 0) {
                continue;
            }
            if (textName.equals(ref.attrName)) {
                textView.setText(StringResources.getString(ref.resId));
            } else if (hintName.equals(ref.attrName)) {
                textView.setHint(StringResources.getString(ref.resId));
            }
        }
    }
}
