/*
 * Value object wrapping one int, compared and hashed by that int alone. Two instances holding the
 * same value are equal and land in the same hash bucket.
 */
package app.call.state;

import app.util3.AppUtils;

public final class BaseMessage {
    public final int value;

    public BaseMessage(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BaseMessage)) return false;
        BaseMessage that = (BaseMessage) other;
        return value == that.value;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so a value of 42 hashes to 42.
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The label text comes from AppUtils.unscramble on every call, followed by the int and a
        // closing parenthesis.
        sb.append(AppUtils.unscramble("ArltnvcvatlLd(nUeheep=veeEeol"));
        sb.append(value);
        sb.append(')');
        return sb.toString();
    }
}
