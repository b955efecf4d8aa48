package app.util3;

import android.media.SoundPool;

public final class SoundLoadedCallback implements SoundPool.OnLoadCompleteListener {
    public final int expectedId;
    public final SoundPoolCache owner;
    public final SoundPoolCache.CachedSound request;
    public final int priority;
    public final float volume;

    public SoundLoadedCallback(int expectedId, SoundPoolCache owner, SoundPoolCache.CachedSound request, int priority, float volume) {
        this.expectedId = expectedId;
        this.owner = owner;
        this.request = request;
        this.priority = priority;
        this.volume = volume;
    }

    @Override
    public void onLoadComplete(SoundPool pool, int id, int status) {
        Logger2.instance.debug(AppUtils.unscramble(""), "" + id + "" + status);
        SoundPoolCache.CachedSound loaded = id == expectedId ? request : null;
        // A pool keeps only the callback of its latest load, so an earlier load in the same pool
        // that completes here is found among the cached sounds by its pool and ID.
        if (loaded == null) {
            for (SoundPoolCache.CachedSound sound : owner.getLoadedSounds().values()) {
                if (sound.getPool() == pool && sound.getSoundId() == id) {
                    loaded = sound;
                    break;
                }
            }
        }
        if (status == 0 && loaded != null) {
            owner.play(loaded, priority, volume);
        } else {
            Logger2.error(AppUtils.unscramble(""), "" + id + "" + status);
        }
    }
}
