/*
 * Holds one string constant, set once at class initialization from AppUtils.unscramble.
 */
package app.util5;

import app.util3.AppUtils;

public final class Constants2 {
    public static final String label = AppUtils.unscramble("_UCIORTEON");
}
