/*
 * Exposes one integer constant, DEFAULT, which is assigned 0 during class initialization.
 */
package reflect;

import app.util3.AppUtils;

public final class Defaults {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        "GE#".concat(AppUtils.unscramble("RclesUlftiet"));
    }
}
