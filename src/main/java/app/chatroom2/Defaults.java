/*
 * Holds one int constant, DEFAULT_INDEX, set to zero in the static initializer.
 */
package app.chatroom2;

import app.util3.AppUtils;

/**
 * Default constant holder.
 */
public final class Defaults {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        AppUtils.unscramble("");
    }
}
