/*
 * Adapts a two-argument Kotlin function into a raw Comparator by taking the int value of the
 * Number the function returns.
 */
package app.chat2;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class ComparatorAdapter implements Comparator {
    public final Function2 function;

    public ComparatorAdapter(Function2 function) {
        this.function = function;
    }

    public final int compare(Object left, Object right) {
        return (((Number) this.function.invoke(left, right)).intValue());
    }
}
