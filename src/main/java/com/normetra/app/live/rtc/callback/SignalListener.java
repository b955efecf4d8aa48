/*
 * Declares callbacks for a warning message and for a stream timeout carrying several measured
 * values.
 */
package com.normetra.app.live.rtc.callback;

public interface SignalListener {
    void reportWarning(String text);
    void reportStreamTimeout(double amount, boolean flag, int count, double otherAmount, boolean otherFlag, double lastAmount, int otherCount, String text);
}
