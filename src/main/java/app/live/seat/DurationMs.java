/*
 * Wraps a millisecond duration as a value. Equality compares only millis, hashCode uses
 * Long.hashCode(millis), and toString writes a fixed prefix followed by millis and ')'.
 */
package app.live.seat;

import app.util3.AppUtils;

import collections.MapAppender;

public final class DurationMs {

    public final long millis;

    public DurationMs(long millis) {
        this.millis = millis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DurationMs)) {
            return false;
        }
        return this.millis == ((DurationMs) obj).millis;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.millis);
    }

    @Override
    public final String toString() {
        return MapAppender.append(new StringBuilder().append(AppUtils.unscramble("Att(pcvqIpRuIgceeoeir=nd")), this.millis, ')');
    }
}
