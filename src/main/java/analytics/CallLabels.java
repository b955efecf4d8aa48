/*
 * Holds one constant label, resolved once when the class loads.
 */
package analytics;

import app.util3.AppUtils;

public final class CallLabels {
    public static final String LABEL = AppUtils.unscramble("Clacen");
}
