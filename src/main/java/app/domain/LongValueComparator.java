package app.domain;

import comparison.Comparisons;

import java.util.Comparator;

import runtime.Pair2;

/**
 * Orders Pair2 objects by their second element. A second element that is not a Long throws
 * ClassCastException.
 */
public final class LongValueComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        Long i1 = (Long) ((Pair2) o1).getSecond();
        Long i2 = (Long) ((Pair2) o2).getSecond();
        return Comparisons.compareValues(i1, i2);
    }
}
