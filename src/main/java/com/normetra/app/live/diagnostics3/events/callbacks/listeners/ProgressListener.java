/*
 * Declares six void progress callbacks whose arguments range from a single long to six mixed
 * values. Three pass only numbers, and the others add text, with two of those also carrying a
 * boolean.
 */
package com.normetra.app.live.diagnostics3.events.callbacks.listeners;

public interface ProgressListener {
	public void onRatioChanged(float ratio, double recvImgDist);
	public void onPageUpdated(int dim, long milli, int count, int occurrenceTotal, float movingAverage, String current);
	public void onStepCompleted(int indentColor, String line, String message, double dtValue, int order, boolean music);
	public void onProgressMade(long progressApi, float prefToggleCount, String gCtsInfo, boolean value);
	public void onSpeedChanged(long speed, float description);
	public void onTotalChanged(long total);
}
