/*
 * Value object around one int, with equality and hash based only on that int. Instances with equal
 * values are interchangeable as map keys.
 */
package app.call.state;

import app.util3.AppUtils;

public final class CoinUpdateEvent {
    public final int value;

    public CoinUpdateEvent(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CoinUpdateEvent)) return false;
        CoinUpdateEvent that = (CoinUpdateEvent) other;
        // Only the int is compared, so CoinUpdateEvent(5) equals any other CoinUpdateEvent(5).
        return value == that.value;
    }

    @Override
    public final int hashCode() {
        // The hash is the int itself, so a value of 7 hashes to 7.
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.unscramble("CpE(giittesdndovnncne=aeahoUC"));
        sb.append(value);
        sb.append(')');
        return sb.toString();
    }
}
