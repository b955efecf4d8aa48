/*
 * Declares nine void callbacks for buffering, bitrate, shuffle, repeat-mode and similar changes
 * that carry primitive and String values; PlayerActivity implements all of them, each with helper
 * calls that ignore the passed values.
 */
package com.normetra.app.live.player;

public interface PlaybackListener{

	void onShuffleChanged(double d,long l,long l2,double d2,String str,String str2,double d3,long l3);

	void onDurationChanged(float f);

	void onNetworkStateChanged(boolean b,boolean b2,boolean b3,boolean b4,float f);

	void onCaptionChanged(float f,String str,long l,String str2,int n,int n2,long l2,long l3);

	void onBufferingEnded();

	void onMetadataLoaded(String str,long l,boolean b,long l2,double d);

	void onRepeatModeChanged(long l,boolean b,boolean b2,long l2,boolean b3,float f,String str,float f2);

	void onSubtitleReceived(String str,long l,double d);

	void onBitrateChanged(boolean b,long l,boolean b2);

}
