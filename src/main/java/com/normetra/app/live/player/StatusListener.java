/*
 * Declares nine void callbacks for track, title, quality, playback start, status reset, buffer
 * progress, playback error, seek completion and volume changes. PlayerActivity implements each of
 * them with helper calls that use fixed arguments, so values passed here, such as errorCode or
 * acceptablePercent, do not reach its logic.
 */
package com.normetra.app.live.player;

public interface StatusListener{

	void onTrackChanged(long startTime,float deviation,String text,int frameCount);

	void onTitleChanged(String text,float deviation);

	void onQualityChanged(int duration,int frameCount,double fps,boolean interlaced,float deviation,boolean interlaced2);

	void onPlaybackStarted(double fps,int aspectRatio,long startTime,double bitrateMbps);

	void onStatusReset();

	void onBufferProgress(float deviation,boolean interlaced,int aspectRatio,double fps,float deviation2,int frameCount);

	void onPlaybackError(long droppedFrames,int errorCode,String text,int frameCount,boolean interlaced,double acceptablePercent);

	void onSeekCompleted(float deviation,long startTime,double fps,String text,long endTime,double acceptablePercent);

	void onVolumeChanged(boolean acceptablePercent,long startTime,double fps,float deviation,float deviation2,float deviation3,int aspectRatio,float deviation4);

}
