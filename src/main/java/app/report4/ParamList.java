/*
 * A list of key-value pairs with lookup by key.
 */
package app.report4;

import java.util.ArrayList;

public final class ParamList extends ArrayList<NameValuePair> {

    public final String getValue(String key) {
        NameValuePair pair = null;
        for (NameValuePair item : this) {
            // The scan stops at the first matching key, so a later duplicate is never read; when
            // no key matches, the result is null.
            if (item.key.equals(key)) {
                pair = item;
                break;
            }
        }

        return pair != null ? pair.value : null;
    }

}
