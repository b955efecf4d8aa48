/*
 * Stateless LiveRoomState singleton: INSTANCE is the shared value, equals holds for any
 * PlainActionA, hashCode is a fixed constant and toString returns a fixed label.
 */
package app.live.model4;

import app.util3.AppUtils;

public final class PlainActionA implements LiveRoomState {

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlainActionA)) return false;
        return true;
    }

    public int hashCode() {
        return -1435921095;
    }

    public String toString() {
        return AppUtils.unscramble("Clacen");
    }

    public static final PlainActionA INSTANCE = new PlainActionA();
}
