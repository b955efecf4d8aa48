/*
 * Loads the live config after a delay, spreads its parts into local caches, and then preloads gift
 * resources. invokeSuspend is a resumable state machine whose labeled blocks, process and finish,
 * let each resumption jump past steps already done. On Success the config is split into a
 * GiftCatalog, a PrivateRoomThemes list and a StringPair of icons. Non-empty species and themes
 * are written as JSON to KvStore after AppResourceUtils' in-memory copies are cleared, and themes
 * are announced on EventBus. The icon pair replaces AppResourceUtils.cachedConfig and is saved or
 * removed. A Failure caused by a NetException is logged.
 */
package app.live.upload;

import com.normetra.app.live.data.model.privat.PrivateRoomThemeInfo;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.lib_commons.helper.AppResourceUtils;
import com.normetra.lib.wire.publish.NetException;
import app.common.StringPair;
import chatservice.ChatServiceRepository;
import repository.RepositoryHolder;
import app.events5.EventBus;
import events.ThemesUpdatedEvent;
import app.gift.GiftCatalog;
import app.gift.GiftDisplayText;
import gift.GiftSpecie;
import app.gift.GiftSpecieEntry;
import app.gift.LabelledList;
import app.imageload.GlideOptionsFactory;
import app.json.GsonHelper;
import app.chat.BannerInfo;
import app.chat.GiftMessage;
import app.chat.GiftSpecieInfo;
import app.chat.NewUserIcons;
import app.chat.PrivateRoomThemeList;
import app.chat.SuperLuckyGiftConfig;
import app.chat.WinEffectUrls;
import app.lazy.call.PrivateRoomCallMapper;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import app.live.proto.PrivateRoomThemeInfo2;
import app.storage.KvStore;
import model.PrivateRoomThemes;
import app.util3.AppUtils;
import app.util3.Logger2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

// Waits two seconds, then fetches the live config and caches gifts, themes and fans info.
public final class GiftAndThemeLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Resume point of invokeSuspend: 0 before the first call, 1 after the first suspending call, 2
     * after the config fetch, 3 after preloadGiftResources. Any other value is rejected with
     * IllegalStateException.
     */
    public int label;
    /**
     * The view model handed to preloadGiftResources; create copies it into each new instance.
     */
    public final LiveHomeViewModel viewModel;

    public GiftAndThemeLoader(LiveHomeViewModel liveHomeViewModel, kotlin.coroutines.Continuation<? super GiftAndThemeLoader> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = liveHomeViewModel;
    }

    /**
     * Nothing but the view model is captured, so the receiver obj is dropped and only the
     * continuation is carried over.
     */
    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new GiftAndThemeLoader(this.viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((GiftAndThemeLoader) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
    /**
     * Holds the fetched Result2 across the suspension in preloadGiftResources, because the local
     * variable is lost when invokeSuspend returns the suspended marker. The label 3 branch reads
     * it back for the final Failure check.
     */
    public Result2 result;

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons colorList = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Result2 result;
        finish: {
            Object fetched;
            process: {
                // Each nested test picks the resume point. Label 3 jumps to finish, label 2 jumps
                // to process with the delivered config, label 1 falls through to the fetch, and
                // label 0 starts the delay.
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                            }
                            // Restores the Result2 saved before preloadGiftResources suspended;
                            // nothing else from the config is needed after that point.
                            result = this.result;
                            kotlin.ResultKt.throwOnFailure(obj);
                            break finish;
                        }
                        kotlin.ResultKt.throwOnFailure(obj);
                        // On resume at label 2, obj is the value fetchLiveConfig produced while
                        // suspended.
                        fetched = obj;
                        break process;
                    }
                    kotlin.ResultKt.throwOnFailure(obj);
                } else {
                    kotlin.ResultKt.throwOnFailure(obj);
                    // Set before delay so that the resumption after the two seconds starts at the
                    // fetch, not at a second delay.
                    this.label = 1;
                    if (kotlinx.coroutines.DelayKt.delay(2000L, this) == colorList) {
                        return colorList;
                    }
                }
                // The repository comes from the shared RepositoryHolder, so every instance fetches
                // through the same object.
                ChatServiceRepository configRepository = (ChatServiceRepository) RepositoryHolder.repository.getValue();
                // Set before the fetch so that a suspended fetch resumes at label 2 and enters
                // process with the delivered value.
                this.label = 2;
                fetched = configRepository.fetchLiveConfig(this);
                if (fetched == colorList) {
                    return colorList;
                }
            }
            // Reached either directly after a fetch that did not suspend or via break process on
            // resume, so both paths share the processing below.
            result = (Result2) fetched;
            // Only a Success carries a config. A Failure skips all caching and preloadGiftResources and
            // is at most logged at the end.
            if (result instanceof Success) {
                GiftMessage superLuckyGiftConfig = (GiftMessage) ((Success) result).value;
                Logger2 logger2 = Logger2.INSTANCE;
                String logTag = AppUtils.unscramble("MidnoVlMweiea");
                Logger2.log(logTag, AppUtils.unscramble("rrsoiu Letsce") + superLuckyGiftConfig);
                SuperLuckyGiftConfig giftList;
                GiftCatalog giftCatalog;
                // A null config or a missing gift list leaves giftCatalog null. The stored species
                // are then left as they are, and preloadGiftResources receives null.
                if (superLuckyGiftConfig != null && (giftList = superLuckyGiftConfig.getGift()) != null) {
                    Iterable<GiftSpecieInfo> iterable = (Iterable) giftList.getSpecie_icon();
                    // Sized from the source collection when it reports a size, with 10 as the
                    // default otherwise.
                    ArrayList<GiftSpecieEntry> list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (GiftSpecieInfo giftSpecieInfo : iterable) {
                        int value = giftSpecieInfo.getSpecie_type().getValue();
                        GiftSpecie.Companion.getClass();
                        // Maps the wire specie_type to GiftSpecie. For example, 0 and 1 both give
                        // GIFT_SPECIE_TYPE_GOLD_BEANS, 2 gives GIFT_SPECIE_TYPE_SILVER_BEANS, and
                        // 3 gives null, which the next step replaces.
                        GiftSpecie giftSpecie = value != 0 ? value != 1 ? value != 2 ? null : GiftSpecie.GIFT_SPECIE_TYPE_SILVER_BEANS : GiftSpecie.GIFT_SPECIE_TYPE_GOLD_BEANS : GiftSpecie.GIFT_SPECIE_TYPE_GOLD_BEANS;
                        if (giftSpecie == null) {
                            // Unknown type values fall back to the first declared GiftSpecie, so
                            // every icon still yields an entry and the list keeps one entry per
                            // source item.
                            giftSpecie = GiftSpecie.values()[0];
                        }
                        list.add(new GiftSpecieEntry(giftSpecie, giftSpecieInfo.getIcon()));
                    }
                    Iterable<BannerInfo> iterable2 = (Iterable) giftList.getBanners();
                    ArrayList<LabelledList> list2 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                    // Each banner becomes one LabelledList of image URL, upgrade URL and gift ids,
                    // in the source order.
                    for (BannerInfo bannerInfo : iterable2) {
                        list2.add(new LabelledList(bannerInfo.getBanner_img_url(), bannerInfo.getBanner_upgrade_url(), bannerInfo.getGift_ids()));
                    }
                    WinEffectUrls winEffectUrls = giftList.getSound();
                    // Without sound data the catalog carries a null GiftDisplayText; species and
                    // banners are still built.
                    GiftDisplayText giftDisplayText = winEffectUrls != null ? new GiftDisplayText(winEffectUrls.getWonSoundUrl(), winEffectUrls.getBigWonSoundUrl(), winEffectUrls.getCoinsEntrySoundUrl(), winEffectUrls.getWonAnimationUrl(), winEffectUrls.getBigWonAnimationUrl()) : null;
                    giftCatalog = new GiftCatalog(list, list2, giftDisplayText);
                } else {
                    giftCatalog = null;
                }
                PrivateRoomThemeList privateRoomThemeList;
                PrivateRoomThemes privateRoomThemes;
                // The themes follow the same pattern as the gift list: a missing private_room part
                // gives null, and the stored themes are then not touched.
                if (superLuckyGiftConfig != null && (privateRoomThemeList = superLuckyGiftConfig.getPrivate_room()) != null) {
                    Iterable<PrivateRoomThemeInfo2> iterable3 = (Iterable) privateRoomThemeList.getThemeInfoList();
                    ArrayList<PrivateRoomThemeInfo> themeList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                    for (PrivateRoomThemeInfo2 themeInfo : iterable3) {
                        themeList.add(PrivateRoomCallMapper.toThemeInfo(themeInfo));
                    }
                    privateRoomThemes = new PrivateRoomThemes(themeList);
                } else {
                    privateRoomThemes = null;
                }
                NewUserIcons fansInfoHolder;
                StringPair stringPair;
                if (superLuckyGiftConfig != null && (fansInfoHolder = superLuckyGiftConfig.getGame()) != null) {
                    String value = fansInfoHolder.getNew_user_long_icon();
                    String key = fansInfoHolder.getNew_user_short_icon();
                    // The short icon goes in the first slot and the long icon in the second, which
                    // is the reverse of the variable names used here.
                    stringPair = new StringPair(key, value);
                } else {
                    stringPair = null;
                }
                // Only the species part of the catalog is persisted here; banners and sounds reach
                // only preloadGiftResources.
                List<GiftSpecieEntry> list3 = giftCatalog != null ? giftCatalog.getSpecies() : null;
                LiveHomeViewModel liveHomeViewModel = this.viewModel;
                liveHomeViewModel.getClass();
                Collection<GiftSpecieEntry> list4 = (Collection) list3;
                // A null or empty species list skips the whole step, so an empty config never
                // overwrites previously stored species.
                if (!(list4 == null || list4.isEmpty())) {
                    try {
                        AppResourceUtils appResourceUtils = AppResourceUtils.INSTANCE;
                        appResourceUtils.getClass();
                        // The in-memory list is cleared before the save. An exception in either
                        // step is printed and does not stop the theme and icon steps below.
                        AppResourceUtils.appResourceList = null;
                        String json = GsonHelper.toJson(list3);
                        KvStore kvStore = KvStore.INSTANCE;
                        String key = AppUtils.unscramble("aecreo_psrpu");
                        kvStore.getClass();
                        KvStore.save(json, key);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                List<PrivateRoomThemeInfo> list5 = privateRoomThemes != null ? privateRoomThemes.getThemes() : null;
                Collection<PrivateRoomThemeInfo> list6 = (Collection) list5;
                // As with species, an empty theme list leaves both the stored themes and the
                // in-memory copy as they were, and no event is posted.
                if (!(list6 == null || list6.isEmpty())) {
                    try {
                        AppResourceUtils appResourceUtils2 = AppResourceUtils.INSTANCE;
                        appResourceUtils2.getClass();
                        AppResourceUtils.privateRoomThemes = null;
                        String json2 = GsonHelper.toJson(list5);
                        KvStore kvStore2 = KvStore.INSTANCE;
                        String key2 = AppUtils.unscramble("ptoeecameuv_rrosemi_rer_hot");
                        kvStore2.getClass();
                        KvStore.save(json2, key2);
                        Logger2 logger23 = Logger2.INSTANCE;
                        Logger2.log(AppUtils.unscramble("MidnoVlMweiea"), AppUtils.unscramble("nytvifEovrLrefPsst tveenienhtEiaetR"));
                        // Posted only after the save succeeds, so subscribers are notified only
                        // when the stored themes have changed.
                        EventBus.post(new ThemesUpdatedEvent(list5));
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                AppResourceUtils appResourceUtils3 = AppResourceUtils.INSTANCE;
                appResourceUtils3.getClass();
                // Assigned even when null, so a config without icon data clears the in-memory
                // pair.
                AppResourceUtils.cachedConfig = stringPair;
                if (stringPair == null) {
                    // The stored copy is removed as well, keeping storage in step with the null
                    // in-memory value.
                    KvStore.getStorage().removeValueForKey(AppUtils.unscramble("gi_umgoereeasamec_r"));
                    Logger2.INSTANCE.d(AppUtils.unscramble("AsesotRUelcripup"), AppUtils.unscramble("saselmuuGraeloen vRce"));
                } else {
                    Object serialized;
                    try {
                        serialized = GsonHelper.toJson(stringPair);
                    } catch (Throwable th) {
                        // A serialization failure is wrapped as a Result failure instead of being
                        // thrown, so the checks below decide between saving and removing.
                        serialized = kotlin.ResultKt.createFailure(th);
                    }
                    // z is true exactly when toJson returned a String.
                    boolean z = !(serialized instanceof kotlin.Result.Failure);
                    if (z) {
                        KvStore kvStore3 = KvStore.INSTANCE;
                        String key3 = AppUtils.unscramble("gi_umgoereeasamec_r");
                        kvStore3.getClass();
                        KvStore.save((String) serialized, key3);
                    }
                    // If serialization failed, the stored key is removed rather than left holding
                    // an older pair that no longer matches cachedConfig.
                    if (serialized instanceof kotlin.Result.Failure) {
                        KvStore.getStorage().removeValueForKey(AppUtils.unscramble("gi_umgoereeasamec_r"));
                    }
                    Logger2 logger24 = Logger2.INSTANCE;
                    String logTag3 = AppUtils.unscramble("AsesotRUelcripup");
                    // Logs the outcome flag z under the tag built above.
                    LiveEventHandler.appendAndLogBool("sasecaercves oemuRs csGue", new StringBuilder(), z, logger24, logTag3);
                }
                // Saved before label 3 is set and the call is made, so a resumption after
                // preloadGiftResources still has the Result2 for the final check.
                this.result = result;
                this.label = 3;
                // Receives null when the config had no gift list; the species cache has already
                // been written by this point.
                if (LiveHomeViewModel.Companion.preloadGiftResources(liveHomeViewModel, giftCatalog, this) == colorList) {
                    return colorList;
                }
            }
        }
        // A Success reaches here too, and for it this check does nothing. A Failure with a cause
        // other than NetException ends silently.
        if (result instanceof Failure) {
            Throwable th2 = ((Failure) result).cause;
            if (th2 instanceof NetException) {
                NetException netException = (NetException) th2;
                Logger2 logger25 = Logger2.INSTANCE;
                String logTag4 = AppUtils.unscramble("MidnoVlMweiea");
                GlideOptionsFactory.logNetError("rrsreee Lourc: trois", new StringBuilder(), netException, logger25, logTag4);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
