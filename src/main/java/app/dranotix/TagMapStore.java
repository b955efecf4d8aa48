/*
 * Static helpers for the call-rebate action config and a stored tag map. fetchConfig returns the
 * cached ActionConfigList when there is one. Otherwise it asks the config repository for the
 * call-rebate scene, caches the value on Success, logs any Failure that is not a cancellation, and
 * returns whatever is cached, which is null after a first failed fetch. loadTagMap reads a JSON
 * string from DefaultConfig and parses it into a map. It falls back to a new empty LinkedHashMap
 * when the key is missing, when parsing throws, or when parsing yields null.
 */
package app.dranotix;

import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;

import app.config3.DefaultConfig;
import app.json.GsonHelper;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import app.muser.ActionConfigList;
import app.muser.SceneList;
import app.muser.UserActionScene;
import app.prefs2.MmkvStore;
import app.remoteconfig.ConfigRepositories;
import muser.MuserRepository;
import app.util3.AppUtils;
import app.util3.Logger2;
import collections.MapAppender;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.Job;

public final class TagMapStore {
    /**
     * Set only after a successful fetch and never cleared in this class, so every later
     * fetchConfig call returns it without a request.
     */
    public static ActionConfigList cachedConfig;
    public static kotlinx.coroutines.Job cachedSettings;
    public static final TagMapStore instance = new TagMapStore();

    public static final Serializable fetchConfig(TagMapStore tagMapStore, Continuation continuation) {
        tagMapStore.getClass();
        ResumeContinuation resumeContinuation;
        // reuse the caller's continuation when this call is being resumed
        reuse: {
            if (continuation instanceof ResumeContinuation) {
                resumeContinuation = (ResumeContinuation) continuation;
                int state = resumeContinuation.state;
                // The high bit marks a resumed call. Subtracting it restores the saved state so
                // the resume branch runs.
                if ((state & Integer.MIN_VALUE) != 0) {
                    resumeContinuation.state = state - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            resumeContinuation = new ResumeContinuation(tagMapStore, continuation);
        }
        Object obj = resumeContinuation.result;
        Serializable serializable = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = resumeContinuation.state;
        if (i != 0) {
            if (i == 1) {
                ResultKt.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            if (cachedConfig != null) {
                return cachedConfig;
            }
            MuserRepository configRepository = ConfigRepositories.get();
            // Requests only the call-rebate scene and passes an empty ByteString as the second
            // argument.
            SceneList sceneList = new SceneList(Collections.singletonList(UserActionScene.USER_ACTION_SCENE_CALL_REBATE), okio.ByteString.EMPTY);
            resumeContinuation.getClass();
            // The state is set before the call so a suspended fetch resumes into the state 1
            // branch with its Result2.
            resumeContinuation.state = 1;
            obj = configRepository.fetch(sceneList, resumeContinuation);
            if (obj == serializable) {
                return serializable;
            }
        }
        Result2 result2 = (Result2) obj;
        if (result2 instanceof Success) {
            ActionConfigList actionConfigList = (ActionConfigList) ((Success) result2).value;
            Logger2.logger.d(AppUtils.unscramble("DeLSgloouerTlbtmoeiaac"), AppUtils.unscramble("geinssUtfcecierosouAcCstn  g") + actionConfigList);
            cachedConfig = actionConfigList;
        }
        if (result2 instanceof Failure) {
            Throwable th = ((Failure) result2).cause;
            // Failures caused by a CancellationException are not logged. Every other cause is
            // appended to a log line.
            if (!(th instanceof CancellationException)) {
                Logger2 logger = Logger2.logger;
                String tag = AppUtils.unscramble("DeLSgloouerTlbtmoeiaac");
                MapAppender.append("geinfrUtfieciuroeoaAlCstn  g", new StringBuilder(), th, logger, tag);
            }
        }
        // On failure this returns the earlier cache, which is still null unless a previous call
        // succeeded.
        return cachedConfig;
    }

    public static final Map loadTagMap(TagMapStore tagMapStore) {
        tagMapStore.getClass();
        MmkvStore store = DefaultConfig.INSTANCE;
        store.getClass();
        // A null default means a missing key goes straight to the empty-map branch.
        String string = store.getString(AppUtils.unscramble("kaau_engctorye__td"), null);
        Map map;
        if (string != null) {
            try {
                // The anonymous TypeToken subclass keeps the generic Map<String, Object> type, so
                // Gson can parse into that exact type.
                map = (Map) GsonHelper.fromJsonType(string, new TypeToken<Map<String, Object>>() {});
                if (map == null) {
                    map = new LinkedHashMap();
                }
            } catch (Exception e) {
                map = new LinkedHashMap();
            }
        } else {
            map = new LinkedHashMap();
        }
        return map;
    }
}
