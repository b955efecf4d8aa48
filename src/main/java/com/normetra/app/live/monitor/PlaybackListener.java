/*
 * Declares two callbacks: a duration update and a volume update carrying zone arguments.
 */
package com.normetra.app.live.monitor;

public interface PlaybackListener {
	public void onDurationChanged(long duration);
	public void onVolumeChanged(String zoneName, double zoneCount, boolean avTransport);
}
