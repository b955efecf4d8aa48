/*
 * Static, app-wide settings. maxRetries is fixed at -1 in the static block, and debugEnabled is
 * the only field that can be changed at run time.
 */
package app.settings;

import app.util3.AppUtils;

public final class Config {

    public static final int maxRetries;

    public static final String apiKey = AppUtils.unscramble("");

    public static final String appSecret = AppUtils.unscramble("");

    public static boolean debugEnabled = true;

    static {
        maxRetries = -1;
    }
}
