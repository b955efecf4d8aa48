/*
 * Callback contract that DiagnosticsActivity implements: eight void methods carrying mixed
 * primitive and String parameters. The implementer's parameter names differ from those given here.
 */
package com.normetra.app.live.diagnostics7;

public interface SensorListener {
    void onSensorSnapshot(double zLo, long setUpper, int setUpperLimit, double burstUpper, double stdLower, double stdUpper, double zHi, double gateDrop);

    void onFloatPairChanged(float maskVisibility, float zTol, double specHeight, int specAlpha, int reset, String format, double setLower);

    void onCountChanged(long setUpperLimit, int setLower);

    void onSampleReceived(long setUpper, double zHi, String format, String label, float mask);

    void onLabelChanged(double setLower, String format);

    /**
     * The only callback with no parameters. DiagnosticsActivity answers it with handleTimingEvent,
     * then printStack.
     */
    void onResetRequested();

    void onConfigChanged(int specAlpha, String burstUpper, float maskVisibility, boolean resets, String format, int maskBottom, String cacheKey, int spanReuse, boolean expecting);

    void onPointMoved(float x, float y);
}
