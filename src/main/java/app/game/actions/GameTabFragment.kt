/*
 * Builds a game lobby tab that loads currency balances, the lobby (header games, category tabs,
 * floating entrance, function entrances), a rank guide and a page of live rooms. Each request runs
 * on its own IO coroutine and switches to Main to touch views. The three lists are parked in
 * pending fields, and applyPendingData hands them to their adapters only while the page is
 * visible; onPageShown calls it again so data that arrived while hidden appears then. Reward
 * popups and notices follow the same rule: shown only when visible, otherwise remembered (a stored
 * flag, EventBus.current) and shown on resume or page show.
 */
package app.game.actions

import account.RewardRepository
import app.data.UserSession
import adapter.GameBannerAdapter
import adapter.GameHeaderAdapter
import adapter.GameTabAdapter
import app.analytics2.EventBuilder
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.chat.filter.BaseFragment
import app.ui3.ActionDispatcher
import app.ui3.CallbackDispatcher
import com.normetra.app.live.R
import com.normetra.app.live.internal.activity.GameWallActivity
import com.normetra.app.live.internal.widget.GameRankEntranceView
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.app.live.lib_commons.widget.AnimEffectView
import com.normetra.app.live.lib_commons.widget.EdgeTriggerRecyclerView
import app.storage.KvStore
import app.storage.UiUtils
import app.anchor.util.AnchorConfigHelper as ConfigStore
import mcommon.CurrencyType
import app.base.LayoutDirDialog
import app.dialog2.InfoDialogFactory
import app.anchor.util.AnchorConfigHelper
import app.support.CommonHelpers
import app.live.features.ErrorWrapper
import game.GameRepository
import app.game.GameEntranceInfo
import app.game.GameFunctionEntrance
import app.game.GameLobbyList
import app.game.GameLobbyInfo
import app.game.GameRankGuide
import app.game.GuideType
import app.live.proto2.UserInfo2
import app.live.proto2.LiveRoomPage
import app.game.GameDetail
import app.live.dispatch.ClickDispatcher
import app.live.dispatch.RoomUtils
import app.image.ImageLoader
import app.prefs2.JsonUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LogHelper
import app.ui.click.ViewHelper
import app.call.state.EventBus
import app.events2.RoomMapperRegistry
import org.greenrobot.eventbus.ThreadMode
import app.builder.Options
import app.builder.ViewOptions
import app.protocol.PopupType
import app.display.AnimMode
import app.display.Direction
import app.live.model4.RankPopup
import app.dranotix.RechargeGuidePresenter
import app.events5.Subscribe as EventTarget
import app.log.Logs
import app.live.model.Failure
import app.live.model.Success
import app.live.ui3.RewardDialogFactory
import app.ui.anim.SwipeScrollHelper
import analytics.CallStats
import stat.GameStat
import stat.GameTab
import stat.GameWall
import org.greenrobot.eventbus.Subscribe as Subscriber
import sync.GameStateSync
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.Logger2 as Logger
import app.util3.ToastUtils
import app.util3.ViewClicks
import app.gift.send.RankViewModel
import app.ui2.ViewHelper as VisibilityHelper
import app.lazy.gift.GiftServiceHolder
import feed.FeedSource
import app.currency2.CurrencyAmount
import java.util.concurrent.CancellationException

/**
 * 游戏 Tab 页面
 */
@EventTarget
class GameTabFragment : BaseFragment() {

    /**
     * Plays the top entrance's animated icon; bindTopGuide shows and starts it only when the
     * entrance has useAniIcon set.
     */
    lateinit var effectView: AnimEffectView
    /**
     * Holds the timestamp of the last successful live-room fetch in loadCurrency; stays 0 until
     * one succeeds.
     */
    var lastUpdateTime = 0L

    // 存储界面未显示前收到的待处理数据
    // The header list's games: the lobby's recommended category (ActionDispatcher's game-tab
    // click reads its items as GameDetail).
    var pendingBanners: List<GameDetail>? = null
    /**
     * Hosts headerAdapter as a horizontal list; whether the banner title or the tab list sits
     * under it depends on useAltLayout.
     */
    lateinit var horizontalRecyclerView: EdgeTriggerRecyclerView
    /**
     * Filled by the game-wall request in loadCurrency; consumed by applyPendingData like the other
     * pending lists.
     */
    // The game wall's live rooms (the lobby scene's first room page, LiveRoomPage's users).
    var pendingRankList: List<UserInfo2>? = null
    /**
     * The lobby's custom categories for tabAdapter; null once applyPendingData has delivered them.
     */
    var pendingTabs: List<GameLobbyList>? = null
    /**
     * Floating entrance state read by updatePopup; set from the lobby response or from a
     * recharge-start notice, and never cleared, so the latest of the two wins.
     */
    var pendingPopup: GameEntranceInfo? = null

    /**
     * The reward dialog currently open; showDialogFor dismisses it before replacing it, so at most
     * one is held.
     */
    var rewardDialog: LayoutDirDialog? = null
    /**
     * Set in initViewModel; onResume reads it for guide info, so initViewModel must have run
     * first.
     */
    lateinit var gameViewModel: RankViewModel
    /**
     * Mirrors lobby.show_blue_diamond so onPageShown reports the blue diamond exposure only when
     * it is shown; false until the lobby loads.
     */
    var blueDiamondVisible: Boolean = false
    /**
     * The notice dialog currently open; each new notice dismisses it first.
     */
    var popupDialog: LayoutDirDialog? = null
    lateinit var blueDiamondText: TextView
    lateinit var goldText: TextView
    /**
     * Shared by all parallel loads; whichever request succeeds first stops the spinner, and a
     * failing request leaves it running.
     */
    lateinit var refreshLayout: SwipeRefreshLayout
    lateinit var entranceLayout: ConstraintLayout
    lateinit var bannerTitle: TextView
    lateinit var bannerRecyclerView: EdgeTriggerRecyclerView
    lateinit var bannerHint: TextView
    lateinit var bannerImageView: ImageView
    lateinit var guideIcon: ImageView
    lateinit var scrollView: NestedScrollView
    lateinit var placeholderImage: ImageView
    lateinit var rankEntrance: GameRankEntranceView
    /**
     * Vertical list of category tabs driven by tabAdapter.
     */
    lateinit var tabRecyclerView: RecyclerView

    /**
     * NONE is enough because the adapters are only touched from the main thread (setup and
     * Main-dispatched updates).
     */
    val headerAdapter by lazy(LazyThreadSafetyMode.NONE) { GameHeaderAdapter() }
    val tabAdapter by lazy(LazyThreadSafetyMode.NONE) { GameTabAdapter() }
    val bannerAdapter by lazy(LazyThreadSafetyMode.NONE) { GameBannerAdapter() }

    /**
     * Replaced by the guide name whenever the guide request succeeds.
     */
    var guideName = AppUtils.unscramble("")
    /**
     * Starts at NONE so onPageShown sends no rank exposure before a guide has loaded.
     */
    var guideType = GuideType.GUIDE_TYPE_NONE

    /**
     * Read once at construction; bindViews uses it to swap the vertical order of the banner block
     * and the tab list.
     */
    val useAltLayout = ConfigStore.getConfig(
        AppUtils.unscramble("base"), AppUtils.unscramble("fa_ngeum")
    ).getBoolean(AppUtils.unscramble("glte__pevomia"), false)

    /**
     * Read lazily on first use with a built-in default; onResume fetches guide info only while the
     * current time is not past this value.
     */
    val expiryTime by lazy(LazyThreadSafetyMode.NONE) {
        ConfigStore.getConfig(
            AppUtils.unscramble("base"), AppUtils.unscramble("fiouniogctc_fnn")
        ).getLong(AppUtils.unscramble("grg_stmkehmadoau_eniiet_no__w"), 1759248000000L)
    }

    /**
     * Set to the top entrance's name by bindTopGuide.
     */
    var popupTitle = AppUtils.unscramble("")

    /** The function entrance that the top area shows (bindTopGuide), which its click opens; null while hidden. */
    var topEntrance: GameFunctionEntrance? = null

    /**
     * The floating entrance bubble, built once on first access; autoStart is false, so only
     * updatePopup shows or hides it.
     */
    val guidePopupLazy2 by lazy {
        // The builder's names: the end and start distances are the offsets, the layout is its
        // requestCode, the edge its direction (set with resetThreshold), the animation its
        // swipeType (set with resetDistance).
        val builder = ViewOptions.ViewOptionsBuilder().apply {
            endDistance = UiUtils.dpToPxFloat(-2)
            startDistance = UiUtils.dpToPxFloat(-40)
            view = null
            requestCode = R.layout.m4y
            visible = true
            direction = Direction.LEFT_OR_BOTTOM
            resetThreshold()
            dismissOnTap = true
            swipeType = AnimMode.Normal
            resetDistance()
            // The guide bubble's click goes to GuideBubbleClickListener with index 0.
            Options.OptionsBuilder.applyClickListener(this, GuideBubbleClickListener(this@GameTabFragment, 0))
            autoStart = false
        }
        (builder.copyOptions() as ViewOptions).createForView(this)
    }

    companion object {
        const val initialIndex = 0 // read by its callers (CallbackDispatcher) only to load this class
        /**
         * Builds one event carrying the click action with the game id and the origin, then flushes
         * it.
         */
        @JvmStatic
        fun reportItemEvent(id: String, from: String) {
            val event = EventBuilder(AppUtils.unscramble("aacleomnag__ilt"))
            RoomUtils.sendPair("clcki", event, AppUtils.unscramble("e_otncneaivt"), "gi_dmea", id)
            RoomUtils.sendPair("glab_eoymb", event, AppUtils.unscramble("from"), "sr_bfmuo", from)
            Logs.Defaults.flush(event, false, 3)
        }

        /** Shows the first function entrance in the top area, or hides the area when there is none. */
        @JvmStatic
        fun bindTopGuide(fragment: GameTabFragment, entrances: List<GameFunctionEntrance>) {
            // Only the first entrance is used; an empty list gives null and hides the area.
            val topItem = entrances.firstOrNull()
            fragment.topEntrance = topItem
            if (topItem != null) {
                fragment.popupTitle = topItem.name
                VisibilityHelper.show(fragment.entranceLayout)
                // Two visibility modes: with useAniIcon the effect view and corner image show and
                // the placeholder hides; without it only the placeholder shows.
                UiUtils.setVisibleIfTrue(fragment.effectView, topItem.useAniIcon)
                UiUtils.setVisibleIfTrue(fragment.bannerImageView, topItem.useAniIcon)
                UiUtils.setVisibleIfTrue(fragment.placeholderImage, !topItem.useAniIcon)
                if (topItem.useAniIcon) {
                    // The animation key is the icon string's hash, so the same animation URL
                    // always gets the same key.
                    fragment.effectView.startPlayback(1, topItem.aniIcon.hashCode().toString(), topItem.aniIcon, false)
                    // Beside the animation the entrance's corner picture shows (its one other image).
                    ImageLoader.loadImage(fragment.requireActivity(), fragment.bannerImageView, topItem.cornerIcon)
                } else {
                    // Static icon path: only the placeholder image gets a picture.
                    ImageLoader.loadImage(fragment.requireActivity(), fragment.placeholderImage, topItem.icon)
                }
            } else {
                fragment.entranceLayout?.let { VisibilityHelper.hide(it) }
            }
        }
    }

    /**
     * Shows a reward dialog and, for listed users, claims the reward in the background.
     */
    fun showDialogFor(info: RankPopup) {
        // Clears the stored flag first so the check in onResume does not show this popup again.
        KvStore.putValue(false, AppUtils.unscramble("ntomg_w_ehsoadesea_gv_"))
        rewardDialog?.dismiss()
        rewardDialog = RewardDialogFactory.showRewardDialog(requireActivity(), info)
        val uids = info.popUids
        // The claim runs only if the saved uid is in popUids; a null list skips it.
        if (uids != null && uids.contains(UserSession.getSavedUid())) {
            lifecycle.coroutineScope.launch {
                // A null popId is sent as an empty id; the claim result is only logged, never
                // shown.
                val result = RewardRepository.claimRewards(info.popId ?: AppUtils.unscramble(""))
                val tag = AppUtils.unscramble("G2mmaagVtnereF")
                LogHelper.logWithSuffix(
                    StringBuilder().append(AppUtils.unscramble("relmieav godo ") + info.popId).append(' '),
                    AppUtils.unscramble(if (result.isSuccess) "seedccu" else "fdalei"),
                    Logger,
                    tag,
                )
            }
        }
    }

    @Subscriber(threadMode = ThreadMode.MAIN)
    fun liveRoomEvent(event: ErrorWrapper) {
        // Only this code carrying a RankPopup is handled; anything else is ignored.
        if (event.code == 4191) {
            val result = event.data as? RankPopup
            if (result != null) {
                // The flag defaults to true here. When visible the dialog shows at once; when
                // hidden the flag is set so onResume retries from the stored popup record.
                val pref = KvStore.getBooleanOrDefault(AppUtils.unscramble("ntomg_w_ehsoadesea_gv_"), true)
                if (pref && isPageVisible) {
                    showDialogFor(result)
                } else {
                    KvStore.putValue(true, AppUtils.unscramble("ntomg_w_ehsoadesea_gv_"))
                }
            }
        }
    }

    override fun initViewModel() {
        // Scoped to this fragment, so the view model survives view recreation.
        gameViewModel = ViewModelProvider(this).get(RankViewModel::class.java)
        // Attaches the recharge guide presenter for the game-tab scene.
        RechargeGuidePresenter.PresenterFactory.attach(this, EventScene.PopDialogGameTab)
    }

    override fun bindViews() {
        // All lateinit views are bound here; every later step that touches them needs this to have
        // run with a root view.
        rootView?.run {
            goldText = findViewById(R.id.j6b)
            blueDiamondText = findViewById(R.id.j3r)
            refreshLayout = findViewById(R.id.iws)
            bannerTitle = findViewById(R.id.ja1)
            bannerHint = findViewById(R.id.j_2)
            bannerRecyclerView = findViewById(R.id.iuu)
            guideIcon = findViewById(R.id.kvx)
            rankEntrance = findViewById(R.id.kpq)
            entranceLayout = findViewById(R.id.k9e)
            placeholderImage = findViewById(R.id.kv2)
            effectView = findViewById(R.id.l1x)
            bannerImageView = findViewById(R.id.kv3)
            scrollView = findViewById(R.id.iri)
            findViewById<TextView>(R.id.ji4)
            horizontalRecyclerView = findViewById(R.id.it8)
            tabRecyclerView = findViewById(R.id.ium)
        }

        // Pushes the gold balance below the status bar plus 12dp.
        ViewHelper.setTopMargin(goldText, UiUtils.dpToPxInt(12) + statusBarHeight)
        // Links pull-to-refresh with the scroll view.
        SwipeScrollHelper(refreshLayout, scrollView)

        // With useAltLayout the order is header list, banner block, tabs; otherwise header list,
        // tabs, banner block. Both constraints must change together or two views would anchor to
        // the same one.
        bannerTitle.apply {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                topToBottom = if (useAltLayout) horizontalRecyclerView.id
                else tabRecyclerView.id
            }
        }
        tabRecyclerView.apply {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                topToBottom = if (useAltLayout) bannerRecyclerView.id
                else horizontalRecyclerView.id
            }
        }

        horizontalRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            adapter = headerAdapter
        }
        tabRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = tabAdapter
        }
        bannerRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            adapter = bannerAdapter
            // Reaching the list's trigger edge reports an event and opens the game wall screen.
            setTriggerCallback {
                val name = AppResources.getString(R.string.t47)
                val event = EventBuilder(AppUtils.unscramble("gl_eh_srmyiope_batbigw"))
                event.put(AppUtils.unscramble("g_rapuneom"), name)
                Logs.Defaults.flush(event, false, 3)
                val context: Context = requireActivity()
                context.startActivity(Intent(context, GameWallActivity::class.java))
            }
        }
    }

    override fun getLayoutResId() = R.layout.oxo

    override fun setupListeners() {
        // The guide icon and the rank entrance open the guide's link (the rank entrance reports its
        // click under the rank exposure's event), the banner hint the game wall, gold the lobby's
        // payment.
        ViewClicks.setOnSingleClick(guideIcon, OpenLinkAction(this))
        ViewClicks.setOnSingleClick(rankEntrance, SecondaryClickAction(this))
        ViewClicks.setOnSingleClick(bannerHint, OpenGameWallAction(this))
        ViewClicks.setOnSingleClick(goldText, OpenLobbyAction(this))

        // Header taps go to ActionDispatcher; tab and banner taps to ClickDispatcher with
        // different indexes.
        headerAdapter.onItemClick = ActionDispatcher(this, 3)
        tabAdapter.apply {
            onItemClick = ClickDispatcher(this@GameTabFragment, 1)
            onArrowClick = ArrowClickListener(this@GameTabFragment)
            onCategoryClick = OpenCategoryAction(this@GameTabFragment)
        }
        bannerAdapter.onItemClick = ClickDispatcher(this, 5)
        // Pull-to-refresh is routed through CallbackDispatcher with index 5.
        refreshLayout.setOnRefreshListener(CallbackDispatcher(this, 5))
        // Reports its click under the blue diamond's exposure event.
        ViewClicks.setOnSingleClick(blueDiamondText, OpenRulesAction(this))
        val layout = entranceLayout
        // The whole entrance area opens the entrance through GameItemClickAction.
        layout.setOnClickListener(GameItemClickAction(layout, this))
    }

    /**
     * Every resume reloads balances, reports a show event, may fetch guide info, reshows a stored
     * reward popup and starts ResumeRefreshTask.
     */
    override fun onResume() {
        super.onResume()
        loadCurrency()
        val action = AppUtils.unscramble("show")
        val event = EventBuilder(AppUtils.unscramble("glab_eoymb"))
        event.put(AppUtils.unscramble("e_otncneaivt"), action)
        Logs.Defaults.flush(event, false, 3)
        // Guide info is fetched only before expiryTime, only while the stored flag is false, and
        // only for anonymous or named users.
        if (System.currentTimeMillis() <= expiryTime) {
            val c = KvStore.getBooleanOrDefault(AppUtils.unscramble("sdekde_gomu_nw_ahegair"), false)
            if (!c && (CommonHelpers.isAnonymousUser() || UserSession.isNamedUser())) {
                gameViewModel.fetchGuideInfo().data.observe(viewLifecycleOwner, RankGuideAction(this))
            }
        }
        try {
            // Set by liveRoomEvent when a popup arrived while the page was hidden.
            val n7 = KvStore.getBooleanOrDefault(AppUtils.unscramble("ntomg_w_ehsoadesea_gv_"))
            if (n7) {
                // An empty or missing record skips parsing.
                val ab = KvStore.getStringWithDefault(AppUtils.unscramble("in____ieuoaktrsmcngnadai"), AppUtils.unscramble(""))
                if (!ab.isNullOrEmpty()) {
                    JsonUtil.gson.fromJson(ab, RankPopup::class.java)?.let {
                        // As in showDialogFor, only users listed in popUids see the stored popup.
                        it.popUids?.let { uid ->
                            if (uid.contains(UserSession.getSavedUid())) {
                                showDialogFor(it)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Malformed JSON or any other failure here is caught and logged, so resume continues.
            Logger.d(AppUtils.unscramble("molgm-s"), AppUtils.unscramble("cIwSe:kRgoca horsveah rSkrn") + e.printStackTrace())
        }
        // ResumeRefreshTask is run as a suspend block on IO within the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch(
            Dispatchers.IO,
            block = ResumeRefreshTask(this, null) as suspend CoroutineScope.() -> Unit,
        )
    }

    /**
     * Loads the lobby, then subscribes to notices and pushes. The subscriptions use the fragment
     * lifecycle, not the view's, which is why the push handlers check view before touching views.
     */
    override fun loadData() {
        loadContent()
        lifecycle.coroutineScope.launch {
            // A notice is only shown while the page is visible. A notice left in
            // EventBus.current is shown later by onPageShown.
            EventBus.events.collect { notice ->
                if (isPageVisible) {
                    // Cleared before showing so onPageShown does not show the same notice twice.
                    EventBus.current = null
                    popupDialog?.dismiss()
                    val dialog = InfoDialogFactory.createDialog(requireActivity(), notice, GameItemClickAction(this@GameTabFragment))
                    popupDialog = dialog
                    dialog.show()
                }
            }
        }
        // Any game notification push reloads the whole lobby, currencies included.
        RoomMapperRegistry.roomConfigConverter.subscribe(lifecycle.coroutineScope) { _, _ -> if (view != null) loadContent() }
        // Only the recharge-activity start notice is handled; it replaces the current entrance
        // popup state and updates the bubble at once while the view exists.
        RoomMapperRegistry.memberConverter.subscribe(lifecycle.coroutineScope) { notify, _ ->
            if (notify?.popupType == PopupType.POPUP_TYPE_RECHARGE_ACTIVITY_START_NOTICE) {
                // The $default forms: mask 191 leaves only webUrl given, mask 4 only unknownFields
                // defaulted.
                pendingPopup = GameEntranceInfo(
                    GameFunctionEntrance(webUrl = notify?.popupData?.webUrl ?: AppUtils.unscramble("")),
                    true,
                )
                // Without a view, the state waits in pendingPopup until the next updatePopup call.
                if (view != null) updatePopup()
            }
        }
    }

    /**
     * Starts three independent loads (currency, lobby, guide); each success updates its own views
     * and each non-cancelled failure shows the same toast.
     */
    fun loadContent() {
        loadCurrency()
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val result = GameRepository.getInstance().fetchLobby()
            if (result is Success<*>) {
                // The lobby's Wire fields: the header list is the recommended category's games.
                val lobby = result.value as GameLobbyInfo
                withContext(Dispatchers.Main) {
                    UiUtils.setVisibleIfTrue(blueDiamondText, lobby.show_blue_diamond)
                    blueDiamondVisible = lobby.show_blue_diamond
                    // Parked first, then applied; if the page is hidden they stay pending until
                    // onPageShown.
                    pendingBanners = lobby.reco?.games
                    pendingTabs = lobby.customs
                    applyPendingData()
                    refreshLayout.isRefreshing = false
                    bindTopGuide(this@GameTabFragment, lobby.function_entrance_list)
                    // A lobby load replaces any popup state a recharge notice set earlier.
                    pendingPopup = lobby.floating_entrance
                    updatePopup()
                }
            }
            // Cancellation is excluded so leaving the view during a load shows no error toast.
            if (result is Failure<*> && result.cause !is CancellationException) {
                ToastUtils.show(AppResources.getString(R.string.tmm))
            }
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val result = GameRepository.getInstance().fetchGuide()
            if (result is Success<*>) {
                val guide = result.value as GameRankGuide
                withContext(Dispatchers.Main) {
                    // Example: a non-empty icon with type NONE shows the guide icon; type
                    // GAME_RANK hides it and shows the rank entrance instead.
                    UiUtils.setVisibleIfTrue(
                        guideIcon,
                        guide.icon.isNotEmpty() && guide.guide_type == GuideType.GUIDE_TYPE_NONE,
                    )
                    UiUtils.setVisibleIfTrue(rankEntrance, guide.guide_type == GuideType.GUIDE_TYPE_GAME_RANK)
                    // The icon is loaded even when its view stays hidden.
                    ImageLoader.loadImage(requireActivity(), guideIcon, guide.icon)
                    refreshLayout.isRefreshing = false
                    guideName = guide.guide_name
                    guideType = guide.guide_type
                    rankEntrance.setData(guide.rank_info)
                }
            }
            if (result is Failure<*> && result.cause !is CancellationException) {
                ToastUtils.show(AppResources.getString(R.string.tmm))
            }
        }
    }

    /**
     * Flushes pending lists, sends exposure events, syncs game state and shows a notice left from
     * while the page was hidden.
     */
    override fun onPageShown() {
        super.onPageShown()
        applyPendingData()
        // The rank exposure goes out only once a guide of type GAME_RANK has loaded.
        if (guideType == GuideType.GUIDE_TYPE_GAME_RANK) {
            val action = AppUtils.unscramble("show")
            val event = EventBuilder(AppUtils.unscramble("grndmkiegtiawna_e_g"))
            event.put(AppUtils.unscramble("e_otncneaivt"), action)
            Logs.Defaults.flush(event, false, 3)
        }
        // The sync results are not read here.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            GameStateSync.refresh()
            GameRepository.getInstance().syncState()
        }

        if (blueDiamondVisible) {
            val action = AppUtils.unscramble("show")
            val event = EventBuilder(AppUtils.unscramble("dnodomi"))
            event.put(AppUtils.unscramble("e_otncneaivt"), action)
            Logs.Defaults.flush(event, false, 3)
        }
        // A notice that reached EventBus while the page was hidden is shown now and then cleared.
        val notice = EventBus.current
        if (notice != null) {
            popupDialog?.dismiss()
            val dialog = InfoDialogFactory.createDialog(requireActivity(), notice, GameItemClickAction(this))
            popupDialog = dialog
            dialog.show()
            EventBus.current = null
        }
        CallStats.reportList(
            GameStat.GAME_WALL.key,
            GameTab.GAME_TAB.key,
            GameWall.GAME_WALL.key,
            AppUtils.unscramble(""),
        )
    }

    /**
     * Null state leaves the bubble untouched; show true shows it unless already showing, so
     * repeated true calls are no-ops; show false hides it.
     */
    fun updatePopup() {
        val popup = pendingPopup
        if (popup != null) {
            val show = popup.show
            if (show && !guidePopupLazy2.isShowing) {
                guidePopupLazy2.show()
            } else if (!popup.show) {
                guidePopupLazy2.hide()
            }
        }
    }

    /**
     * Each pending list goes to its adapter once and is then nulled; while hidden nothing is
     * consumed. Live rooms feed bannerAdapter and the lobby games feed headerAdapter.
     */
    fun applyPendingData() {
        if (isPageVisible) {
            pendingRankList?.let { bannerAdapter.setNewData(it); pendingRankList = null }
            pendingBanners?.let { headerAdapter.setNewData(it); pendingBanners = null }
            pendingTabs?.let { tabAdapter.setNewData(it); pendingTabs = null }
            Logger.info(AppUtils.unscramble("G2emVraF"), AppUtils.unscramble("f rthsimee"))
        } else {
            Logger.info(AppUtils.unscramble("G2emVraF"), AppUtils.unscramble("tosa ltein vbbi"))
        }
    }

    /**
     * Requests gold and blue diamond balances, then, unless joint service applies, the live-room
     * page.
     */
    fun loadCurrency() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val result = FeedSource.instance.getCurrencyList(
                listOf(CurrencyType.CURRENCY_TYPE_GOLD, CurrencyType.CURRENCY_TYPE_BLUE_DIAMOND)
            )
            if (result is Success<*>) {
                val balances = result.value as List<CurrencyAmount>
                withContext(Dispatchers.Main) {
                    // Other currency types are ignored; amounts go through the large-number
                    // format.
                    for (balance in balances) {
                        when (balance.currencyType) {
                            CurrencyType.CURRENCY_TYPE_GOLD ->
                                goldText?.text = UiUtils.formatLargeNumber(balance.amount)
                            CurrencyType.CURRENCY_TYPE_BLUE_DIAMOND ->
                                blueDiamondText?.text = UiUtils.formatLargeNumber(balance.amount)
                            else -> {}
                        }
                    }
                    refreshLayout.isRefreshing = false
                }
            }
            if (result is Failure<*> && result.cause !is CancellationException) {
                ToastUtils.show(AppResources.getString(R.string.tmm))
            }
        }
        // The live-room block is loaded only when there is no joint service.
        if (!CommonHelpers.hasJointService()) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                // The game wall: the first page of the lobby scene's live rooms.
                val roomPage = GiftServiceHolder.getInstance().fetchLobbyScene()
                if (roomPage is Success<*>) {
                    lastUpdateTime = roomPage.timestamp
                }
                if (roomPage is Success<*>) {
                    val page = roomPage.value as LiveRoomPage
                    withContext(Dispatchers.Main) {
                        // An empty room list hides both the banner title and its hint.
                        UiUtils.setVisibleIfTrue(bannerTitle, page.list.isNotEmpty())
                        UiUtils.setVisibleIfTrue(bannerHint, page.list.isNotEmpty())
                        pendingRankList = page.list
                        applyPendingData()
                        // Passes the page's has_more to the banner list.
                        bannerRecyclerView.hasMore = page.has_more
                        refreshLayout.isRefreshing = false
                    }
                }
                if (roomPage is Failure<*> && roomPage.cause !is CancellationException) {
                    ToastUtils.show(AppResources.getString(R.string.tmm))
                }
            }
        }
    }
}
