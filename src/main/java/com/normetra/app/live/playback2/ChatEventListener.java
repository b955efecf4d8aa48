/*
 * Declares the chat-side callbacks that EventCallbackService implements alongside
 * StreamEventListener and UiEventListener. Each method receives event values as parameters and
 * returns nothing, so the implementer decides what a call does.
 */
package com.normetra.app.live.playback2;

public interface ChatEventListener {
    public void onTrackLoaded(long frequency, String chatId, String message, int upChatPort, String downChatAddress, String downChatPort);

    public void onSessionResumed(int i, long l, long l1, boolean bl, float f, double d, int i1, String str);

    void onSeekCompleted(boolean isSeekRestored, double seekPos, String seekDelay, double savedPosition);

    /**
     * The service answers this by calling reportTimeCheck with a constant and ignores the long
     * argument.
     */
    public void onTimeTick(long l);

    void onPlayerReady(long playerId, String remoteIp, int remoteTcpPort, float decoderBufferCapacity, long decoderInputBufferQueueCapacity, String videoPath, boolean isHighQualityVideo, String audioPath,
                       boolean isHighQualityAudio);

    void onDataSync(int i, String str, double d, String str1);
}
