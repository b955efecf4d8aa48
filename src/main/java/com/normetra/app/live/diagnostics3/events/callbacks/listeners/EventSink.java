/*
 * Declares a seven-method listener contract with no return values. One method signals a boolean
 * enabled state, and one signals completion with no arguments. The other five pass groups of
 * numeric, text and boolean values to the implementer.
 */
package com.normetra.app.live.diagnostics3.events.callbacks.listeners;

public interface EventSink {
	public void onEnabledChanged(boolean enabled);
	public void onFinished();
	public void onEventDetails(double ratio, long commitTimestamp, String mySelectedItem, String txtCommand, String rangeAsString, boolean requestIsUnique, float duration);
	public void onLabelUpdated(String itemDetail, float bufSize);
	public void onRecordSent(String mLtPrev, boolean imagePath, String destPath, long totalToProcess, int hueKindHue, double intensityProgress, float proportionS, boolean mListener);
	public void onMetricsReported(float mDigit, long SourceUrlLength, long mSortMode, double restPortProfileMode, float frameHeight, String point, long mYAdjData, float accum);
	public void onCountChanged(int params_Buf, long time, float bytesPerMs, boolean sent, int srcHumidity);
}
