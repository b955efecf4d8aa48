package app.rtc2;

import io.agora.rtc2.RtcEngine;

/**
 * Holds the engine that RtcStreamController's audio mixing goes through (startAudioMixing); the
 * controller builds one for each configured engine, as it does AudioEffectHolder. The
 * constructor accepts null, and mixing then does nothing.
 */
public final class AudioMixer {
    public final RtcEngine engine;

    public AudioMixer(RtcEngine engine) {
        this.engine = engine;
    }
}
