/*
 * LiveRoomState variant with no state: every PlainActionC equals every other, the hash is a
 * constant and toString returns one fixed string, with INSTANCE as the shared copy.
 */
package app.live.model4;

import app.util3.AppUtils;

public final class PlainActionC implements LiveRoomState {

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlainActionC)) return false;
        return true;
    }

    public int hashCode() {
        return 1256808323;
    }

    public String toString() {
        return AppUtils.unscramble("Reeovm");
    }

    public static final PlainActionC INSTANCE = new PlainActionC();
}
