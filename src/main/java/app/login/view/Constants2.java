/*
 * Holds one shared static string produced by AppUtils.unscramble.
 */
package app.login.view;

import app.util3.AppUtils;

public final class Constants2 {

    public static String EMPTY = AppUtils.unscramble("");
}
