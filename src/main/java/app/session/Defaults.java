/*
 * One public, mutable static string, set from AppUtils.unscramble when the class loads.
 */
package app.session;

import app.util3.AppUtils;

public final class Defaults {

    public static String DEFAULT_TEXT = AppUtils.unscramble("");
}
