package app.domain;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import kotlin.Pair;

/**
 * Orders Pair objects by their second element. A second element that is not a Long throws
 * ClassCastException.
 */
public final class LongValueComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        Long i1 = (Long) ((Pair) o1).getSecond();
        Long i2 = (Long) ((Pair) o2).getSecond();
        return ComparisonsKt.compareValues(i1, i2);
    }
}
