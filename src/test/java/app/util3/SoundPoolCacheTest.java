package app.util3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.SoundPool;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SoundPoolCacheTest {

    @Test
    public void anEarlierLoadInTheSamePoolStillPlaysWhenItCompletes() {
        SoundPoolCache cache = new SoundPoolCache(RuntimeEnvironment.getApplication());
        new SoundPlayTask("first", cache, new PathLoader("/first.mp3"), 0, 1f).run();
        new SoundPlayTask("second", cache, new PathLoader("/second.mp3"), 0, 1f).run();
        SoundPool pool = cache.getLoadedSounds().get("first").getPool();
        assertEquals(pool, cache.getLoadedSounds().get("second").getPool());

        ShadowSoundPool shadow = shadowOf(pool);
        shadow.notifyPathLoaded("/first.mp3", true);
        shadow.notifyPathLoaded("/second.mp3", true);
        assertTrue(shadow.wasPathPlayed("/first.mp3"));
        assertTrue(shadow.wasPathPlayed("/second.mp3"));
    }

    @Test
    public void playGivesPriorityAndVolumeTheirOwnArguments() {
        SoundPoolCache cache = new SoundPoolCache(RuntimeEnvironment.getApplication());
        SoundPool pool = cache.getPoolBuilder().build();
        SoundPoolCache.CachedSound sound = new SoundPoolCache.CachedSound(pool.load("/gift.mp3", 1), pool);
        SoundPoolCache.play(sound, 1, 0.5f);

        List<ShadowSoundPool.Playback> played = shadowOf(pool).getPathPlaybacks("/gift.mp3");
        assertEquals(1, played.size());
        assertEquals(new ShadowSoundPool.Playback(sound.getSoundId(), 0.5f, 0.5f, 1, 0, 1f), played.get(0));
    }
}
