/*
 * Loads gift and resource settings from JSON stored in KvStore into static caches, and keeps a map
 * from key to StringPair in a StateFlow. The getters getAppResource, getCachedConfig,
 * getPrivateRoomThemes and getGiftDisplayText parse their stored JSON only while their cache is
 * empty. They log any parse failure and otherwise return the cached value. refreshResources sends
 * the stored version to ResourceRepository, publishes the returned items to resourceFlow, and
 * saves the page and its cursor. getResourceByKey reads that flow without waiting, while
 * getResourceSuspend suspends until the flow holds a map. Within this class only refreshResources
 * fills the flow.
 */
package com.normetra.app.live.lib_commons.helper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.normetra.app.live.data.model.privat.PrivateRoomThemeInfo;
import com.normetra.app.live.diagnostics.LiveEventHandler;

import app.gift.GiftDisplayText;
import app.gift.GiftSpecieEntry;
import app.gift.LabelledList;
import app.json.GsonHelper;
import logging.LogHelper;
import app.live.model.Result2;
import app.live.model.Success;
import app.pagination.CursorPage;
import app.pagination.StringPair;
import repository.RepositoryHolder;
import repository.ResourceRepository;
import app.storage.KvStore;
import app.util3.AppUtils;
import app.util3.Logger2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AppResourceUtils {
    /**
     * Cache for getCachedConfig, null until a stored value parses. Its type is
     * app.common.StringPair, not the app.pagination.StringPair held in resourceFlow.
     */
    public static app.common.StringPair cachedConfig;
    /**
     * Cache for getGiftDisplayText. It stays null until a parse assigns a non-null result.
     */
    public static GiftDisplayText giftDisplayText;
    public static final AppResourceUtils INSTANCE = new AppResourceUtils();
    /**
     * Cache for getAppResource. Nothing in this class clears it, so once parsed, later changes to
     * the stored JSON are not seen.
     */
    public static List<GiftSpecieEntry> appResourceList;
    public static List<LabelledList> slResourceList;
    /**
     * Cache for getPrivateRoomThemes. An empty list counts as not loaded and causes a fresh parse
     * on the next call.
     */
    public static List<PrivateRoomThemeInfo> privateRoomThemes;
    /**
     * Resource map keyed by each StringPair's first field. A null value means nothing has been
     * published yet, and both readers below rely on that.
     */
    public static final MutableStateFlow<Map<String, StringPair>> resourceFlow;

    /**
     * Returns the GiftSpecieEntry whose type code equals i, or null if the list cannot be loaded
     * or no entry matches. An i of zero or below is treated as 1, so getAppResource(0) and
     * getAppResource(-5) both look up code 1.
     */
    public static GiftSpecieEntry getAppResource(int i) {
        if (i <= 0) {
            i = 1;
        }
        // A failed parse leaves appResourceList null, so the next call tries again.
        if (appResourceList == null) {
            try {
                KvStore kvStore = KvStore.instance;
                String obf = AppUtils.unscramble("aecreo_psrpu");
                String string = kvStore.getString(obf);
                if (string == null) {
                    string = AppUtils.unscramble("");
                }
                appResourceList = (List<GiftSpecieEntry>) new Gson().fromJson(string, new AppResourceUtils$getAppResourceList$1().getType());
            } catch (Exception e) {
                Logger2 l = Logger2.instance;
                String tag = AppUtils.unscramble("AsesotRUelcripup");
                LogHelper.logWithMessage("gpuir Rc :eLopserreAretots", new StringBuilder(), e, l, tag);
            }
        }
        List<GiftSpecieEntry> list = appResourceList;
        if (list != null) {
            // Linear scan: if codes repeat, the first matching entry in stored order is returned.
            for (GiftSpecieEntry entry : list) {
                if (entry.getType().getCode() == i) {
                    return entry;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Returns the cached config, parsing it through GsonHelper only when a stored string exists.
     * With no stored string, or after a parse error that is logged, it returns null, and the next
     * call retries.
     */
    public static app.common.StringPair getCachedConfig() {
        app.common.StringPair cached = cachedConfig;
        if (cached != null) return cached;
        
        try {
            KvStore kv = KvStore.instance;
            String key = AppUtils.unscramble("gi_umgoereeasamec_r");
            String jsonStr = kv.getString(key);
            // Unlike the other getters there is no fallback string here: a missing key skips
            // parsing and leaves the cache null.
            if (jsonStr != null) {
                Lazy g = GsonHelper.gsonLazy;
                cachedConfig = (app.common.StringPair) GsonHelper.fromJsonType(jsonStr, new TypeToken< app.common.StringPair>() {
                }
            );
                Logger2.instance.d(AppUtils.unscramble("AsesotRUelcripup"), AppUtils.unscramble("gmo eGssdReeuceecearctu"));
            }
        } catch (Exception e) {
            Logger2 l = Logger2.instance;
            String tag = AppUtils.unscramble("AsesotRUelcripup");
            LiveEventHandler.appendAndLogError("gmo uteerarlefecGiusa Re", new StringBuilder(), e, l, tag);
        }
        return cachedConfig;
    }

    /**
     * Returns the theme list, parsing the stored JSON whenever the cache is null or empty. On a
     * parse error it returns null rather than the old cache, which the failed parse leaves
     * unchanged.
     */
    public static List getPrivateRoomThemes() {
        List<PrivateRoomThemeInfo> list = privateRoomThemes;
        if (list == null || list.isEmpty()) {
            try {
                KvStore kvStore = KvStore.instance;
                String obf = AppUtils.unscramble("ptoeecameuv_rrosemi_rer_hot");
                String string = kvStore.getString(obf);
                if (string == null) {
                    string = AppUtils.unscramble("");
                }
                privateRoomThemes = (List<PrivateRoomThemeInfo>) new Gson().fromJson(string, new TypeToken< List<? extends PrivateRoomThemeInfo>>() {
                }.getType());
            } catch (Exception e) {
                Logger2 l = Logger2.instance;
                String tag = AppUtils.unscramble("AsesotRUelcripup");
                LogHelper.logWithMessage("giRhir voeeete tos:mraterLmorTP", new StringBuilder(), e, l, tag);
                return null;
            }
        }
        return privateRoomThemes;
    }

    /** getPrivateRoomThemes in the typed form that the private-room settings read. */
    public static List<PrivateRoomThemeInfo> getThemeList() {
        return (List<PrivateRoomThemeInfo>) getPrivateRoomThemes();
    }

    /**
     * Parses the stored display text once and then serves it from the cache. A parse error is
     * logged and leaves the cache null, so the next call retries.
     */
    public static GiftDisplayText getGiftDisplayText() {
        GiftDisplayText cached = giftDisplayText;
        if (cached != null) return cached;
        
        try {
            KvStore kv = KvStore.instance;
            String json = kv.getString(AppUtils.unscramble("suecosl_ersru_don"));
            if (json == null) json = AppUtils.unscramble("");
            giftDisplayText = (GiftDisplayText) new Gson().fromJson(json, new TypeToken< GiftDisplayText>() {}.getType());
            // The debug line appends the parsed object, so its toString appears in the log.
            Logger2.instance.d(AppUtils.unscramble("AsesotRUelcripup"), AppUtils.unscramble("gSRrldueuosRclsSsteorn euedoeoScn=u") + giftDisplayText);
        } catch (Exception e) {
            Logger2 l = Logger2.instance;
            String tag = AppUtils.unscramble("AsesotRUelcripup");
            LogHelper.logWithMessage("gSRrr os :uuolceeroSretden", new StringBuilder(), e, l, tag);
        }
        return giftDisplayText;
    }

    /**
     * Non-suspending lookup. It returns null both before any map is published and when the key is
     * absent, so callers cannot tell these apart. getResourceSuspend waits for loading instead.
     */
    public static StringPair getResourceByKey(String key) {
        Map<String, StringPair> map = resourceFlow.getValue();
        return map == null ? null : map.get(key);
    }

    /**
     * Suspending lookup of key in resourceFlow that waits with FlowKt.first until a non-null map
     * appears. It runs as a state machine: label 0 is the first entry, label 1 is the resume after
     * first delivers the map, and any other label throws.
     */
    public final Object getResourceSuspend(String key, Continuation<? super StringPair> continuation) {
        // Holds the suspended state of this call
        final class GetResourceContinuation extends ContinuationImpl {
            public Object result;
            public int label;
            /**
             * The key is saved here because the resume call below passes null as its key argument.
             */
            public String key;

            public GetResourceContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Setting the top bit marks a resume, so the entry check reuses this object
                // instead of wrapping it in a new one.
                label |= 0x80000000;
                return AppResourceUtils.this.getResourceSuspend(null, this);
            }
        }
        GetResourceContinuation cont;
        l1: {
            // Reuse the continuation when resuming, clearing the resume flag
            if ((Object) continuation instanceof GetResourceContinuation) {
                cont = (GetResourceContinuation) (Object) continuation;
                int label = cont.label;
                if ((label & 0x80000000) != 0) {
                    // Subtracting Integer.MIN_VALUE clears the top bit and keeps the state, for
                    // example 0x80000001 becomes 1.
                    cont.label = label - Integer.MIN_VALUE;
                    break l1;
                }
            }
            cont = new GetResourceContinuation(continuation);
        }
        Object result = cont.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = cont.label;
        StringPair missing = null;
        Map map;
        if (label != 0) {
            if (label != 1) {
                // Any label other than 0 or 1 means the continuation reached an unexpected state.
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            key = cont.key;
            // Rethrows if the suspended wait ended in failure.
            ResultKt.throwOnFailure(result);
            map = (Map) result;
        } else {
            ResultKt.throwOnFailure(result);
            MutableStateFlow flow = AppResourceUtils.resourceFlow;
            map = (Map) flow.getValue();
            if (map == null) {
                // Wait until the resources have been loaded
                AppResourceUtils$IsLoadedPredicate predicate = new AppResourceUtils$IsLoadedPredicate(2, null);
                // Key and label must be stored before calling first, because a suspension returns
                // at once and the resume depends on both.
                cont.key = key;
                cont.label = 1;
                result = FlowKt.first(flow, predicate, cont);
                // If first completes without suspending, execution continues here with its result.
                if (result == suspended) {
                    return suspended;
                }
                map = (Map) result;
            }
        }
        // A key missing from the loaded map still yields null.
        return map != null ? (StringPair) map.get(key) : missing;
    }

    /**
     * Fetches resources for the version stored in KvStore, using -1 when none is stored. A cursor
     * equal to that version means nothing is saved, and the flow is only filled from the cached
     * page if it is still null. A different cursor replaces the map and stores both the cursor and
     * the page. Results that are not Success leave the flow and storage untouched.
     */
    public final Object refreshResources(Continuation<? super Unit> continuation) {
        // Holds the suspended state of this call
        final class RefreshContinuation extends ContinuationImpl {
            public Object result;
            public int label;
            /**
             * Kept across suspension so the returned cursor can be compared with the version that
             * was sent.
             */
            public long version;

            public RefreshContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                return AppResourceUtils.this.refreshResources(this);
            }
        }
        RefreshContinuation cont;
        l1: {
            // Reuse the continuation when resuming, clearing the resume flag
            if ((Object) continuation instanceof RefreshContinuation) {
                cont = (RefreshContinuation) (Object) continuation;
                int label = cont.label;
                if ((label & 0x80000000) != 0) {
                    cont.label = label - Integer.MIN_VALUE;
                    break l1;
                }
            }
            cont = new RefreshContinuation(continuation);
        }
        Object result = cont.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = cont.label;
        long version;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            version = cont.version;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            KvStore kvStore = KvStore.instance;
            String versionKey = AppUtils.unscramble("aecr_puear_nsspv_oerilol");
            // -1 is used when no version has been stored yet.
            version = KvStore.getLongWithDefault(versionKey, -1L);
            ResourceRepository repo = (ResourceRepository) RepositoryHolder.repository.getValue();
            // Saved before the call so a suspended fetch resumes at label 1 with the version
            // intact.
            cont.version = version;
            cont.label = 1;
            result = repo.fetchResources(version, cont);
            if (result == suspended) {
                return suspended;
            }
        }
        Result2 response = (Result2) result;
        if (response instanceof Success) {
            CursorPage page = (CursorPage) ((Success) response).value;
            // The page cursor serves as the resource version.
            long pageVersion = page.getCursor();
            int minCapacity = 16;
            MutableStateFlow<Map<String, StringPair>> flow = AppResourceUtils.resourceFlow;
            // For example, stored version 42 and cursor 42 keep the current data, while cursor 43
            // replaces the map and stores 43.
            if (pageVersion == version) {
                // Same version as stored: only fill the flow from the cached copy if still empty
                if (flow.getValue() == null) {
                    KvStore kvStore = KvStore.instance;
                    String cacheKey = AppUtils.unscramble("aecls__erlruapop");
                    String fallback = AppUtils.unscramble("{}");
                    String json = KvStore.getStringOrDefault(cacheKey, fallback);
                    // The cached JSON is the whole CursorPage written below, so only its items are
                    // read back.
                    Iterable<StringPair> cached = (Iterable) new Gson().fromJson(json, CursorPage.class).getItems();
                    // Capacity is mapCapacity of the item count, or of 10 when the count is
                    // unknown, with 16 as the minimum.
                    int capacity = MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(cached, 10));
                    int initialCapacity = capacity >= 16 ? capacity : minCapacity;
                    // LinkedHashMap keeps item order. For a repeated first value, the key stays in
                    // its first position but holds the last item.
                    Map map = new LinkedHashMap<>(initialCapacity);
                    for (Object item : cached) {
                        map.put(((StringPair) item).first, item);
                    }
                    flow.setValue(map);
                }
                // Returning here avoids rewriting an unchanged version and page.
                return Unit.INSTANCE;
            }
            Iterable<StringPair> items = (Iterable) page.getItems();
            int capacity = MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
            int initialCapacity = capacity >= 16 ? capacity : minCapacity;
            Map map = new LinkedHashMap<>(initialCapacity);
            for (Object item : items) {
                map.put(((StringPair) item).first, item);
            }
            // The flow is updated before the KvStore writes, so waiting readers see the new map
            // first.
            flow.setValue(map);
            KvStore kvStore = KvStore.instance;
            String versionKey = AppUtils.unscramble("aecr_puear_nsspv_oerilol");
            // The cursor becomes the version sent on the next refresh, and the full page becomes
            // the cached copy read back when versions are equal.
            Long boxedVersion = new Long(page.getCursor());
            KvStore.putValue(boxedVersion, versionKey);
            KvStore.putValue(GsonHelper.toJson(page), AppUtils.unscramble("aecls__erlruapop"));
        }
        return Unit.INSTANCE;
    }

    static {
        // Starts null, so getResourceSuspend waits and getResourceByKey returns null until a map
        // is published.
        resourceFlow = StateFlowKt.MutableStateFlow(null);
    }

}
