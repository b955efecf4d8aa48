/*
 * Wraps a millisecond timestamp as a value. equals compares millis only, hashCode is
 * Long.hashCode(millis), and toString builds a fixed prefix, then millis, then a closing
 * parenthesis.
 */
package app.live.seat;

import app.util3.AppUtils;

import collections.MapAppender;

public final class TimestampMs {

    public final long millis;

    public TimestampMs(long millis) {
        this.millis = millis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimestampMs)) {
            return false;
        }
        return this.millis == ((TimestampMs) obj).millis;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.millis);
    }

    @Override
    public final String toString() {
        return MapAppender.append(new StringBuilder().append(AppUtils.unscramble("CepgIaur=r(rRpodpGtsueo")), this.millis, ')');
    }
}
