/*
 * Adds a zero DEFAULT_TYPE constant to OrderEventReporter.
 */
package pay.gplay.base;

import app.pay7.OrderEventReporter;

public final class GPlayBase extends OrderEventReporter {
    public static final int DEFAULT_TYPE = 0;
}
