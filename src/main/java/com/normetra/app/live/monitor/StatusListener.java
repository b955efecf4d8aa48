/*
 * Declares eight void status callbacks, from bare reset or stop signals to media-event and error
 * reports with up to seven arguments; MonitorService implements every one alongside
 * PlaybackListener.
 */
package com.normetra.app.live.monitor;

public interface StatusListener {
	public void onPositionChanged(long position);
	public void onMediaEvent(final String eventName, boolean userAction, int errorCode, boolean inMainThread, String additionalMessage, boolean recovered, boolean avTransport);
	public void onBufferingChanged(boolean buffering);
	public void onReset();
	public void onRateChanged(int packetCount, double elapsed, long bytes);
	public void onSeekCompleted(long p, int state);
	public void onErrorReported(boolean badMarks, long positionMS, double markCount, boolean batchInProgress, String appRaised, boolean inMainThread);
	public void onStop();
}
