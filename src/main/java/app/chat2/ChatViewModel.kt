/*
 * Holds the chat screen's state for one peer, whose id and screen type come from the
 * SavedStateHandle through property delegates. The peer's user info from SessionRegistry, the
 * current user's info, the free IM count, the repurchase flag and the IM options are combined into
 * uiState, and buildUiState turns each combination into a RoomControlState whose lock treatment
 * decides whether chatting is open. Public methods launch work in viewModelScope: they reload or
 * auto-refresh the peer's session, fetch and cache the content list with videos first, load
 * participants, and fetch the session wrapper. That fetch emits on connectionEvents and writes its
 * start time into UserInfoCache.
 */
package app.chat2

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.msg.ContentFetcher
import app.contact.ContactRepository
import app.data.UserInfoCache
import app.data.UserSession
import app.fragment.args.PreferenceStringDelegate
import app.fragment.args.PreferenceWithDefaultDelegate
import app.lazy.source.StoreSourceHolder
import app.live.model.Failure
import app.live.model.Success
import app.live.model3.ConnectionConfig
import app.live.model3.PackagePurchase
import app.live.model3.SessionWrapper
import app.live.session.SessionLoader
import app.live.session.SessionRegistry
import app.live.voicechat.VoiceChatDefault
import app.live.voicechat.VoiceChatLive
import app.banner.FreeTimesExhausted
import app.model.ItemList2
import app.model.Options
import app.model.Participant
import app.support.CommonHelpers
import app.util3.AppConfig
import app.util3.AppUtils
import app.util3.KeyCodes
import app.util3.Logger2
import com.normetra.app.live.lib_commons.constants.ChatScreenType
import com.normetra.app.live.lib_commons.model.ContentData
import com.normetra.app.live.lib_commons.model.ImMaterial
import com.normetra.app.live.lib_commons.model.UserInfo
import keyword.KeywordChecker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ChatViewModel(handle: SavedStateHandle) : ViewModel() {
    /**
     * Read from the handle under a decoded key; when it is null, most methods below return early
     * or fall back.
     */
    val userId by PreferenceStringDelegate<String?>(handle, AppUtils.decode("anutcoc"))

    fun peerId(): String? = userId

    /** Fetches the coin balance again: CoinSync's sync, which stores and posts it. */
    fun refreshBalance() = app.data.CoinSync.CoinSyncActions.cancelSync()

    fun refreshImReplyReward() = ImReplyReward.refresh(viewModelScope)

    /**
     * Falls back to ChatScreenType.Default.INSTANCE when the handle has no value for this key.
     */
    val screenType by PreferenceWithDefaultDelegate<ChatScreenType>(
        handle, AppUtils.decode("csnectt__peeyarh"), ChatScreenType.Default.INSTANCE
    )
    private val sessionRegistry = SessionRegistry.INSTANCE

    /**
     * Built on first use, so screenType is read then and not at construction. In a LiveDialog,
     * roomType 0, 1 and 2 each pick their own label, and any other value, for example 5, reuses
     * the label of 0.
     */
    private val voiceChat by lazy {
        when (val type = screenType) {
            ChatScreenType.Default.INSTANCE -> VoiceChatDefault()
            is ChatScreenType.LiveDialog -> VoiceChatLive(
                UserSession.getUserType(), when (type.roomType) {
                    0 -> AppUtils.decode("live")
                    1 -> AppUtils.decode("game")
                    2 -> AppUtils.decode("patyr")
                    else -> AppUtils.decode("live")
                },
            )
        }
    }

    /**
     * A getter, so each read calls SessionRegistry.sessionFor again; without a userId it uses the
     * session keyed by the decoded empty argument.
     */
    val localUserInfoFlow
        get() = userId?.let { SessionRegistry.sessionFor(it).userInfo } ?: SessionRegistry.sessionFor(AppUtils.decode("")).userInfo

    /**
     * Stays false until UserSession emits; WhileSubscribed keeps upstream alive while uiState,
     * which starts eagerly, collects it.
     */
    private val repurchased = UserSession.repurchaseFlow.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000), false
    )
    /**
     * Seeded from whatever peer info is cached now, or 0; the collector in init keeps it in step
     * afterwards.
     */
    private val freeImTimes = MutableStateFlow(localUserInfoFlow.value?.freeImTimes ?: 0)
    val liveEvent = MutableLiveData<Boolean>()
    /** The IM gift list once loaded (GiftTipTask), that the chat's gift tip offers from; empty until then. */
    val giftListLoaded = MutableStateFlow<List<com.normetra.app.live.lib_commons.model.GiftInfo>>(emptyList())
    /** Whether a greeting was sent from this chat (GreetingSender), which hides the greeting popup. */
    val greetingState = MutableStateFlow(false)
    private val imMaterial = MutableStateFlow(ImMaterial())
    private val quickMsgs = imMaterial.map { it.quickMsg }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList()
    )

    /**
     * A plain MutableSharedFlow has no replay, so anything emitted while nobody collects is lost.
     */
    private val _events = MutableSharedFlow<Any>()
    val events = _events.asSharedFlow()

    private val _participants = MutableStateFlow<List<Participant>>(emptyList())
    val participants = _participants.asStateFlow()

    private val _purchase = MutableStateFlow<PackagePurchase?>(null)
    val purchase = _purchase.asStateFlow()

    /**
     * Caches fetchContentList's sorted result; null means nothing is cached yet, so the next call
     * fetches.
     */
    private var contentList: List<ContentData?>? = null

    private var sessionJob: Job? = null
    /**
     * Holds at most one session-loader job per autoRefresh flag value.
     */
    private val fetchJobs = mutableMapOf<Boolean, Job?>()

    /**
     * No replay either; sessionInfo subscribes eagerly at construction, so it keeps the latest
     * config for later readers.
     */
    private val _connectionEvents = MutableSharedFlow<ConnectionConfig?>()
    val connectionEvents = _connectionEvents.asSharedFlow()

    /** The last session config that connectionEvents carried (null until one arrives), which the chat page reads and collects. */
    val sessionInfo = connectionEvents.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Starts at IM_FREE_TIMES_EXHAUSTED_NONE, so buildUiState's forced-lock branch cannot fire
     * until real options arrive.
     */
    private val options = MutableStateFlow(Options(FreeTimesExhausted.IM_FREE_TIMES_EXHAUSTED_NONE, 0))

    /** The free-times count and the IM options that RetryCoroutine fetches, under the names it writes them by. */
    @JvmField
    val countState = freeImTimes

    /**
     * The same MutableStateFlow as options, so writes made through it feed uiState directly.
     */
    @JvmField
    val optionsState = options

    // ==========================================  UI State Properties ==========================================

    val uiState = combine(
        localUserInfoFlow, UserSession.userInfoFlow, freeImTimes, repurchased, options
    ) { localUserInfo, currentUserInfo, freeTimes, repurchase, options ->
        buildUiState(localUserInfo, currentUserInfo, freeTimes, repurchase, options)
    }.stateIn(
        viewModelScope,
        initialValue = buildUiState(
            localUserInfoFlow.value, UserSession.userInfoFlow.value, freeImTimes.value, repurchased.value, options.value
        ),
        started = SharingStarted.Eagerly
    )

    init {
        viewModelScope.launch(Dispatchers.Main) {
            // Runs on Main for the ViewModel's lifetime and copies each peer info's freeImTimes,
            // or 0 when the info is null, into freeImTimes, which uiState combines.
            localUserInfoFlow.collect { freeImTimes.value = it?.freeImTimes ?: 0 }
        }
    }

    // ========================================== Public API Methods ==========================================

    suspend fun fetchContentList(): List<ContentData?> {
        // Once cached, the list is never fetched again for this ViewModel, even if it is empty.
        contentList?.let { return it }

        // Returns without caching, so a later call with a userId still fetches.
        val uid = userId ?: return emptyList()
        val result = ContentFetcher.fetchContentList(uid, true)
        // A null result leaves the cache null, so the next call retries.
        contentList = result?.sortedWith(VideoFirstComparator)
        return contentList ?: emptyList()
    }

    fun isUserConfigured(): Boolean {
        // Without a userId, the decoded empty argument is what isSpecialUid checks.
        return AppConfig.isSpecialUid(userId ?: AppUtils.decode(""))
    }


    /**
     * Moves "video" items ahead of all others and treats every other pair as equal, so the stable
     * sortedWith keeps their order; [image, video, audio] becomes [video, image, audio].
     */
    private object VideoFirstComparator : Comparator<ContentData?> {
        override fun compare(o1: ContentData?, o2: ContentData?): Int = when {
            o1?.getAttachmentType() == o2?.getAttachmentType() -> 0
            o1?.getAttachmentType() == "video" -> -1
            o2?.getAttachmentType() == "video" -> 1
            else -> 0
        }
    }

    // ========================================== User State Management ==========================================

    fun reloadUserData() {
        Logger2.info(AppUtils.decode("CcVoaeMtilnhwereeSd"), AppUtils.decode("lsaorse tUdSuat") + userId)
        val uid = userId ?: return

        // Cancelling first leaves only the newest load running when calls overlap.
        sessionJob?.cancel()

        sessionJob = viewModelScope.launch(Dispatchers.IO) {
            SessionRegistry.sessionFor(uid).load()
        }
    }

    fun setAutoRefresh(autoRefresh: Boolean) {
        Logger2.info(AppUtils.decode("CcVoaeMtilnhwereeSd"), AppUtils.decode("lsfdnU Iroaeo") + userId)
        val uid = userId ?: return

        // Starting auto-refresh cancels the jobs of both modes. A one-off load cancels only the
        // previous one-off job and leaves any auto-refresh job running.
        if (autoRefresh) {
            fetchJobs.values.forEach { it?.cancel() }
        } else {
            fetchJobs[false]?.cancel()
        }
        fetchJobs[autoRefresh] = viewModelScope.launch {
            // Running SessionLoader inside the launched job means that cancelling the stored job
            // also stops the loader.
            withContext(Dispatchers.IO, SessionLoader(uid, autoRefresh, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    fun isSpecialUser(): Boolean {
        // True only when userId equals one of four fixed decoded ids; buildUiState uses it to skip
        // both lock branches.
        return userId in listOf(
            AppUtils.decode("99999999"),
            AppUtils.decode("99999899"),
            AppUtils.decode("99999799"),
            AppUtils.decode("99999699")
        )
    }

    private fun buildUiState(
        localInfo: UserInfo?, currentInfo: UserInfo?, freeTimes: Int, isVip: Boolean, options: Options,
    ): RoomControlState {
        // A user counts as VIP when the current user's info says so or when the repurchase flag is
        // true.
        val isVipUser = (currentInfo != null && currentInfo.checkIsVip()) || isVip
        val isReviewing = AppUtils.isFirstReview()
        // Free times count only after the peer's info has loaded and the count is above 0.
        val hasRemainingTimes = localInfo != null && freeTimes > 0

        val permission = CommonHelpers.isInterviewee() || isVipUser || isReviewing || hasRemainingTimes

        Logger2.d(
            AppUtils.decode("CcVoaeMtilnhwereeSd"),
            AppUtils.decode("maeapctCe raSStneht") + permission + " " + isVipUser + " " + isReviewing + " " + hasRemainingTimes
        )
        Logger2.d(AppUtils.decode("CcVoaeMtilnhwereeSd"), AppUtils.decode("maeahto:heeDC Sttnpnaft lceacCitSagri") + options)
        // This check runs before permission, so even a VIP is locked when it holds. For example,
        // config enabled, session RECHARGE_POPUP, freeTimes 0 and a non-special, unconfigured user
        // give ShowLock.
        val treatment = if (AppConfig.isEnabled() && options.session != FreeTimesExhausted.IM_FREE_TIMES_EXHAUSTED_NONE && freeTimes == 0 && !isSpecialUser() && !isUserConfigured()) {
            LockState.ShowLock
        } else if (!permission && !isSpecialUser()) {
            // This when has no else, so it must cover every FreeTimesExhausted value. NONE stays
            // open, LOCK shows the lock, and RECHARGE_POPUP shows the exhaustion popup.
            when (options.session) {
                FreeTimesExhausted.IM_FREE_TIMES_EXHAUSTED_NONE -> LockState.Default
                FreeTimesExhausted.IM_FREE_TIMES_EXHAUSTED_LOCK -> LockState.ShowLock
                FreeTimesExhausted.IM_FREE_TIMES_EXHAUSTED_RECHARGE_POPUP -> LockState.FreeImExhaust
            }
        } else {
            LockState.Default
        }

        return RoomControlState(isVipUser, isReviewing, hasRemainingTimes, treatment, freeTimes)
    }

    suspend fun requestAccessToken(keyword: String): Result<String?> {
        val isTrigger = KeyCodes.isTriggerKey()
        // checkKeyword receives the raw continuation. It either returns the result at once or
        // returns COROUTINE_SUSPENDED and resumes cont later.
        return suspendCoroutineUninterceptedOrReturn { cont -> KeywordChecker.checkKeyword(keyword, isTrigger, cont) }
    }

    fun syncUserState() {
        viewModelScope.launch {
            val uid = userId ?: return@launch
            // A non-numeric id ends the call silently.
            val id = uid.toLongOrNull() ?: return@launch
            // Configured users never load participants.
            if (isUserConfigured()) {
                Logger2.info(AppUtils.decode("CcVoaeMtilnhwereeSd"), AppUtils.decode("iaet ss"))
                return@launch
            }
            StoreSourceHolder.lazyInstance.value.fetchDetail(id).let {
                when (it) {
                    is Success<*> -> {
                        // A Success that carries something other than ItemList2 throws
                        // ClassCastException here.
                        val result = it.value as ItemList2
                        Logger2.d(AppUtils.decode("CcVoaeMtilnhwereeSd"), AppUtils.decode("gpwrctpeeoicC etTuryssos"))
                        // The whole list is replaced; on failure the previous list stays.
                        _participants.value = result.items
                    }

                    is Failure<*> -> {
                        val err = it.cause
                        // Cancellation is not logged; any other failure is logged and leaves the
                        // participants unchanged.
                        if (err !is CancellationException) {
                            Logger2.e(
                                AppUtils.decode("CcVoaeMtilnhwereeSd"),
                                AppUtils.decode("gpwrltpeeoiiC etTaryf od") + (err.message ?: AppUtils.decode(""))
                            )
                        }
                    }
                }
            }
        }
    }

    fun startEventCollection() {
        viewModelScope.launch {
            val uid = userId ?: return@launch
            val id = uid.toLongOrNull() ?: return@launch

            ContactRepository.instance().fetchSessionWrapper(id).let {
                when (it) {
                    is Success<*> -> {
                        val result = it.value as SessionWrapper
                        Logger2.d(AppUtils.decode("CcVoaeMtilnhwereeSd"), AppUtils.decode("gtywt eIcatctIdseMasaunrsSmcuiesR"))
                        // This emit suspends until subscribers such as sessionInfo have taken the
                        // config, and only then is the cache updated.
                        _connectionEvents.emit(result.session)
                        // A disabled session stores 0; for example, enabled false with startTime
                        // 500 gives startAt 0.
                        val startAt = if (result.session.enabled) result.session.startTime else 0L
                        updateUserBasicInfo(id, startAt)
                    }

                    is Failure<*> -> {
                        val err = it.cause
                        if (err !is CancellationException) {
                            Logger2.e(
                                AppUtils.decode("CcVoaeMtilnhwereeSd"),
                                AppUtils.decode("uemMrtdtIdsIySpaaaRuc wineatt") + (err.message ?: AppUtils.decode(""))
                            )
                            // A real failure resets the cached start to 0, while cancellation
                            // leaves the cache untouched.
                            updateUserBasicInfo(id, 0L)
                        }
                    }
                }
            }
        }
    }

    // Stores the connection start time in the cached basic info of the user
    private suspend fun updateUserBasicInfo(
        uid: Long,
        startAt: Long,
    ) {
        // Runs on UserInfoCache's own dispatcher and uses the uid as a String key; copy changes
        // only connectionStart and keeps the other fields.
        withContext(UserInfoCache.dispatcher) {
            UserInfoCache.update(uid.toString()) {
                it.copy(
                    connectionStart = startAt
                )
            }
        }
    }
}
