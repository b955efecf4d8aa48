/*
 * Extends OrderEventReporter only to add one int constant, zero.
 */
package app.mtp.constants;

import app.pay7.OrderEventReporter;

public final class DefaultConstants extends OrderEventReporter {

    public static final int DEFAULT_VALUE = 0;

}
