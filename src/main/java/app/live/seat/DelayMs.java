/*
 * Wraps a millisecond delay as a value. Two instances are equal exactly when their millis match,
 * the hash is Long.hashCode of millis, and toString appends millis and a closing parenthesis to a
 * fixed prefix.
 */
package app.live.seat;

import app.util3.AppUtils;

import collections.MapAppender;

public final class DelayMs {

    public final long millis;

    public DelayMs(long millis) {
        this.millis = millis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DelayMs)) {
            return false;
        }
        return this.millis == ((DelayMs) obj).millis;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.millis);
    }

    @Override
    public final String toString() {
        return MapAppender.append(new StringBuilder().append(AppUtils.unscramble("Qreo=o(IGguRdqtpuipru")), this.millis, ')');
    }
}
