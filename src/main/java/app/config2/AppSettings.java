/*
 * Holds one public mutable static string that any caller may read or replace.
 */
package app.config2;

import app.util3.AppUtils;

public final class AppSettings {

    public static String currentValue = AppUtils.unscramble("");
}
