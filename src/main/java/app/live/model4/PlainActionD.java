/*
 * Singleton LiveRoomState without fields, reached through INSTANCE; class alone decides equality,
 * with a constant hash and a fixed string from AppUtils.unscramble.
 */
package app.live.model4;

import app.util3.AppUtils;

public final class PlainActionD implements LiveRoomState {

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlainActionD)) return false;
        return true;
    }

    public int hashCode() {
        return -923798084;
    }

    public String toString() {
        return AppUtils.unscramble("Show");
    }

    public static final PlainActionD INSTANCE = new PlainActionD();
}
