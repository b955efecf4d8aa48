/*
 * Mutable nanosecond time value. Arithmetic either updates this instance in place (add, subtract,
 * the setters) or writes into a caller-supplied result (addTo, subtractTo), letting callers reuse
 * objects.
 */
package app.audio2;

import app.marker.Marker;
import timing.TimeValue;

public final class Timestamp implements TimeValue, Marker {

    public static final Timestamp ZERO = new Timestamp(0);
    public volatile long nanos;

    public Timestamp(long nanos) {
        this.nanos = nanos;
    }

    public static Timestamp fromMillis(long millis) {
        return new Timestamp(millis * 1000000);
    }

    /**
     * Leaves this unchanged; result may be this or timestamp, because the other value is read
     * before result is written.
     */
    public final void addTo(Timestamp timestamp, Timestamp result) {
        long other = timestamp.nanos;
        result.nanos = nanos + other;

    }

    public final void add(Timestamp timestamp) {
        nanos += timestamp.nanos;
    }

    /**
     * Compares nanos only, so any two Timestamps holding the same value are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Timestamp) {
            return nanos == ((Timestamp) obj).nanos;
        }
        return false;
    }

    public final long toMillis() {
        // Integer division truncates toward zero: 1,999,999 ns gives 1 ms and -1,500,000 ns gives
        // -1.
        return (nanos / 1000) / 1000;
    }

    public final boolean isPositive() {
        return nanos > 0;
    }

    public final long toMicros() {
        return nanos / 1000;
    }

    /**
     * Inclusive here and in isAtOrAfter; isBefore and isAfter are strict.
     */
    public final boolean isAtOrBefore(Timestamp timestamp) {
        return nanos <= timestamp.nanos;
    }

    public final boolean isAtOrAfter(Timestamp timestamp) {
        return nanos >= timestamp.nanos;
    }

    public final boolean isNegative() {
        return nanos < 0;
    }

    public final void subtractTo(Timestamp timestamp, Timestamp result) {
        long other = timestamp.nanos;
        result.nanos = nanos - other;
    }

    /**
     * Replaces the value rather than adding to it; setMillis does likewise, so 3 ms becomes
     * 3,000,000 ns.
     */
    public final void setMicros(long micros) {
        nanos = micros * 1000;
    }

    public final boolean isAfter(Timestamp timestamp) {
        return nanos > timestamp.nanos;
    }

    public final void subtract(Timestamp timestamp) {
        nanos -= timestamp.nanos;
    }

    public final void setMillis(long millis) {
        nanos = millis * 1000000;
    }


    public final boolean isBefore(Timestamp timestamp) {
        return nanos < timestamp.nanos;
    }

    @Override
    public final String toString() {
        return Long.toString(this.nanos);

    }
}
