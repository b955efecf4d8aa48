/*
 * A two-method void callback contract for status reports and scroll offsets, implemented by
 * DiagnosticsActivity.
 */
package com.normetra.app.live.diagnostics7;

public interface StatusListener {
    void onStatusReported(String format, long setUpper, float mask, int high, long cacheCount);

    void onScrollOffset(float maskVisibility, boolean dropLast, float stdUpper, float stdLower, float burstUpper, boolean paddingGuard);
}
