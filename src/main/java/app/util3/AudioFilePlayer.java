/*
 * Plays a sound through the shared SoundPoolCache. playRemoteAudio checks a stored on/off flag,
 * looks up the locally cached file for a URL and hands it to playAudioFile. playAudioFile plays
 * that file when it exists and otherwise loads a bundled raw resource. File playback is queued as
 * a SoundPlayTask on SoundPoolCache's main-thread handler.
 */
package app.util3;

import com.normetra.app.live.R;

import app.support.Analytics;
import app.core.App;
import app.live.dispatch.RoomUtils;
import app.storage.KvStore;
import kotlin.text.StringsKt;

import java.io.File;

/**
 * Audio playback from a local file, with a bundled fallback sound.
 */
public final class AudioFilePlayer {

    public static void playAudioFile(File soundFile, int fallbackRawResId) {
        if (soundFile != null && soundFile.exists()) {
            Logger2.instance.debug(AppUtils.unscramble("SLSParuulecdarouognenMpyok"), AppUtils.unscramble("") + soundFile.getAbsolutePath());

            SoundPoolCache soundPool = SoundPoolCache.factory.getInstance(App.instance);

            String path = soundFile.getAbsolutePath();
            // The key comes from the path's hashCode, so the same path always gives the same key,
            // and two paths with equal hash codes share one.
            String soundKey = AppUtils.unscramble("") + path.hashCode();

            Logger2.instance.debug(AppUtils.unscramble(""), "" + path + "" + soundKey);
            final SoundPlayTask playTask = new SoundPlayTask(soundKey, soundPool, new PathLoader(path), 0, 1.0f);
            SoundPoolCache.mainHandler.post(playTask);
        } else {
            Logger2.instance.debug(AppUtils.unscramble("SLSParuulecdarouognenMpyok"), AppUtils.unscramble("") + (soundFile != null ? soundFile.getAbsolutePath() : null));

            SoundPoolCache soundPool = SoundPoolCache.factory.getInstance(App.instance);
            // A null or missing file lands here, and the fallback resource goes to loadResource
            // directly instead of through a posted task.
            SoundPoolCache.loadResource(soundPool, fallbackRawResId);
        }
    }

    public static void playRemoteAudio(String remoteUrl) {
        if (!isAudioEnabled()) {
            return;
        }

        if (StringsKt.isBlank(remoteUrl)) {
            return;
        }

        File audioFile = Analytics.cachedFile(remoteUrl);

        RoomUtils.logPrefixed("", remoteUrl, Logger2.instance, AppUtils.unscramble("SLSParuulecdarouognenMpyok"));

        // Remote audio always falls back to this bundled raw sound when no cached file exists for
        // the URL.
        int resId = R.raw.njf;
        playAudioFile(audioFile, resId);
    }

    public static boolean isAudioEnabled() {
        // The flag defaults to true, so audio plays until the stored value is set to false.
        boolean enabled = KvStore.INSTANCE.getBooleanOrDefault(AppUtils.unscramble("supsoon_de_nl"),
                true);
        Logger2.instance.debug(AppUtils.unscramble("SLSParuulecdarouognenMpyok"), "" + enabled);
        return enabled;
    }
}
