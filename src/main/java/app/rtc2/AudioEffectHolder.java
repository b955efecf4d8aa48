/*
 * Wraps one Agora IAudioEffectManager in a public final field that the constructor sets once.
 */
package app.rtc2;

import io.agora.rtc2.IAudioEffectManager;

public final class AudioEffectHolder {
    public final IAudioEffectManager audioEffectManager;

    public AudioEffectHolder(IAudioEffectManager IAudioEffectManager) {
        this.audioEffectManager = IAudioEffectManager;
    }
}
