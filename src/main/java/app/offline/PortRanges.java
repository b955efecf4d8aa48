/*
 * One shared closed progression from 8000 through 8999 with step 1, covering 1000 values.
 */
package app.offline;

public final class PortRanges {
    public static final kotlin.ranges.IntProgression portRange = kotlin.ranges.IntProgression.Companion.fromClosedRange(8000, 8999, 1);
}
