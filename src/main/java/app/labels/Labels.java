/*
 * Holds a non-final static default text, set from AppUtils.unscramble at class load and
 * reassignable at run time.
 */
package app.labels;

import app.util3.AppUtils;

public final class Labels {
    public static String defaultText = AppUtils.unscramble("");
}
