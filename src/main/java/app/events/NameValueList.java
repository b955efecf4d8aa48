/*
 * A list of named pairs that lets send read a value by its name.
 */
package app.events;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * HTTP 参数列表
 */
public final class NameValueList extends ArrayList<NameValuePair> {

    private static final long serialVersionUID = -6631846409206270206L;

    /**
     * Returns the value of the first pair whose name matches, or null if none matches; a pair with
     * a null name makes equals throw.
     */
    public String getValue(String name) {
        NameValuePair valuePair = null;
        Iterator<NameValuePair> it = this.iterator();
        while (it.hasNext()) {
            NameValuePair pair = it.next();
            if (pair.name.equals(name)) {
                valuePair = pair;
                break;
            }
        }
        if (valuePair != null) {
            return valuePair.value;
        }
        return null;
    }
}
