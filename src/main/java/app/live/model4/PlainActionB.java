/*
 * Fieldless LiveRoomState variant used through INSTANCE; any two PlainActionB objects are equal,
 * share one constant hash and print the same fixed label.
 */
package app.live.model4;

import app.util3.AppUtils;

public final class PlainActionB implements LiveRoomState {

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlainActionB)) return false;
        return true;
    }

    public int hashCode() {
        return 1308478460;
    }

    public String toString() {
        return AppUtils.unscramble("Save");
    }

    public static final PlainActionB INSTANCE = new PlainActionB();
}
