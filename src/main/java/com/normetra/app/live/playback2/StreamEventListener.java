/*
 * Declares the stream-side callbacks that EventCallbackService implements; each passes event
 * values as parameters and returns nothing. The service's handlers read none of these parameters
 * and instead call its own helpers with constants, so the parameter names here carry no behaviour.
 */
package com.normetra.app.live.playback2;

public interface StreamEventListener {

    void onFrameUpdate(long frameId, int frameNumber, String frameType, double x, double y, int height, int width);

    void onBufferProgress(String bufferType, float bufferSize, long bufferQueueLength, String bufferId, String mode, int timeOut, boolean isBufferLoaded, int bufferId2, float bufferSize2);

    public void onQualityChanged(float f, String str, float f1);

    public void onNetworkChanged(double d, boolean bl);

    public void onMuteToggled(boolean bl, boolean bl1, int num);

    public void onStreamEnded(long l, double d, float f, String str, boolean bl, long startTime, String type, int status);

    public void onFrameRendered(String str, long l, double d, int i, long l1, int i1, float f, double d1);

    void onSubtitleChanged(double subtitleStartTime, int subtitleId, double de, String subtitleText, double v);

}
