/*
 * Bridge command that turns a request into a GameSoundModel and hands it to a SoundListener. It
 * reads a sound key, a count and an optional data map. When ResourceManager.debugMode is on and
 * the offline resource for this appId and key is cached, the cached file path is used. handle
 * returns null after notifying the listener.
 */
package app.bridge6;

import com.normetra.lib.game.model.status.GameSoundModel;
import com.normetra.lib.offline_resource.model.CacheStatus;
import com.normetra.lib.offline_resource.model.ResourceInfo;

import app.game.callback.SoundListener;
import app.game.loader.LogFacade;
import app.imageload.GlideOptionsFactory;
import app.offline.ResourceManager;
import app.offline.support.OfflineResourceUtils;
import app.util3.AppUtils;

import kotlin.coroutines.Continuation;

import java.util.Map;

public final class PlaySoundCommand implements BridgeCommand {
    public static final String NAME = AppUtils.unscramble("puaoilAdy");
    /**
     * Used together with the sound key to look up the offline resource.
     */
    public final String appId;
    public final SoundListener callback;
    public final String tag;

    public PlaySoundCommand(String str, SoundListener soundListener) {
        this.appId = str;
        this.callback = soundListener;
        this.tag = PlaySoundCommand.class.getSimpleName();
    }

    @Override
    public String name() {
        return NAME;
    }

    @Override
    public Object handle(Map<?, ?> map, Continuation<? super Map<?, ?>> continuation2) {
        Long l;
        Object obj = null;
        LogFacade.instance.d(this.tag, GlideOptionsFactory.concatMap("bf987", map));
        Object obj2 = map != null ? map.get(AppUtils.unscramble("sUnudlor")) : null;
        String str2 = AppUtils.unscramble("");
        String str = obj2 instanceof String ? (String) obj2 : null;
        if (str == null) {
            str = str2;
        }
        Object obj3 = map != null ? map.get(AppUtils.unscramble("tiesm")) : null;
        // Only a Long is accepted; an Integer or any other type falls back to the default count of
        // 1.
        if (obj3 instanceof Long) {
            l = (Long) obj3;
        } else {
            l = null;
        }
        // The narrowing cast keeps the low 32 bits, so a value beyond int range wraps; for
        // example, 4294967297 becomes 1.
        int longValue = l != null ? (int) l.longValue() : 1;
        Object obj4 = map != null ? map.get(AppUtils.unscramble("data")) : null;
        // A value that is not a Map leaves map2 null.
        if (obj4 instanceof Map) {
            obj = obj4;
        }
        Map map2 = (Map) obj;
        String str3 = null;
        // An empty key skips the lookup, so the model gets an empty first argument and a null
        // second one.
        if (str.length() > 0) {
            if (ResourceManager.debugMode) {
                ResourceInfo networkResource = OfflineResourceUtils.getNetworkResource(this.appId, str);
                // Only a CACHED status supplies a path; a missing resource or any other status
                // keeps str3 null.
                if ((networkResource != null ? networkResource.getCacheStatus() : null) == CacheStatus.CACHED) {
                    str3 = networkResource.getFilePath();
                }
            }
        }
        // When no cached path was found, the first argument falls back to the sound key and the
        // second is null.
        GameSoundModel gameSoundModel = new GameSoundModel(str3 == null ? str : str3, str3, longValue, map2);
        this.callback.onGameSound(gameSoundModel);
        return null;
    }
}
