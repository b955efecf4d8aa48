/*
 * Calls a two-argument function with each key and value of a map, in the order the map's entry-set
 * iterator yields them.
 */
package app.ui2;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapUtils
{
    public static final void forEachEntry(final AbstractMap map, final kotlin.jvm.functions.Function2 action) {
        final Iterator<Map.Entry> iterator = ((Set<Map.Entry>) map.entrySet()).iterator();
        while (iterator.hasNext()) {
            final Map.Entry entry = iterator.next();
            action.invoke(entry.getKey(), entry.getValue());
        }
    }
}
