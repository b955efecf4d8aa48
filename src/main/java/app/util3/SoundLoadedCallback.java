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
        if (status == 0 && id == expectedId) {
            owner.play(request, priority, volume);
        } else {
            Logger2.error(AppUtils.unscramble(""), "" + id + "" + status);
        }
    }
}
