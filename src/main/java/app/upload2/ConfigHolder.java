/*
 * Holds a single shared string constant, computed once when the class loads.
 */
package app.upload2;

import app.util3.AppUtils;

public final class ConfigHolder {
   public static final String EMPTY = AppUtils.unscramble("");
}
