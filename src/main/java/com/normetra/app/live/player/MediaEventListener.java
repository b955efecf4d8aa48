/*
 * Declares nine void callbacks that take only primitive and String arguments, if any;
 * PlayerActivity implements them all and answers each with its own helper calls.
 */
package com.normetra.app.live.player;

public interface MediaEventListener{

	void onScaleChanged(float f);

	void onResumed(float f,int n,boolean b,String str,long l,int n2,String str2);

	void onSpeedChanged(int n,boolean b);

	void onPaused();

	void onAspectChanged(float f,float f2,int n,String str,boolean b);

	void onCodecChanged(String str,int n);

	void onPositionChanged(double d,long l,long l2);

	void onChapterChanged(int n,float f,int n2,String str,float f2,int n3,float f3);

	void onVolumeMuted(float f);
}
