/*
 * Adapts a two-argument Kotlin function to a Java Comparator: compare passes both objects to the
 * function and uses its numeric result as an int.
 */
package app.dispatch;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class FunctionComparator implements Comparator {
    public final Function2 function;

    public FunctionComparator(PriorityComparator priorityComparator) {
        this.function = priorityComparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((Number) this.function.invoke(obj, obj2)).intValue();
    }
}
