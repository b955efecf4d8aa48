/*
 * Backs the live home screen: it keeps a badge count (unread recent sessions plus one red-dot
 * entry) as the UI state, and on each refreshData call it starts a batch of network and cache
 * loads in viewModelScope. Results leave through LiveData fields, flows and a buffered channel
 * that screens observe, while companion helpers write config pieces into KvStore, LiveState and
 * runwayConfig. refreshData registers the online-status observer and the CacheStore callbacks, and
 * onCleared unregisters them, so the two calls pair up. checkHideSocialElements suspends until the
 * review-version request started by refreshData has stored a value.
 */
package app.live.upload

import app.util3.AppConfig
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.anchor.util.AnchorConfigHelper
import app.api.FormBodyHolder
import app.base.BaseViewModel
import app.bridge4.UserProfile
import app.call.state.StateEvent
import app.chat.compose.ChatUtils
import app.chat.msg.CacheStore
import app.chat.msg.ItemsCallback
import app.chat.msg.UserListCallback
import app.chat.session.RecentSessionSync
import app.support.CommonHelpers
import app.download2.DownloadTask
import app.events5.EventBus
import androidx.lifecycle.asFlow
import app.gift.GiftCatalog
import app.json.GsonHelper
import app.camera.dispatch.FieldAppender
import app.live.dispatch.toStateHolder
import app.live.api2.LiveApi
import app.live.notify3.LoginStateObserver
import app.config2.LiveState
import app.module.ModuleConfig
import app.module.ModuleManager
import app.flowstate.FlowHolder
import app.settings2.TimeoutSettings
import app.device.AppUtils2
import app.flowops.FlowSeed
import app.storage.KvStore
import app.upload2.SafetyChecker
import app.util3.ActivityStack
import app.util3.AppUtils
import app.util3.KeyCodes
import app.util3.Logger2 as Logger
import app.util3.MapValueFlow
import app.util3.RedDotStore
import app.util3.ResourceLogger
import app.util3.ToastUtils
import com.bumptech.glide.Glide
import com.normetra.app.live.DatingApplication
import com.normetra.app.live.R
import com.normetra.app.live.internal.dialog.PermissionDialogs
import com.normetra.app.live.lib_commons.helper.AppResourceUtils
import com.normetra.app.live.lib_commons.model.AnchorConfigData
import com.normetra.app.live.lib_commons.model.GiftRunwayConfig
import com.normetra.app.live.lib_commons.model.RankUpdateDateConfig
import com.normetra.app.live.lib_commons.model.RechargePopConfig
import com.normetra.app.live.lib_commons.model.ReviewVersion
import com.normetra.app.live.lib_commons.model.ShowUseConfig
import com.normetra.app.live.lib_commons.model.SpecialSubConf
import com.normetra.app.live.lib_commons.model.UserConfigData
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.lib_commons.model.live.PunishBanLiveInfo
import com.normetra.app.live.lib_commons.model.reddot.RedDotData
import logging.LogAppender
import com.netease.nim.base.common.NimHelper
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * Live home view model.
 */
class LiveHomeViewModel : BaseViewModel<HomeUiState>() {

    /**
     * refreshData publishes this single shared instance, with a count of 0, while loading.
     */
    val loadingState = HomeUiState(0)

    val punishBanLiveInfo = FlowSeed<PunishBanLiveInfo>(0)

    val moduleSupported = MutableLiveData<Boolean>()

    val liveEntryFlag = MutableLiveData<Boolean>()

    val userInfo = MutableLiveData<UserInfo>()

    val visibilityFlag = MutableLiveData<Boolean>()

    val statusText = MutableLiveData<String>()

    val anchorConfigLiveData = MutableLiveData<AnchorConfigData>()

    val userConfigLiveData = MutableLiveData<UserConfigData>()

    /** The two configs under the names that the tab fragments and MultiClickListener read. */
    @JvmField
    val anchorConfig = anchorConfigLiveData
    @JvmField
    val userConfig = userConfigLiveData

    /**
     * Built on the first .value read, with no locking. Every later applyGiftRunwayConfig call then
     * writes into the same TimeoutSettings prefs.
     */
    val runwayConfig: Lazy<TimeoutSettings> = lazy(LazyThreadSafetyMode.NONE) { TimeoutSettings() }

    val userListCount = MutableLiveData<Int>()

    /** Whether the last heartbeat of ReportSubmitter succeeded. */
    @JvmField
    val reviewPassed = MutableLiveData<Boolean>()

    /** Set true once SuccessFlagUpdater's request succeeds. */
    @JvmField
    val roomReady = MutableLiveData<Boolean>()

    /**
     * With a BUFFERED capacity, senders do not suspend until the default buffer fills. events is
     * the same channel under a second name, not a copy.
     */
    @JvmField
    val eventChannel = Channel<Any>(Channel.BUFFERED)

    val events = eventChannel

    /** Updates [userListCount] with the size of the list reported by [CacheStore]. */
    val userListCallback = object : UserListCallback {
        // Only the size is kept. A list of 7 entries sets userListCount to 7. Because this uses
        // setValue, CacheStore must call it on the main thread.
        override fun onUsers(list: ArrayList<*>) {
            userListCount.value = list.size
        }
    }

    val itemCount = MutableLiveData<Int>()

    /** Updates [itemCount] with the size of the list reported by [CacheStore]. */
    val itemsCallback = object : ItemsCallback {
        // Same rule as userListCallback: a list of 3 items sets itemCount to 3, and the call must
        // come on the main thread.
        override fun onItems(list: ArrayList<*>) {
            itemCount.value = list.size
        }
    }

    /** NIM online status observer. */
    val loginStateObserver = LoginStateObserver {
        // The toast appears only when the activity stack is empty. The log line records the
        // hasActivities flag in both cases.
        val context: Context = DatingApplication.instance
        val hasActivities = ActivityStack.activities.isNotEmpty()
        if (!hasActivities) {
            ToastUtils.showShort(context.getString(R.string.t9_))
        }
        FieldAppender.appendAndLog(
            "koy,gd  auknkibrubcc =ntmoi", StringBuilder(), hasActivities,
            AppUtils.unscramble("MidnoVlMweiea")
        )
    }

    /**
     * Tag list flow, built from the anchor config for interviewees and from the user config otherwise.
     */
    val anchorLiveState: StateFlow<List<*>> by lazy {
        // The interviewee check runs once, on the first read of the lazy property. A later role
        // change does not switch the source.
        val isAnchor = CommonHelpers.isInterviewee()
        val flow: Flow<List<*>> = if (isAnchor) {
            ImContactsTagFlow(anchorConfigLiveData.asFlow())
        } else {
            ContactsTagFlow(userConfigLiveData.asFlow())
        }
        // The list starts empty. The upstream config flow stays active for 5 seconds after the
        // last collector leaves, so a quick resubscribe does not restart it.
        flow.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = emptyList<Any?>()
        )
    }

    /** UserInfoSync emits the fetched profile here. */
    @JvmField
    val userEvents = MutableSharedFlow<UserInfo>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * userEvents has no replay and a buffer of one that drops the oldest entry. Emitting never
     * suspends, a collector that subscribes late misses earlier profiles, and a slow collector
     * sees only the newest one.
     */
    val anchorEvents: SharedFlow<UserInfo> = userEvents.asSharedFlow()

    init {
        // Unread count of recent sessions plus the red dot count, published as the UI state
        viewModelScope.launch {
            // combine emits only after both sources have emitted at least once. For example, 3
            // unread sessions and a red dot with num 2 give 5; a null red dot counts as 0, giving
            // 3.
            val flow = combine(
                RecentSessionSync.unreadCount,
                MapValueFlow(RedDotStore.redDotsFlow, AppUtils.unscramble("rieeosastgm_alne"))
            ) { s: Int, d: RedDotData? -> (s + (d?.num ?: 0)) }
            flow.collect {
                // viewModelScope runs on the main dispatcher, so setting the LiveData value
                // directly is allowed here. A new emission replaces loadingState.
                liveData.value = HomeUiState(it)
            }
        }
    }

    /**
     * Filled by the review-version request in refreshData; checkHideSocialElements waits on it.
     */
    val reviewVersion = FlowSeed<ReviewVersion>(0)

    override fun onCleared() {
        Logger.info(AppUtils.unscramble("MidnoVlMweiea"), AppUtils.unscramble("oaneelr Cd") + this)
        // Passing false detaches loginStateObserver and nulls both CacheStore callbacks, so the
        // store no longer points at this view model's callbacks.
        registerAuthObserversInternal(false)
    }

    override fun refreshData() {
        Logger.info(AppUtils.unscramble("MidnoVlMweiea"), AppUtils.unscramble("otnIi n ") + this)
        // The loading state shows until the combined badge flow emits again.
        liveData.value = loadingState
        SafetyChecker.fetchCountry()
        // The user-info fetch runs in its own coroutine, concurrently with the calls below;
        // refreshData does not wait for it.
        viewModelScope.launch(block = FetchUserInfo(this@LiveHomeViewModel, null) as suspend CoroutineScope.() -> Unit)
        // Each refresh re-registers. The CacheStore fields are plain assignments, so repeated
        // calls replace the callbacks rather than stacking them.
        registerAuthObserversInternal(true)
        ModuleConfig.ModuleConfigBuilder(ModuleManager.shared).initialized = false
        moduleSupported.postValue(ModuleManager.isSupported(DatingApplication.instance))
        val useNewParam = PermissionDialogs.needsSpecialPermission()
        // The permission check picks which config key is read.
        val eventKey = AppUtils.unscramble(if (useNewParam) "arkoeahc_anw" else "uasa_rweek")
        val config = AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("nwmekiaa_"))
        // If the fetched config lacks the key, the default of true is what gets copied into the
        // settings store.
        val cWf = config.getBoolean(eventKey, true)
        AppUtils2.getSettings().putBoolean(
            AppUtils.unscramble("dlaawbea_ksei"), cWf
        )
        val profileService = ChatUtils.getJointService(UserProfile::class.java)
        // The server-time sync starts only when the profile service reports it is enabled;
        // otherwise nothing is launched.
        if (profileService.isEnabled) {
            viewModelScope.launch(block = ServerTimeSync(profileService, null) as suspend CoroutineScope.() -> Unit)
        }
        // Review version request, stored in reviewVersion
        val fetchReviewSwitch = FlowHolder(
            LiveApi.service.isReviewVersion(FormBodyHolder.emptyFormBody), reviewVersion
        )
        // Each request below follows the same order: wrap the API call, attach its handler to the
        // holder's data, then launch it in viewModelScope.
        fetchReviewSwitch.data.observe(null, ReviewVersionAction)
        fetchReviewSwitch.launch(viewModelScope)
        val cacheRedDot = toStateHolder(LiveApi.service.listRedDots(FormBodyHolder.emptyFormBody))
        cacheRedDot.data.observe(null, RedDotCacheUpdater)
        cacheRedDot.launch(viewModelScope)
        viewModelScope.launch(block = GiftAndThemeLoader(this@LiveHomeViewModel, null) as suspend CoroutineScope.() -> Unit)
        viewModelScope.launch(block = ResourceCleaner(2, null) as suspend CoroutineScope.() -> Unit)
        val dailyTaskRequest = toStateHolder(LiveApi.service.getDailyTaskStatus(FormBodyHolder.emptyFormBody))
        dailyTaskRequest.data.observe(null, DailyTaskEntranceAction)
        dailyTaskRequest.launch(viewModelScope)
        // The network status report gets its own coroutine, so refreshData returns without waiting
        // for it.
        viewModelScope.launch { reportNetworkStatus() }
    }

    /**
     * Loads the remote config for [scene] (the photo wall's filter panel) through [ConfigLoader], which spreads it into
     * the stores and this view model. A user config that the load brought (ConfigLoader keeps it in AppConfig) is
     * handed to userConfigLiveData, which the panel's config updater follows; a failed load keeps the old one.
     */
    suspend fun loadConfig(scene: String) {
        // The config is captured first so that a reference check after loading can tell whether
        // the load replaced it.
        val before = AppConfig.configFlow.value
        ConfigLoader(scene, this).loadConfigs()
        // !== compares references. If the load left the same object or a null value in place,
        // nothing is posted. postValue is allowed from any thread, which suits a suspend caller.
        AppConfig.configFlow.value?.takeIf { it !== before }?.let { userConfigLiveData.postValue(it) }
    }

    fun getAnchorConfig(): MutableLiveData<AnchorConfigData> {
        return anchorConfigLiveData
    }

    /**
     * Whether social elements should be hidden.
     * Suspends until the review version is present.
     */
    suspend fun checkHideSocialElements(): Boolean {
        // Waits for the first non-null review version. If refreshData never ran, this suspends
        // until the caller's coroutine is cancelled.
        val review = reviewVersion.asFlow().filterNotNull().first()
        // Both must hold: the review version's flag and the key-group check. Either one false
        // gives false.
        val cc = review.hideSocialElementsVersion() && KeyCodes.isSpecialKeyGroup()
        LogAppender.logConcat(
            "gHoEnr iimeeelVtctnasdsSoeeislI", StringBuilder(), cc, Logger,
            AppUtils.unscramble("MidnoVlMweiea")
        )
        return cc
    }

    /**
     * Registers or unregisters the online status observer and the [CacheStore] callbacks.
     */
    fun registerAuthObserversInternal(register: Boolean) {
        // The safe call means that when the auth observer is null, only the CacheStore callbacks
        // change.
        NimHelper.authServiceObserver()?.observeOnlineStatus(loginStateObserver, register)
        CacheStore.userListCallback = if (register) userListCallback else null
        CacheStore.itemsCallback = if (register) itemsCallback else null
    }

    companion object {
        /**
         * Caches the gift groups and display texts, then after a delay preloads their images
         * and queues their resources for download.
         */
        suspend fun preloadGiftResources(
            instance: LiveHomeViewModel,
            data: GiftCatalog?
        ) {
            // A null catalog logs and returns at once, with no delay and no caching.
            if (data == null) {
                Logger.error(
                    AppUtils.unscramble("MidnoVlMweiea"),
                    AppUtils.unscramble("cSLGgileuftuukinpishtlc yc far e")
                )
                return
            }
            Logger.error(
                AppUtils.unscramble("MidnoVlMweiea"),
                AppUtils.unscramble("cSLGTdeufehc arhuicte=apyrk") + Thread.currentThread().name
            )
            val groups = data.groups
            // Groups are cached only when non-empty. Any exception from serializing or storing is
            // printed and swallowed, so the info block below still runs.
            if (groups != null && groups.isNotEmpty()) {
                try {
                    AppResourceUtils.slResourceList = null
                    KvStore.putValue(GsonHelper.toJson2(groups), AppUtils.unscramble("snrrb_cnoaur_lesee"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            data.info?.let {
                try {
                    AppResourceUtils.giftDisplayText = null
                    KvStore.putValue(GsonHelper.toJson2(it), AppUtils.unscramble("suecosl_ersru_don"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The delay suspends for 5 seconds before any preload. Cancelling the calling
            // coroutine during it ends the method with nothing downloaded.
            delay(5000L)
            val logs = ArrayList<DownloadTask>()
            // Each group yields at most one download task and one image preload. Example: subtitle
            // "x" with a blank title adds one task and skips Glide.
            data.groups?.let { items ->
                for (item in items) {
                    // A super lucky background: its title holds the image URL (as the gift
                    // streamer reads it) and its subtitle the resource URL.
                    val resourceUrl = item.subtitle
                    if (resourceUrl != null && !resourceUrl.isBlank()) {
                        logs.add(DownloadTask(resourceUrl, AppUtils.unscramble("s_uiregtpf")))
                    }
                    val imageUrl = item.title
                    if (imageUrl != null && !imageUrl.isBlank()) {
                        Glide.with(DatingApplication.instance).load(imageUrl).preload()
                    }
                }
            }
            // The five info fields are checked in order, adding up to five download tasks; null or
            // blank fields are skipped.
            data.info?.let { info ->
                for (item in listOf(info.title, info.subtitle, info.label, info.hint, info.footer)) {
                    if (item != null && !item.isBlank()) {
                        logs.add(
                            DownloadTask(
                                item,
                                AppUtils.unscramble("s_uiregtpf")
                            )
                        )
                    }
                }
            }
            // Tasks are enqueued before resetState, and only when at least one was collected.
            if (logs.isNotEmpty()) {
                Logger.info(
                    AppUtils.unscramble("MidnoVlMweiea"),
                    AppUtils.unscramble("cSLGb lceyeodpiioufdhkwrgencaau nt")
                )
                ResourceLogger.enqueueLogs(logs)
                ResourceLogger.resetState()
            }
        }

        /**
         * Caches a list to local storage.
         */
        fun cacheList(instance: LiveHomeViewModel, data: List<*>) {
            // An empty list returns early, so the previously cached value stays in KvStore.
            if (data.isEmpty()) return
            try {
                KvStore.putValue(GsonHelper.toJson2(data), AppUtils.unscramble("rcnma_m_rioao"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun applyRoomConfig(instance: LiveHomeViewModel, config: RechargePopConfig?) {
            // A null config leaves both stored values untouched.
            if (config == null) return
            KvStore.putValue(
                config.triggerTimes, AppUtils.unscramble("rrontemhpfitcpgre_re_gais_ei_gogc")
            )
            KvStore.putValue(
                config.totalLimit, AppUtils.unscramble("rront_tg_gle_facpoicletpm_iiaoh")
            )
        }

        fun logSpecialSubConf(instance: LiveHomeViewModel, conf: SpecialSubConf) {
            val time = conf.time
            // The time is stored whatever its value, including zero or negative.
            KvStore.putValue(time, AppUtils.unscramble("fv_i_caegoefnkdoi"))
            FieldAppender.appendAndLog(
                "sploameaneaifieCeSkcTbSvuf= ", StringBuilder(), time, AppUtils.unscramble("MidnoVlMweiea")
            )
            // The event is posted only when the time is positive; for example, 0 stores the value
            // and posts nothing.
            if (time > 0) {
                EventBus.post(StateEvent(73729, null))
            }
        }

        fun applyShowUseConfig(vm: LiveHomeViewModel, config: ShowUseConfig) {
            // These writes go to the global LiveState, which readers outside this view model can
            // see.
            LiveState.aliveRooms = config.isShowSuperWin
            LiveState.defaultState.setValue(config.isShowGlobalRank)
            LiveState.createChatGroup.value = config.createChatGroup
        }

        fun applyRankUpdateDate(vm: LiveHomeViewModel, config: RankUpdateDateConfig?) {
            // A null config is stored too, which clears any earlier value.
            LiveState.rankUpdateConfig = config
        }

        fun applyGiftRunwayConfig(vm: LiveHomeViewModel, config: GiftRunwayConfig) {
            // runwayConfig.value creates the settings on first use. The five putInt calls then
            // write each runway field under its own key in the same prefs.
            vm.runwayConfig.value.prefs.putInt(
                config.runwayMaxLen, AppUtils.unscramble("ry_nauxanewml_")
            )
            vm.runwayConfig.value.prefs.putInt(
                config.largeRewardEnterTime, AppUtils.unscramble("e_niretetm")
            )
            vm.runwayConfig.value.prefs.putInt(
                config.largeRewardStopTime, AppUtils.unscramble("stoemt_ip")
            )
            vm.runwayConfig.value.prefs.putInt(
                config.largeRewardExitTime, AppUtils.unscramble("etiemx_it")
            )
            vm.runwayConfig.value.prefs.putInt(
                config.runwaySec, AppUtils.unscramble("ryusaw_cne")
            )
        }
    }
}
