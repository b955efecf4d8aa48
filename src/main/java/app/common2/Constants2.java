/*
 * Two string constants, each computed once at class load through AppUtils.unscramble.
 */
package app.common2;

import app.util3.AppUtils;

public final class Constants2 {
    public static final String EMPTY_VALUE = AppUtils.unscramble("");
    public static final String EMPTY_KEY = AppUtils.unscramble("");
}
