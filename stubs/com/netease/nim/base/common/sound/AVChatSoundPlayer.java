package com.netease.nim.base.common.sound;

import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Stand-in for the IM SDK's call sound player, which no registry serves: one shared player that
 * rings on the ring stream with the platform's tone generator until it is stopped. Called members only.
 */
public final class AVChatSoundPlayer {
    public enum RingerTypeEnum {
        CONNECTING,
        RING
    }

    private static final AVChatSoundPlayer INSTANCE = new AVChatSoundPlayer();

    private ToneGenerator toneGenerator;

    public static AVChatSoundPlayer instance() {
        return INSTANCE;
    }

    /** Rings for the given type when both the notification and the sound setting are on; a ring already going is replaced. */
    public synchronized void play(RingerTypeEnum type, boolean notificationsOn, boolean soundOn) {
        stop();
        if (!notificationsOn || !soundOn) {
            return;
        }
        toneGenerator = new ToneGenerator(AudioManager.STREAM_RING, ToneGenerator.MAX_VOLUME);
        toneGenerator.startTone(type == RingerTypeEnum.RING ? ToneGenerator.TONE_SUP_RINGTONE : ToneGenerator.TONE_SUP_DIAL);
    }

    public synchronized void stop() {
        if (toneGenerator != null) {
            toneGenerator.stopTone();
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
