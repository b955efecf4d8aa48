/*
 * Implementations supply items() as a Kotlin Sequence; getCount walks it fully on each call.
 */
package app.collections2;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public interface Countable<T> {
    // Counts the items, failing once the count overflows int.
    default int getCount() {
        int i = 0;
        for (Iterator<?> iterator = items().iterator(); iterator.hasNext(); ) {
            iterator.next();
            i++;
            // i turns negative after Integer.MAX_VALUE items, and throwCountOverflow then throws.
            if (i < 0) {
                CollectionsKt.throwCountOverflow();
                throw null;
            }
        }
        return i;
    }

    Sequence<T> items();
}
