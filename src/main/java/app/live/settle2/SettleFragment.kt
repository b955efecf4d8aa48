/*
 * Shows the settlement summary after a call or live room ends and lets the user leave or move on
 * from it. initViews reads the arguments written by newInstance and the room flags from the
 * activity stack. initData binds every view field, fills the lists from an empty record and, for
 * private calls, shows a loading dialog with a timeout. initOthers observes
 * RoomViewModel.messageFlow, and each record there redraws the lists, title, countdown and
 * buttons; loadScene asks the view model for that record and, for live scenes, also loads a short
 * user list. Two main-thread EventBus handlers finish the host activity in the private-call scene.
 */
package app.live.settle2

import app.dialog2.NoOpClickListener
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.data.UserSession
import adapters.SettleAdapter
import app.log.Logs
import app.anchor.SpecieSettleRecord
import app.anchor.UserInfo2
import app.live.call.video.RoomActivity
import app.live.call.voice.LiveRoomActivity
import app.base.BaseFragment
import app.base.LayoutDirDialog
import app.events5.Subscribe as BindEventBus
import app.events5.EventBus as EventBusHelper
import app.diagnostics.CallStateHolder
import app.callback3.ItemEventDispatcher
import app.ui.click.setOnClickAction
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.live.FinishFrom
import app.util3.ActivityStack
import app.util3.Logger2 as Logger
import app.util3.AppResources
import common.SpecieSettleTimer
import common.StringDecoder
import common.ViewEvent
import app.anchor.util.AnchorConfigHelper
import mcommon.CurrencyType
import app.currency2.SpecieSettleScene
import app.pay.PayPageLauncher
import app.live.common.LiveCounters.counter
import events.SceneEventBus
import app.live.features.ErrorWrapper
import app.image.ImageLoader
import label.LabelAdapter
import app.chat.message.LabelConfig
import app.live.audit2.LiveConfig
import app.live.audit2.LiveConfig.LiveConfigHelper
import app.live.model.Success
import app.live.room5.EmptyHolder
import app.chat.compose.ChatUtils
import app.sync.SyncHolder
import app.analytics2.EventBuilder
import app.marker.Marker
import utils.formatDecimal
import utils.formatSeconds
import app.storage.ActivityUtils.isActivityInvalid
import app.storage.ActivityUtils.isActivityInvalid as isFragmentInvalid
import ui.setVisibleIfTrue
import app.gift.send.RoomViewModel
import ui.hide
import ui.show
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class SettleFragment : BaseFragment() {

    lateinit var hintText: TextView
    /**
     * Gets a LabelAdapter of four audience rows only when a record carries liveUserData.
     */
    lateinit var trackList: RecyclerView

    /**
     * Visible only while the last bound record has non-null liveUserData.
     */
    lateinit var infoLayout: ConstraintLayout

    /**
     * Its adapter is replaced with a new LabelAdapter on every bindSettlementData call.
     */
    lateinit var statsList: RecyclerView

    var dialog: LayoutDirDialog? = null
    /**
     * Set in initViews from roomParams.roomType (2 sets isGroupRoom, 0 sets isSoloRoom); both stay
     * false when no room activity or roomParams is found.
     */
    var isGroupRoom: Boolean = false
    var isSoloRoom: Boolean = false

    var showHint: Boolean = false

    /**
     * Set only from the RoomActivity view model's isSelfUser(); it decides which branch
     * handleCloseAction takes.
     */
    var isAnchorOnline: Boolean = false
    var pendingCallback: LayoutDirDialog? = null

    lateinit var hintIcon: ImageView
    /**
     * Infinite alpha loop on hintIcon; it is cancelled before replacement and nulled in
     * onDestroyView.
     */
    var pulseAnimator: ObjectAnimator? = null

    /**
     * Ticker job started in initData for private calls; cancelled by the first record from
     * messageFlow or by its own callback.
     */
    var autoTimeoutJob: Job? = null

    /**
     * Fragment-scoped view model: loadScene calls fetchSettlement on it, and initOthers renders
     * whatever arrives on messageFlow.
     */
    val viewModel by viewModels<RoomViewModel>()

    lateinit var durationText: TextView
    lateinit var rootLayout: ConstraintLayout
    lateinit var closeButton: ImageView
    lateinit var backButton: AppCompatImageView

    lateinit var listLayout: ConstraintLayout

    lateinit var progressBar: ProgressBar
    lateinit var progressText: TextView
    lateinit var timeLeftText: TextView
    lateinit var percentText: TextView
    lateinit var remainingText: TextView

    /**
     * Stays SPECIE_SETTLE_SCENE_NONE until initViews reads the arguments; most private-call
     * behaviour and the live row layout branch on it.
     */
    var scene: SpecieSettleScene = SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE


    /**
     * LiveFinish hides the confirm button and the countdown and shows the back button instead.
     */
    var finishFrom: FinishFrom = FinishFrom.VideoFinish
    /**
     * Only one countdown runs at a time, because startCountdown cancels the previous animator
     * before creating a new one.
     */
    var countdownAnimator: ValueAnimator? = null

    lateinit var settlementLayout: ConstraintLayout

    lateinit var mainList: RecyclerView
    lateinit var confirmButton: TextView
    lateinit var cancelButton: TextView
    lateinit var titleText: TextView
    var roomId: String = StringDecoder.decode("")

    /**
     * Exactly three room scenes count as live; for example SPECIE_SETTLE_SCENE_CALL_FREE_CALL
     * returns false and gets the five-row call layout in bindSettlementData.
     */
    fun isLiveScene(): Boolean {
        return scene == SpecieSettleScene.SPECIE_SETTLE_SCENE_ROOM_COMM_LIVE ||
                scene == SpecieSettleScene.SPECIE_SETTLE_SCENE_ROOM_GAME_LIVE ||
                scene == SpecieSettleScene.SPECIE_SETTLE_SCENE_ROOM_CHAT_LIVE
    }

    /**
     * Each argument key goes through StringDecoder.decode, and initViews reads the same decoded
     * keys, so a key changed here must also change there.
     */
    companion object Factory {
        /**
         * A null sceneValue or roomIdValue is stored as null, and initViews then falls back to
         * SPECIE_SETTLE_SCENE_NONE or its default room id.
         */
        fun newInstance(
            sceneValue: SpecieSettleScene? = null,
            roomIdValue: String? = null,
            finishFrom: FinishFrom,
            showExtraRow: Boolean = false,
            showHint: Boolean = false
        ): SettleFragment {
            val fragment = SettleFragment()
            val args = Bundle().apply {
                putSerializable(StringDecoder.decode("senlestt_eec"), sceneValue)
                putString(StringDecoder.decode("ceh_nnldai"), roomIdValue)
                putSerializable(StringDecoder.decode("fhm_norisfi"), finishFrom)
                putBoolean(StringDecoder.decode("kiekt_ctye"), showExtraRow)
                putBoolean(StringDecoder.decode("sf_hailmh_wsnoa"), showHint)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * When true, bindSettlementData adds the giftExtraSpecie row in live scenes.
     */
    var showExtraRow: Boolean = false

    /**
     * Read once when the fragment object is created, with 30 passed as the default; both automatic
     * countdown branches in initOthers use it.
     */
    val defaultDelaySeconds: Int =
        AnchorConfigHelper.fetchConfig(StringDecoder.decode("base"), StringDecoder.decode("fi_nleuv"))
            .getInt(StringDecoder.decode("rnemnn_rowlodr_e_ooututvci"), 30)

    override fun initViews() {
        Logger.info(StringDecoder.decode("LadmvEgeFtniallrnCe"), StringDecoder.decode("iatiDant"))
        // The as? cast turns a missing or wrongly typed value into null, so the scene falls back
        // to NONE instead of throwing.
        scene = (arguments?.getSerializable(StringDecoder.decode("senlestt_eec")) as? SpecieSettleScene)
            ?: SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE
        roomId = arguments?.getString(StringDecoder.decode("ceh_nnldai")) ?: StringDecoder.decode("")
        finishFrom = (arguments?.getSerializable(StringDecoder.decode("fhm_norisfi")) as? FinishFrom)
            ?: FinishFrom.VideoFinish
        showExtraRow = arguments?.getBoolean(StringDecoder.decode("kiekt_ctye"), false) ?: false
        showHint = arguments?.getBoolean(StringDecoder.decode("sf_hailmh_wsnoa"), false) ?: false
        Logger.d(
            StringDecoder.decode("LadmvEgeFtniallrnCe"),
            StringDecoder.decode("iasFAnaohiia=Snts mlwiDht") + showHint
        )
        // The RoomActivity block runs second and overwrites both flags; if both activities exist
        // with roomType 2 and 0 respectively, the result is isGroupRoom false and isSoloRoom true.
        val liveActivity = ActivityStack.findActivity(LiveRoomActivity::class.java) as LiveRoomActivity?
        if (liveActivity != null) {
            isGroupRoom = liveActivity.roomParams?.roomType == 2
            isSoloRoom = liveActivity.roomParams?.roomType == 0
        }
        val callActivity = ActivityStack.findActivity(RoomActivity::class.java) as RoomActivity?
        if (callActivity != null) {
            isGroupRoom = callActivity.roomParams?.roomType == 2
            isSoloRoom = callActivity.roomParams?.roomType == 0
            // Stays false when no RoomActivity is on the stack or its viewModel is null.
            isAnchorOnline = callActivity.viewModel?.isSelfUser() == true
        }
    }

    override fun getLayoutId(): Int = R.layout.oxv

    /**
     * Every listener receives the fragment itself; all of them touch lateinit views, so the views
     * must already be bound by initData.
     */
    override fun initListeners() {
        rootLayout.setOnClickAction(NoOpClickListener)
        backButton.setOnClickAction(GameSession(this))
        confirmButton.setOnClickAction(CloseClickListener(this))
        cancelButton.setOnClickAction(ExitClickListener(this))
        closeButton.setOnClickAction(ChatController(this))
        // adapter.value here is the adapter that initData, which runs first, attached to
        // mainList.
        adapter.value.onItemChildClickListener = ItemEventDispatcher(this, 5)
    }

    /**
     * Requires rootView to be non-null; otherwise the lateinit views stay unset and the first
     * access after this block throws.
     */
    override fun initData() {
        rootView?.let {
            mainList = it.findViewById(R.id.iuf)
            confirmButton = it.findViewById(R.id.tvConfirm)
            cancelButton = it.findViewById(R.id.j6d)
            rootLayout = it.findViewById(R.id.jv7)
            backButton = it.findViewById(R.id.kdd)
            closeButton = it.findViewById(R.id.ks9)
            listLayout = it.findViewById(R.id.k8b)
            durationText = it.findViewById(R.id.j4z)
            titleText = it.findViewById(R.id.j5p)
            countdownText = it.findViewById(R.id.j46)
            settlementLayout = it.findViewById(R.id.k9g)
            progressText = it.findViewById(R.id.j_h)
            timeLeftText = it.findViewById(R.id.jmm)
            progressBar = it.findViewById(R.id.imm)
            percentText = it.findViewById(R.id.j9n)
            remainingText = it.findViewById(R.id.jbj)
            statsList = it.findViewById(R.id.iux)
            infoLayout = it.findViewById(R.id.keu)
            trackList = it.findViewById(R.id.itj)
            val summaryLayout = it.findViewById<ConstraintLayout>(R.id.k9q)
            val summaryTitle = it.findViewById<TextView>(R.id.j8e)
            val summaryValue = it.findViewById<TextView>(R.id.jmy)
            val summaryNote = it.findViewById<TextView>(R.id.j21)
            hintIcon = it.findViewById(R.id.kvi)
            hintText = it.findViewById(R.id.jb6)
        }

        // Binding an empty record first fills the stats list with rows before the real record
        // arrives.
        bindSettlementData(SpecieSettleRecord())
        // First access of the lazy adapter creates the SettleAdapter that initListeners and
        // loadSettle later reuse.
        mainList.adapter = adapter.value
        // Only private calls wait with a loading dialog; for them the record is requested later
        // through SceneEventBus, not from initOthers.
        if (scene == SpecieSettleScene.SPECIE_SETTLE_SCENE_CALL_PRIVATE_CALL) {
            if (!loadingDialog.value.isShowing) {
                loadingDialog.value.show()
            }
            Logger.d(StringDecoder.decode("LadmvEgeFtniallrnCe"), StringDecoder.decode("sogaonihLdw"))
            // Stops waiting for the settlement after 30 seconds
            autoTimeoutJob = SpecieSettleTimer.launchTicker(
                30_000L,
                viewLifecycleOwner.lifecycleScope
            ) {
                // Runs only if no record arrived in time: it shows confirm with the sep text,
                // hides cancel, stops the ticker and closes the loading dialog.
                confirmButton.text = AppResources.getAppString(R.string.sep)
                confirmButton.show()
                cancelButton.hide()
                autoTimeoutJob?.cancel()
                dismissLoading()
            }
        }

        // The hint needs both the showHint argument and ViewEvent.hasHint(6), plus a valid
        // activity and fragment.
        if (showHint && ViewEvent.hasHint(6)) {
            if (!isActivityInvalid(activity) &&
                !isFragmentInvalid(this)) {
                val icon = hintIcon
                ViewCompat.setOnApplyWindowInsetsListener(icon,
                    BottomMarginInsetsListener(this))
                // requestApplyInsets makes the just-set listener run now instead of waiting for
                // the next inset dispatch.
                ViewCompat.requestApplyInsets(icon)
                Logger.info(StringDecoder.decode("LadmvEgeFtniallrnCe"), StringDecoder.decode("slnwAFmhsioah"))
                ImageLoader.loadResource(
                    requireContext(),
                    icon,
                    R.mipmap.mnl
                )
                icon.show()
                // Cancelling the old animator before replacing it keeps a repeated initData from
                // leaving two loops on the icon.
                pulseAnimator?.cancel()
                // Goes 1 → 0.5 → 1 over 1000 ms and repeats in reverse without end, until
                // onDestroyView cancels it.
                pulseAnimator = ObjectAnimator.ofFloat(icon, StringDecoder.decode("alhap"), 1f, 0.5f, 1f).apply {
                    duration = 1000
                    repeatMode = ValueAnimator.REVERSE
                    repeatCount = ValueAnimator.INFINITE
                    start()
                }
                hintText.show()
            }
        }
    }

    override fun initOthers() {
        // Each record ends any private-call wait, then redraws duration, lists, title, buttons and
        // the progress block.
        viewModel.messageFlow.observe(viewLifecycleOwner) { record ->
            if (scene == SpecieSettleScene.SPECIE_SETTLE_SCENE_CALL_PRIVATE_CALL) {
                dismissLoading()
                autoTimeoutJob?.cancel()
            }
            durationText.text = AppResources.getString3(R.string.s8x, record.duration / 60)
            bindSettlementData(record)
            // Free calls, the three live scenes and every other scene each get their own title
            // string.
            val titleRes = when (scene) {
                SpecieSettleScene.SPECIE_SETTLE_SCENE_CALL_FREE_CALL -> R.string.s_0
                SpecieSettleScene.SPECIE_SETTLE_SCENE_ROOM_CHAT_LIVE, SpecieSettleScene.SPECIE_SETTLE_SCENE_ROOM_COMM_LIVE, SpecieSettleScene.SPECIE_SETTLE_SCENE_ROOM_GAME_LIVE -> R.string.s8w
                else -> R.string.se4
            }
            titleText.text = getText(titleRes)

            // Group rooms, and sessions where the live counter is at least 2 (published), get an automatic
            // countdown; otherwise the countdown text stays hidden.
            if (isGroupRoom) {
                confirmButton.text = AppResources.getAppString(R.string.nnb)
                startCountdown(defaultDelaySeconds)
            } else if (counter >= 2) {
                confirmButton.text = AppResources.getAppString(R.string.sam)
                startCountdown(defaultDelaySeconds)
            } else {
                confirmButton.text = AppResources.getAppString(R.string.nx_)
                countdownText.hide()
            }

            // Cancel is offered only for a solo room that is not also flagged as a group room.
            cancelButton.setVisibleIfTrue(isSoloRoom && !isGroupRoom)
            confirmButton.setVisibleIfTrue(finishFrom != FinishFrom.LiveFinish)
            // This block must come after the countdown branch: for LiveFinish it cancels the
            // countdown just started there and hides its text.
            if (finishFrom == FinishFrom.LiveFinish) {
                backButton.show()
                countdownAnimator?.cancel()
                countdownText.hide()
            } else {
                backButton.hide()
            }

            // The progress block appears only when the record has extraGiftSpecieInfo; otherwise
            // its views keep their old text.
            settlementLayout.setVisibleIfTrue(record.extraGiftSpecieInfo != null)
            record.extraGiftSpecieInfo?.let { anchor ->
                progressText.text = AppResources.getString3(
                    R.string.sdt,
                    formatDecimal(anchor.current_specie_rate * 100) + "%"
                )
                timeLeftText.text = AppResources.getString3(R.string.sd6, anchor.specie_to_upgrade)
                progressBar.progress = anchor.progress_percentage.toInt()
                percentText.text = AppResources.getString3(
                    R.string.s8r,
                    formatDecimal(anchor.current_specie_rate * 100) + "%"
                )
                // At top level only percentText shows; below it, the progress, time-left and
                // remaining views show instead.
                progressText.setVisibleIfTrue(!anchor.is_top_level)
                timeLeftText.setVisibleIfTrue(!anchor.is_top_level)
                remainingText.setVisibleIfTrue(!anchor.is_top_level)
                percentText.setVisibleIfTrue(anchor.is_top_level)
            }
        }
        // Private calls get their scene and id only from this bus, because initOthers returns
        // early for them below.
        SceneEventBus.subscribe(lifecycle.coroutineScope) { event, _ ->
            if (scene == SpecieSettleScene.SPECIE_SETTLE_SCENE_CALL_PRIVATE_CALL) {
                loadScene(event.scene, event.id)
            }
        }
        Logger.info(
            StringDecoder.decode("LadmvEgeFtniallrnCe"),
            StringDecoder.decode("s=cnee") + scene + StringDecoder.decode(",n=ehdIcnla") + roomId
        )
        // No request is made for scene NONE, for a private call (which waits for SceneEventBus) or
        // for an empty roomId.
        if (scene == SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE || scene == SpecieSettleScene.SPECIE_SETTLE_SCENE_CALL_PRIVATE_CALL || roomId.isEmpty()) {
            return
        }
        loadScene(scene, roomId)
    }

    /**
     * Only in the private-call scene: logs, flushes an analytics event, then finishes the host
     * activity; other scenes ignore the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnchorConnectSucEvent(event: Marker) {
        if (scene == SpecieSettleScene.SPECIE_SETTLE_SCENE_CALL_PRIVATE_CALL) {
            Logger.info(
                StringDecoder.decode("LadmvEgeFtniallrnCe"),
                StringDecoder.decode("ohnSeinrcvnnnEioufCnAcc tethos")
            )
            Logs.Defaults.flush(
                EventBuilder(StringDecoder.decode("occcnonrt_aen_onh")),
                false,
                3
            )
            activity?.finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallbackPage(event: EmptyHolder) {
        if (scene == SpecieSettleScene.SPECIE_SETTLE_SCENE_CALL_PRIVATE_CALL) {
            Logs.Defaults.flush(
                EventBuilder(StringDecoder.decode("olkelpc_agcaa_bn")),
                false,
                3
            )
            Logger.info(
                StringDecoder.decode("LadmvEgeFtniallrnCe"),
                StringDecoder.decode("CagnnlPeiBEictavlfea hks")
            )
            activity?.finish()
        }
    }


    /**
     * Closes the loading dialog and, if it is showing, dialog, so neither outlives the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissLoading()
        dialog?.let { if (it.isShowing) it.dismiss() }
    }

    /**
     * Stops every animator tied to this view tree; hintIcon is lateinit, so this relies on
     * initData having bound it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countdownAnimator?.cancel()
        pulseAnimator?.cancel()
        pulseAnimator = null
        hintIcon.animate().cancel()
        Logger.info(StringDecoder.decode("LadmvEgeFtniallrnCe"), StringDecoder.decode("otieVswyoeDrn"))
    }

    /**
     * Bound in initData along with the other views, even though it is declared here.
     */
    lateinit var countdownText: TextView

    /**
     * For seconds = 30 the text starts at "30s" and the animator runs linearly from 30 to 0 over
     * 30 000 ms, so its value drops about one per second.
     */
    fun startCountdown(seconds: Int) {

        countdownText.show()
        countdownText.text = "${seconds}s"

        countdownAnimator?.cancel()
        countdownAnimator = ValueAnimator.ofInt(seconds, 0).apply {
            interpolator = LinearInterpolator()
            duration = seconds * 1000L
            addUpdateListener(AnimationUpdateHandler(this@SettleFragment, 0))
            start()
        }
    }

    /**
     * Has three outcomes: an active call only logs and returns; a user who is not the anchor goes
     * to exitRoom; otherwise it posts an ErrorWrapper, finishes the activity, joins a room and
     * logs an event.
     */
    fun handleCloseAction(sceneName: String) {
        Logger.info(
            StringDecoder.decode("LadmvEgeFtniallrnCe"),
            StringDecoder.decode("bo tokeA=inaeivneLTvtcc") + sceneName + StringDecoder.decode(" n=ehdIcnla") + roomId
        )
        // While CallStateHolder reports an active call, closing does nothing at all, including no
        // analytics.
        if (CallStateHolder.getInstance().isActive()) {
            Logger.info(StringDecoder.decode("LadmvEgeFtniallrnCe"), StringDecoder.decode("btvna idlo goe erkic"))
            return
        }

        if (!isAnchorOnline) {
            exitRoom()
            return
        }
        val error = ErrorWrapper(4098, StringDecoder.decode("fclem_nae__lorlvdi"))
        EventBusHelper.post(error)
        // The activity is finished first but is still passed as the context to joinRoom.
        activity?.let { act ->
            act.finish()
            val liveConfig =
                ChatUtils.getJointService(LiveConfig::class.java)
            LiveConfigHelper.joinRoom(liveConfig, act, StringDecoder.decode("fclem_nae__lorlvdi"), null, 0, 0, 28)
        }
        // Only the anchor branch reaches this point, so the event with sceneName and the saved uid
        // is logged only there.
        val userId = UserSession.getSavedUid()
        val builder = EventBuilder(StringDecoder.decode("lblvki__evecia"))
        builder.put(StringDecoder.decode("e_otncneaivt"), sceneName)
        builder.put(StringDecoder.decode("arnuoh_dci"), userId)
        Logs.Defaults.flush(builder, false, 3)
    }

    /**
     * Rebuilds both stat lists from record: live scenes get five to seven rows that depend on the
     * user properties, and other scenes get five fixed rows.
     */
    fun bindSettlementData(record: SpecieSettleRecord) {
        durationText.setVisibleIfTrue(isLiveScene())
        val dataList = if (isLiveScene()) {
            mutableListOf<LabelConfig>().apply {
                add(
                    LabelConfig(
                        AppResources.getAppString(R.string.t0v),
                        record.totalSpecie.toString(), R.mipmap.n_p
                    )
                )
                add(
                    LabelConfig(
                        AppResources.getAppString(R.string.t0s),
                        record.giftSpecie.toString(), R.mipmap.n_p
                    )
                )
                // The ticket row here needs non-null properties that are neither a live-show
                // anchor nor a party anchor; with null properties it is skipped.
                val properties = UserSession.getUserProperties()
                if (properties != null && !properties.isLiveShowAnchor) {
                    val partyProperties = UserSession.getUserProperties()
                    if (partyProperties != null && !partyProperties.isPartyAnchor) {
                        add(
                            LabelConfig(
                                AppResources.getAppString(R.string.t0t),
                                record.liveTicketSpecie.toString(), R.mipmap.n_p
                            )
                        )
                    }
                }
                add(
                    LabelConfig(
                        AppResources.getAppString(R.string.t0x),
                        record.timeSpecie.toString(), R.mipmap.n_p
                    )
                )
                // When gameInfo or game_specie is null, a fixed StringDecoder text is shown; the
                // n9g icon is used only for gold currency.
                add(
                    LabelConfig(
                        AppResources.getAppString(R.string.t0r),
                        record.gameInfo?.game_specie?.toString() ?: StringDecoder.decode("0"),
                        if (record.gameInfo?.currency_type == CurrencyType.CURRENCY_TYPE_GOLD) R.mipmap.n9g else R.mipmap.n_p
                    )
                )
                if (showExtraRow) {
                    add(
                        LabelConfig(
                            AppResources.getAppString(R.string.s3p),
                            record.giftExtraSpecie.toString(), R.mipmap.n_p
                        )
                    )
                }
                // Live-show anchors get the ticket value under s_r as the last row, and everyone
                // else gets silver beans; the ticket value therefore never shows twice.
                val anchorProperties = UserSession.getUserProperties()
                if (anchorProperties != null && anchorProperties.isLiveShowAnchor) {
                    add(
                        LabelConfig(
                            AppResources.getAppString(R.string.s_r),
                            record.liveTicketSpecie.toString(), R.mipmap.n_p
                        )
                    )
                } else {
                    add(
                        LabelConfig(
                            AppResources.getAppString(R.string.t0y),
                            record.totalSilverBeans.toString(), R.mipmap.niz
                        )
                    )
                }
            }
        } else {
            mutableListOf<LabelConfig>().apply {
                // The duration row passes 0 as its icon, unlike every other row in this list.
                add(
                    LabelConfig(
                        AppResources.getAppString(R.string.s3q),
                        formatSeconds(record.duration), 0
                    )
                )
                add(
                    LabelConfig(
                        AppResources.getAppString(R.string.s3u),
                        record.timeSpecie.toString(), R.mipmap.n_p
                    )
                )
                add(
                    LabelConfig(
                        AppResources.getAppString(R.string.s3o),
                        record.giftSpecie.toString(), R.mipmap.n_p
                    )
                )
                // Only the total row passes a colour resource, R.color.cvi.
                add(
                    LabelConfig(
                        AppResources.getAppString(R.string.s3t),
                        record.totalSpecie.toString(), R.mipmap.n_p, R.color.cvi
                    )
                )
                add(
                    LabelConfig(
                        AppResources.getAppString(R.string.sev),
                        record.totalSilverBeans.toString(), R.mipmap.niz
                    )
                )
            }
        }
        statsList.adapter = LabelAdapter(this, dataList)
        // When liveUserData is null, the layout is hidden but trackList keeps its previous
        // adapter.
        infoLayout.setVisibleIfTrue(record.liveUserData != null)
        record.liveUserData?.let {
            val trackData = mutableListOf<LabelConfig>().apply {
                // Four rows whose labels come from StringDecoder.decode and which all pass icon 0.
                add(
                    LabelConfig(
                        StringDecoder.decode("T sUtreolsa"),
                        it.audienceCount.toString(), 0
                    )
                )
                add(
                    LabelConfig(
                        StringDecoder.decode("SGntfe id"),
                        it.sendGiftCount.toString(), 0
                    )
                )
                add(
                    LabelConfig(
                        StringDecoder.decode("Na wFsen"),
                        it.newFansCount.toString(), 0
                    )
                )
                add(
                    LabelConfig(
                        StringDecoder.decode("AuoDna grivt"),
                        it.avgStayMinute.toString() + StringDecoder.decode(" min"), 0
                    )
                )
            }
            trackList.adapter = LabelAdapter(this, trackData)
        }
    }

    /**
     * fetchSettlement runs in viewModelScope, and its result reaches the screen only through the
     * messageFlow observer in initOthers.
     */
    fun loadScene(scene: SpecieSettleScene, roomId: String) {
        Logger.info(
            StringDecoder.decode("LadmvEgeFtniallrnCe"),
            StringDecoder.decode("geeIs=ctoeieepnetnlSc tSfe") + scene + StringDecoder.decode(",n=ehdIcnla") + roomId
        )
        val model = viewModel
        model.viewModelScope.launch {
            model.fetchSettlement(scene, roomId)
        }
        // This checks the fragment's own scene, not the parameter, so a call from SceneEventBus in
        // the private-call scene never loads the user list.
        if (isLiveScene()) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                loadSettle(roomId)
            }
        }
    }

    /**
     * Runs on Dispatchers.IO and switches to Main for views; a result that is not Success returns
     * without changing listLayout.
     */
    private suspend fun loadSettle(roomId: String) {
        val result = SyncHolder.sync.fetchList(roomId)
        if (result !is Success<*>) return
        val users = result.value as List<UserInfo2>?
        withContext(Dispatchers.Main) {
            // A null or empty list hides listLayout; otherwise at most the first three users are
            // shown, so five users show three.
            listLayout.setVisibleIfTrue(!users.isNullOrEmpty())
            if (users.isNullOrEmpty()) return@withContext
            adapter.value.setNewData(users.take(3))
        }
    }

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so every access here happens on the main thread,
     * including the one inside withContext(Dispatchers.Main).
     */
    val adapter = lazy(LazyThreadSafetyMode.NONE) { SettleAdapter() }
    /**
     * Creating the dialog needs requireContext, so the first access must come while the fragment
     * is attached.
     */
    val loadingDialog = lazy {
        PayPageLauncher.createLoadingDialog(requireContext())
    }

    /**
     * The isShowing check means repeated calls from the ticker, the observer and onDestroy dismiss
     * at most once.
     */
    fun dismissLoading() {
        if (loadingDialog.value.isShowing) {
            loadingDialog.value.dismiss()
        }
        Logger.d(StringDecoder.decode("LadmvEgeFtniallrnCe"), StringDecoder.decode("hogadniiLde"))
    }

    /**
     * Without a LiveRoomActivity the host activity is simply finished; otherwise the app enters
     * the room of that activity's anchorUid and does not finish the host.
     */
    fun exitRoom() {
        activity?.let { act ->
            if (!ActivityStack.hasActivityOfClass(LiveRoomActivity::class.java)) {
                act.finish()
                return@let
            }
            val liveActivity = ActivityStack.findActivity(LiveRoomActivity::class.java) as LiveRoomActivity?
            if (liveActivity != null) {
                // If roomParams or anchorUid is null, nothing happens here.
                liveActivity.roomParams?.anchorUid?.let { anchorUid ->
                    val liveConfig =
                        ChatUtils.getJointService(LiveConfig::class.java)
                    LiveConfigHelper.enterRoom(
                        liveConfig, requireActivity(), null,
                        StringDecoder.decode("fclem_nae__lorlvdi"),
                        2,
                        Collections.singletonList(anchorUid),
                        0, null, null, null, 480
                    )
                }
            }
        }
    }
}
