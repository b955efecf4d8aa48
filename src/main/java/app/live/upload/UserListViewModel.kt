/*
 * Loads pages of user lists from a remote user service and publishes them to the UI in two ways.
 * The action path goes from handleAction to reload and then fetchPage on the IO dispatcher. It
 * tracks pageIndex and the current filter, and reports through a state flow and one-shot events.
 * The LiveData path, loadFilteredUserList (reached through dispatchPage) and loadUserList, posts
 * each result to one of four LiveData streams chosen by the list type string, or posts to
 * errorMessage. Both fetch paths stamp every returned user with a fresh request id and enrich it
 * through UserInfoRepository before publishing; loadPunishTips separately posts recent violation
 * tips.
 */
package app.live.upload

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import app.api.FormBodyHolder
import app.base.BaseViewModel
import app.reward.PurchaseTracker
import app.clock.UniqueClock
import app.data.CacheWriter2
import app.data.UserInfoRepository
import app.data.UserSession
import app.live.api.UserApi
import app.live.api.UserApi2
import app.live.tabs.MainTabController
import app.network3.RemoteServiceFactory
import app.support.CommonHelpers
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.TabType
import com.normetra.app.live.diagnostics.LiveEventHandler
import com.normetra.app.live.lib_commons.model.AnchorPunishTip
import com.normetra.app.live.lib_commons.model.RefreshInfo
import com.normetra.app.live.lib_commons.model.UserInfo
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class UserListViewModel : BaseViewModel<Boolean>() {

    /**
     * Page number last requested by reload: a refresh resets it to 0 and then increments it, so a
     * refresh asks for page 1 and each LoadMore asks for the next one (refresh gives 1, then
     * LoadMore gives 2, then 3).
     */
    private var pageIndex = 0
    /**
     * Job that raises the loading state during a first refresh; the load job cancels it once
     * fetchPage returns.
     */
    private var refreshJob: Job? = null
    /**
     * Current page load; reload cancels it before starting another, so a superseded request cannot
     * emit its events.
     */
    private var loadJob: Job? = null

    /**
     * Tells handleAction whether a Refresh is the first one, which is the only Refresh that asks
     * reload for the delayed loading notice.
     */
    private var initialized = false

    /**
     * These four streams are fed by loadFilteredUserList and loadUserList; the list type string
     * they receive picks which one gets the result.
     */
    val allUsers = MutableLiveData<RefreshInfo<UserInfo>>()
    val liveUsers = MutableLiveData<RefreshInfo<UserInfo>>()
    val topUsers = MutableLiveData<RefreshInfo<UserInfo>>()
    val newUsers = MutableLiveData<RefreshInfo<UserInfo>>()
    /**
     * Receives the server's msg when a LiveData-path request fails, or a fixed fallback text when
     * it throws.
     */
    val errorMessage = MutableLiveData<String>()
    val punishTips = MutableLiveData<ArrayList<AnchorPunishTip>>()

    sealed interface Action {
        data object Refresh : Action
        data object LoadMore : Action
        data class FilterChanged(val filter: UserFilter, val isRefresh: Boolean) : Action
    }

    data class UserFilter(
        val keyword: String,
        val gender: Int,
        val region: String,
        val ageRange: String,
        val language: String
    )

    data class UiState(
        val isLoading: Boolean = false,
        val isRefreshing: Boolean = false
    )

    sealed interface UiEvent {
        data class UsersChanged(val users: List<UserInfo>) : UiEvent
        data class UsersAppended(val users: List<UserInfo>) : UiEvent
        data class ErrorShown(val message: String) : UiEvent
        data class UsersRefreshed(val users: List<UserInfo>) : UiEvent
    }

    sealed class LoadResult {
        data class Success(val refreshInfo: RefreshInfo<UserInfo>) : LoadResult()
        data class Failure(val message: String) : LoadResult()
    }

    /**
     * reload sets isLoading for a refresh and isRefreshing for a load-more, and resets both to
     * false when the result arrives.
     */
    private val mutableState = MutableStateFlow(UiState())
    val state = mutableState.asStateFlow()

    /**
     * With no replay, events emitted while nothing collects are lost; the one-slot buffer lets
     * emit continue past one slow collector.
     */
    private val mutableEvents = MutableSharedFlow<UiEvent>(extraBufferCapacity = 1)
    val events = mutableEvents.asSharedFlow()

    /**
     * Filter used by reload for every page; FilterChanged replaces it, and gender starts at 1.
     */
    private var filter = UserFilter(AppUtils.unscramble(""), 1, AppUtils.unscramble(""), AppUtils.unscramble(""), AppUtils.unscramble(""))

    // Set while the first page is still loading
    private val loading = AtomicBoolean(false)

    fun handleAction(action: Action) {
        when (action) {
            is Action.Refresh -> {
                // Only the first Refresh passes delayNotify = true; later refreshes just restart
                // from page 1.
                if (!initialized) {
                    initialized = true
                    reload(true, true)
                } else {
                    reload(true, false)
                }
            }
            is Action.LoadMore -> reload(false, false)
            is Action.FilterChanged -> {
                // When isRefresh is false the new filter is only stored, and the next Refresh or
                // LoadMore picks it up.
                filter = action.filter
                if (action.isRefresh) {
                    reload(true, false)
                }
            }
        }
    }

    /** Loads one page in this model's scope (PhotoWallFragment); loadFilteredUserList publishes the result. */
    fun dispatchPage(page: Int, size: Int, tupu: String, isRefresh: Boolean, gender: Int, region: String, ageRange: String, language: String) {
        viewModelScope.launch { loadFilteredUserList(page, size, tupu, isRefresh, gender, region, ageRange, language) }
    }

    suspend fun loadFilteredUserList(
        page: Int,
        size: Int,
        tupu: String,
        isRefresh: Boolean,
        gender: Int,
        region: String,
        ageRange: String,
        language: String
    ) {
        // The list type string is passed to fetchPage as its keyword argument.
        val result = fetchPage(page, size, tupu, isRefresh, gender, region, ageRange, language)
        if (result is LoadResult.Success) {
            // A type string that matches none of the four branches falls to else, so a successful
            // page is dropped without any post.
            when (tupu) {
                AppUtils.unscramble("nyerba") -> liveUsers.postValue(result.refreshInfo)
                AppUtils.unscramble("tpo_up") -> topUsers.postValue(result.refreshInfo)
                AppUtils.unscramble("all") -> allUsers.postValue(result.refreshInfo)
                AppUtils.unscramble("nwe") -> newUsers.postValue(result.refreshInfo)
                else -> null
            }
        } else if (result is LoadResult.Failure) {
            errorMessage.postValue(result.message)
        }
    }

    suspend fun loadUserList(page: Int, size: Int, tupu: String, isRefresh: Boolean) {
        // The user's purpose and interests go into the request; without a session user both fall
        // back to the same fixed text.
        val userInfo = UserSession.getUserInfo()
        val myself = userInfo?.purpose ?: AppUtils.unscramble("")
        val myfriends = userInfo?.interests ?: AppUtils.unscramble("")
        val isInterviewee = CommonHelpers.isInterviewee()
        val iswhite = if (isInterviewee) AppUtils.unscramble("user") else AppUtils.unscramble("")
        // Id taken before the request and later written into each returned user as reqId.
        val requestId = UniqueClock.INSTANCE.nextUniqueTime()
        try {
            val service = RemoteServiceFactory
                .getService(
                    UserApi::class.java,
                    true,
                    true
                )
            val result =
                if (MainTabController.indexOfTab(TabType.LiveWall) != -1) {
                    service.fetchLiveWallUsers(
                        page,
                        size,
                        tupu,
                        myself,
                        myfriends,
                        iswhite,
                        requestId
                    )
                } else {
                    service.fetchUsers(
                        page,
                        size,
                        tupu,
                        myself,
                        myfriends,
                        iswhite,
                        requestId
                    )
                }

            if (result.isSuccess) {
                val data = result.data
                // The second argument is true only when the page has users, so an empty page gives
                // false.
                val refreshOrLoadMore =
                    RefreshInfo(data, data.isNotEmpty(), isRefresh)
                // The users are stamped with requestId and enriched before the holder is notified.
                for (entity in data) {
                    entity.reqId = requestId
                    UserInfoRepository.instance.enrichUserInfo(entity)
                }
                when (tupu) {
                    AppUtils.unscramble("nyerba") -> liveUsers.postValue(refreshOrLoadMore)
                    AppUtils.unscramble("tpo_up") -> topUsers.postValue(refreshOrLoadMore)
                    AppUtils.unscramble("all") -> allUsers.postValue(refreshOrLoadMore)
                    AppUtils.unscramble("nwe") -> {
                        newUsers.postValue(refreshOrLoadMore)
                    }
                    else -> null
                }

            } else {
                errorMessage.postValue(result.msg)
            }
        } catch (e: Exception) {
            // Any exception, including network errors, is logged and turned into a fallback error
            // post instead of propagating.
            logFailure(e)
            errorMessage.postValue(AppUtils.unscramble(""))
        }
    }

    fun reload(isRefresh: Boolean, delayNotify: Boolean) {
        // pageIndex and filter are read inside the launched block, so the new job uses whatever
        // values they hold when it runs.
        loadJob?.cancel()
        if (isRefresh) pageIndex = 0
        pageIndex++
        mutableState.value = UiState(isLoading = isRefresh, isRefreshing = !isRefresh)
        // Only the first refresh sets loading and starts refreshJob.
        if (delayNotify) {
            loading.set(true)
            refreshJob?.cancel()
            refreshJob = viewModelScope.launch {
                // If the load has already finished and cleared loading, the state is left alone.
                if (loading.get()) {
                    mutableState.value = UiState(isLoading = true, isRefreshing = false)
                }
            }
        }
        // The fetch runs on Dispatchers.IO, and its state and event updates are made from that
        // coroutine.
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            val result = fetchPage(
                pageIndex,
                20,
                filter.keyword,
                isRefresh,
                filter.gender,
                filter.region,
                filter.ageRange,
                filter.language
            )
            // Clearing the flag and cancelling refreshJob here keeps the delayed loading state
            // from landing after the reset below.
            loading.set(false)
            refreshJob?.cancel()
            when (result) {
                is LoadResult.Success -> {
                    mutableState.value = UiState()
                    // A null list ends the job with the state already reset and no event sent.
                    val users = result.refreshInfo.list ?: return@launch
                    // A refresh result is sent as UsersChanged and a later page as UsersAppended.
                    if (isRefresh) {
                        mutableEvents.emit(UiEvent.UsersChanged(users))
                    } else {
                        mutableEvents.emit(UiEvent.UsersAppended(users))
                    }
                }
                is LoadResult.Failure -> {
                    mutableState.value = UiState()
                    // Failures reset the state first, so the UI never keeps showing a loading
                    // indicator next to the error.
                    mutableEvents.emit(UiEvent.ErrorShown(result.message))
                }
            }
        }
    }

    /**
     * Returns a LoadResult instead of posting, so reload and loadFilteredUserList can each publish
     * the result their own way.
     */
    suspend fun fetchPage(
        page: Int,
        size: Int,
        keyword: String,
        isRefresh: Boolean,
        gender: Int,
        region: String,
        ageRange: String,
        language: String
    ): LoadResult {
        val userInfo = UserSession.getUserInfo()
        val myself = userInfo?.purpose ?: AppUtils.unscramble("")
        val myfriends = userInfo?.interests ?: AppUtils.unscramble("")
        val isInterviewee = CommonHelpers.isInterviewee()
        val iswhite = if (isInterviewee) AppUtils.unscramble("user") else AppUtils.unscramble("")
        val requestId = UniqueClock.INSTANCE.nextUniqueTime()
        // Any exception other than cancellation becomes a Failure, so callers receive a LoadResult
        // and never a thrown error.
        return try {
            // Logs the page, keyword, refresh flag and filter values of the outgoing request.
            Logger2.log(
                AppUtils.unscramble("Imgea"),
                AppUtils.unscramble("rsoolguot ehoatheslCpPeqea=W") + page + AppUtils.unscramble(" :fomr") + keyword + AppUtils.unscramble(" ee:hrrsf") + isRefresh + AppUtils.unscramble(" otpi:on") + gender + AppUtils.unscramble(
                    " oo:ecCdu"
                ) + region + AppUtils.unscramble(" oa:elCdn") + ageRange + AppUtils.unscramble(" oaThcrgna")
            )
            val result = RemoteServiceFactory
                .getService(
                    UserApi::class.java,
                    true,
                    true
                )
                .fetchFilteredUsers(
                        page,
                        size,
                        keyword,
                        myself,
                        myfriends,
                        iswhite,
                        gender,
                        region,
                        ageRange,
                        language,
                        requestId
                    )
            if (result.isSuccess) {
                val data = result.data
                // Only non-empty pages are cached; the intrinsic hands this coroutine's
                // continuation to CacheWriter2.writeCache, which either returns at once or
                // suspends and resumes it later.
                if (data.isNotEmpty()) {
                    suspendCoroutineUninterceptedOrReturn<Any?> { cont -> CacheWriter2.writeCache(AppUtils.unscramble("p__sochleltoooahw"), data, cont) }
                }

                val refreshInfo = RefreshInfo(data, data.isNotEmpty(), isRefresh)
                // Each user gets the same requestId and is enriched in place before the Success is
                // returned.
                for (entity in data) {
                    entity.reqId = requestId
                    UserInfoRepository.instance.enrichUserInfo(entity)
                }
                LoadResult.Success(refreshInfo)
            } else {
                LoadResult.Failure(result.msg)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logFailure(e)
            LoadResult.Failure(AppUtils.unscramble(""))
        }
    }

    /**
     * Reports a failed fetch to two sinks: the live event error log and PurchaseTracker's error
     * log.
     */
    private fun logFailure(e: Exception) {
        LiveEventHandler.appendAndLogError(
            "rstloqhlreWrt eaurooe P:",
            StringBuilder(),
            e,
            Logger2,
            AppUtils.unscramble("Imgea")
        )
        PurchaseTracker.logError(AppUtils.unscramble("p__olhloxitamw") , e.toString())
    }

    /**
     * A response that is not a success posts nothing, and exceptions are only logged, so
     * punishTips keeps its previous value in both cases.
     */
    fun loadPunishTips() {
        viewModelScope.launch {
            try {
                val s = RemoteServiceFactory.getService(UserApi2::class.java, true, true)
                val result = s.queryRecentViolations(FormBodyHolder.emptyFormBody)
                if (result.isSuccess) {
                    val tips = result.data
                    punishTips.postValue(tips)
                }
            } catch (e: Exception) {
                Logger2.log(AppUtils.unscramble("qPheiusypirnTu") , e.toString())
            }
        }
    }
}
