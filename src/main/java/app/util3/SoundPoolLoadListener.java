/*
 * Load-complete listener for one SoundPool. It logs the pool's hash code and the loaded sound ID,
 * then posts a TaskRunnable with mode 4 for the owner and that pool to SoundPoolCache's main
 * handler, 5000 ms later.
 */
package app.util3;

import android.media.SoundPool;

import app.dispatch4.TaskRunnable;

public final class SoundPoolLoadListener implements SoundPool.OnLoadCompleteListener {
    public final SoundPool soundPool;
    public final SoundPoolCache owner;

    public SoundPoolLoadListener(SoundPool soundPool, SoundPoolCache owner) {
        this.soundPool = soundPool;
        this.owner = owner;
    }

    @Override
    public void onLoadComplete(SoundPool pool, int id, int status) {
        Logger2.instance.error(AppUtils.unscramble(""), AppUtils.unscramble("") + soundPool.hashCode() + AppUtils.unscramble("") + id);
        // Runs whatever the load status is, and uses the stored pool instead of the pool argument.
        SoundPoolCache.mainHandler.postDelayed(new TaskRunnable(4, owner, this.soundPool), 5000L);
    }
}
