package app.info;

import app.identity.Logger;

/**
 * The log tag of the pay SDK's order checks (PayProcessor reads it before it reports an order).
 */
public final class PayDebugLogs {
    public static final Logger.LogTag logTag = new Logger.LogTag("PayDebugLogs");
}
