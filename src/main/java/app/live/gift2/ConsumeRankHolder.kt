/*
 * Drives a room's coin-consumption rank widgets: a compact row of top users, a count label, and a
 * bottom-sheet dialog listing the full audience loaded from the network. Tapping the count label
 * builds the dialog, attaches a fresh adapter, slides the content up and starts loadRankUsers.
 * View-model observers and bus events rebind the row, change the count, reload the list or close
 * the dialog. rankCount is written only through updateCount, which the load result, view-model
 * state and bus events all call. A pending chat-room info request is kept in roomInfoFuture so it
 * can be detached when replaced or released.
 */
package app.live.gift2

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.EventBuilder
import org.greenrobot.eventbus.Subscribe as OnBusEvent
import app.chat.compose.ChatUtils
import app.device.screenHeight
import app.events4.EventReporter
import app.events5.EventBus
import app.events5.Subscribe as EventSubscriber
import androidx.lifecycle.lifecycleScope
import logging.LogAppender.logAppended
import app.live.adapter.GiftListAdapter
import app.live.event.RoomCmdEvent
import app.live.features.ErrorWrapper
import app.live.model4.MicGiftParams
import app.live.ui2.RankDividerDecoration
import app.live.ui2.RankEntry
import app.live2.LiveApi
import V2.ErrorDispatcher
import app.monitor.Analytics
import app.network3.ApiResult
import app.network3.RemoteServiceFactory
import app.role.isAnchorKey
import app.settings2.PrefStore
import app.task.TaskRunnable
import app.text.appendCount
import app.ui.dpToPx
import app.ui.setGoneIfFalse
import app.ui2.ViewHelper
import user.UserInfoService
import app.userdata.StateResult
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.ToastUtils
import com.normetra.app.live.R
import com.normetra.app.live.tracking.EventParams
import com.normetra.app.live.lib_commons.model.SendGiftFromType
import com.normetra.app.live.live.data.LiveConsumeCoinsRankUserInfo
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import com.normetra.app.live.live.view.RoomConsumeCoinsRankRowView
import com.normetra.app.live.live.view.UserItemView
import com.normetra.lib.images.InflaterProvider
import com.netease.nim.base.common.NimHelper
import com.netease.nimlib.sdk.InvocationFuture
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import room.presenter.BaseRoomPresenter

/**
 * The handlers carry the MAIN thread-mode subscribe annotation, so they run on the main thread and
 * may touch views directly.
 */
@EventSubscriber
class ConsumeRankHolder(view: View, lifecycleOwner: LifecycleOwner) : BaseRoomPresenter(view, lifecycleOwner, false) {
    /**
     * Holds the in-flight audience request so that starting a new load cancels the previous one,
     * and an older response cannot overwrite newer items.
     */
    private var loadJob: Job? = null
    private lateinit var headerView: View
    /**
     * Assigned on every tap of the count label; the other handlers only dismiss it, and only while
     * it is showing.
     */
    var rankDialog: Dialog? = null
    private lateinit var rankRowView: RoomConsumeCoinsRankRowView
    private lateinit var rankCountView: TextView
    /**
     * Nullable because it exists only after the dialog has been built at least once.
     */
    private var emptyHintView: TextView? = null

    @SuppressLint("NotifyDataSetChanged")
    private fun loadRankUsers(adapter: GiftListAdapter?) {
        if (adapter == null) {
            return
        }
        loadJob?.takeIf { it.isActive }?.cancel()

        loadJob = lifecycleOwner.lifecycleScope.launch {
            val response = RemoteServiceFactory.getService(LiveApi::class.java, true, true).getRoomAudienceList(
                Analytics.liveId ?: AppUtils.unscramble(""),
            )
            if (response is ApiResult.Success) {
                val showList = response.value
                val list = showList.list ?: emptyList()
                val rankSize = list.size
                val builder = StringBuilder()
                appendCount("aetatgianDCd= tazraepy ohtnfdeiesS", builder, rankSize, " =lsti")
                Logger2.e(
                    AppUtils.unscramble("RiCoowtrelVreenolmro"),
                    builder.append(adapter.items.size).toString()
                )

                // The owner styling depends on the first entry's role alone; an empty list or a
                // null role gives false.
                decorationLazy.value.isOwner = list.firstOrNull()?.role?.let {
                    UserItemView.Role.fromRole(it) == UserItemView.Role.Owner
                } ?: false
                val items = adapter.items
                if (items.size > 0) {
                    items.clear()
                }
                if (list.isNotEmpty()) {
                    items.addAll(list)
                }
                adapter.notifyDataSetChanged()
                rankSizeText.text = "$rankSize"

                // Example: with rankCount 3 and 5 users returned, updateCount(5) runs. If
                // rankCount was still 0, a StateResult is posted first. Equal sizes skip both
                // steps.
                val needSyncCount = rankSize != rankCount
                if (needSyncCount) {
                    if (rankCount == 0) {
                        EventBus.postRequest(StateResult(77829, null))
                    }

                    updateCount(rankSize)
                }

                // The hint is shown only when showUpdateAt is non-empty, but its text is still
                // assigned when it is hidden.
                if (emptyHintView != null) {
                    setGoneIfFalse(emptyHintView!!, !showList.showUpdateAt.isNullOrEmpty())
                }
                emptyHintView?.text = showList.showUpdateAt ?: AppUtils.unscramble("")
            }
            if (response is ApiResult.Failure) {
                val exception = response.error
                ToastUtils.showShortRes(R.string.tmm)

                logAppended(
                    "gee=wrVrir rotee",
                    StringBuilder(),
                    exception,
                    Logger2,
                    AppUtils.unscramble("xolgs-h")
                )
            }
        }
    }

    @OnBusEvent(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(commentEvent: RoomCmdEvent) {
        when (commentEvent.code) {
            8216 -> {
                val payload = commentEvent.payload as? MicGiftParams ?: return
                if (payload.fromType == SendGiftFromType.UserCard.type) {
                    rankDialog?.takeIf { it.isShowing }?.dismiss()
                }
            }
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()

        // Each new rank list closes the dialog and rebinds the compact row. A null list binds an
        // empty row.
        viewModel.rankList.observeAll(lifecycleOwner) {
            rankDialog?.takeIf { it.isShowing }?.dismiss()
            Logger2.d(
                AppUtils.unscramble("downlRetrVoqelieCmoro-r"),
                "${AppUtils.unscramble("cmnkInfDsoCareea=oUor sRfszinhnseu ieeRnswtea")}${it?.size}"
            )
            bindRankList(it)
        }

        viewModel.rankState.observeNonNull(lifecycleOwner) {
            logAppended("nr=Rmmoueob", StringBuilder(), it, Logger2, AppUtils.unscramble("downlRetrVoqelieCmoro-r"))
            // One is subtracted unless isRoomTypeTwo() returns true, so state 4 gives 3. With null
            // roomParams the comparison with false fails, and the value is used unchanged.
            val count = if (roomParams?.isRoomTypeTwo() == false) {
                it - 1
            } else {
                it
            }

            // While the dialog is open, a TaskRunnable is posted to run after 3 s instead; the
            // count computed above is used only in the else branch.
            if (rankDialog?.isShowing == true) {
                mainHandler.postDelayed(TaskRunnable(this, 3), 3000L)
            } else {
                updateCount(count)
            }
        }
    }

    /**
     * Negative counts are logged and clamped to 1, not 0: -2 gives 1, 0 stays 0, 7 stays 7. The
     * result is reported and written to the count label. That label is lateinit, so this needs
     * bindView to have run first.
     */
    fun updateCount(count: Int) {
        when {
            // 房间数量小于0
            count < 0 -> {
                logAppended("c=ontu", StringBuilder(), count, Logger2, AppUtils.unscramble("downlRetrVoqelieCmoro-r"))
                rankCount = 1
            }

            else -> {
                rankCount = count
            }
        }

        ErrorDispatcher.report(
            StringBuilder().append(AppUtils.unscramble("mRoCoto=Ctamnhu")),
            rankCount,
            Logger2,
            AppUtils.unscramble("downlRetrVoqelieCmoro-r")
        )
        rankCountView.text = "$rankCount"
    }

    /**
     * Detaching the callback keeps a late chat-room result from reaching this holder after
     * release.
     */
    override fun onRelease() {
        roomInfoFuture?.setCallback(null)
        roomInfoFuture = null
    }

    /**
     * Resolves the header, count and row views. This must run before updateCount or bindRankList,
     * because both write to lateinit views set here.
     */
    override fun bindView(view: View) {
        headerView = view.findViewById(R.id.iop)
        rankCountView = view.findViewById(R.id.jbg)
        ViewHelper.initHeader(headerView)
        rankRowView = view.findViewById(R.id.jre)

        rankCountView.also { textView ->
            textView.setOnClickListener {
                // Clicks are disabled while the dialog is built to block double taps; they are
                // re-enabled 600 ms later.
                textView.isClickable = false

                val dialogContentView = InflaterProvider.from(host).inflate(R.layout.p4k, null).also {
                    // A new adapter is created on each open. Item clicks open a profile only when
                    // the uid is non-null, and they cast the inflated view's context to
                    // FragmentActivity.
                    rankAdapter = GiftListAdapter(it.context) { personInfo ->
                        val uid = personInfo.uid
                        if (uid != null) {
                            val navigatorService =
                                ChatUtils.getJointService(UserInfoService::class.java)
                            navigatorService.openProfile(it.context as FragmentActivity, uid)
                        }
                    }
                }

                val dialog = Dialog(host, R.style.stt).also {
                    rankDialog = it
                }
                dialog.setContentView(dialogContentView)

                val contentLayout = dialogContentView.findViewById<ConstraintLayout>(R.id.kaj)
                val recyclerView = dialogContentView.findViewById<RecyclerView>(R.id.i_5)
                val onClickView = dialogContentView.findViewById<View>(R.id.jsm)

                // Rebinds rankSizeText to the new dialog's count view on each open and sets a
                // placeholder until the load finishes.
                rankSizeText = dialogContentView.findViewById(R.id.jbg)
                emptyHintView = dialogContentView.findViewById(R.id.jmk)
                rankSizeText.text = AppUtils.unscramble("0")

                val dialogWindow = dialog.window
                dialogWindow?.also { window ->
                    val context = window.context
                    // The same offset, a fixed fraction of screen height passed through dpToPx, is
                    // the start of the slide-in and is also handed to the slide-out listener.
                    val contentTranslationY = (context.screenHeight * 0.6858974f).dpToPx()

                    onClickView.setOnClickListener(SlideOutClickListener(
                        onClickView, contentLayout, contentTranslationY, this
                    ))

                    window.setGravity(Gravity.BOTTOM)
                    window.setBackgroundDrawableResource(R.color.dq0)

                    val attributes = window.attributes
                    attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
                    attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
                    // Assigning instead of OR-ing replaces any existing flags. Not-touch-modal
                    // lets touches outside the window reach the windows behind it.
                    attributes.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL

                    window.attributes = attributes
                    dialog.show()

                    // Runs after show() and animates the content from the offset back to 0 over
                    // 150 ms.
                    ObjectAnimator.ofFloat(
                        contentLayout,
                        View.TRANSLATION_Y,
                        contentTranslationY,
                        0f
                    ).setDuration(150).start()
                }

                if (isOwner()) {
                    EventReporter.reportLayoutEvent(
                        AppUtils.unscramble("show"),
                        Analytics.accountId ?: AppUtils.unscramble(""),
                        "${roomParams?.getRoomType()}",
                        "${viewModel.getRoomModeValue()}",
                    )
                } else {
                    EventReporter.reportLayoutEvent(
                        AppUtils.unscramble("show"),
                        Analytics.accountId ?: AppUtils.unscramble(""),
                        "${roomParams?.getRoomType()}",
                        "${viewModel.getRoomModeValue()}",
                    )
                }

                // item间的分割线
                recyclerView.addItemDecoration(decorationLazy.value)
                // The shared lazy divider is added to each new RecyclerView. The adapter is
                // attached before the load starts, so notifyDataSetChanged reaches this list.
                recyclerView.adapter = rankAdapter

                loadRankUsers(rankAdapter)

                textView.postDelayed({ textView.isClickable = true }, 600L)
            }
        }

        // Opens the tapped user's profile and reports a click whose position parameter is 1-based:
        // index 0 is sent as 1.
        rankRowView.setOnItemClickListener { index, entry ->

            val navigatorService = ChatUtils.getJointService(UserInfoService::class.java)
            navigatorService.openProfile(host, entry.uid)

            val event = AppUtils.unscramble("clcki")
            val param = "${AppUtils.unscramble("tpo")}${index + 1}"
            val reportEvent = EventBuilder(AppUtils.unscramble("roer3nuo_sonp_mt_oiel"))
            EventParams.putTwoEntries("e_otncneaivt", reportEvent, event, "c_ektacitglr", param)
            reportEvent.send()
        }
    }

    @OnBusEvent(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ErrorWrapper) {
        when (event.code) {
            4121 -> {
                updateCount(0)
            }

            4168 -> {
                rankDialog?.takeIf { it.isShowing }?.also {
                    loadRankUsers(rankAdapter)
                }
            }
        }
    }

    /**
     * Starts at 0, so the first mismatching load also posts the StateResult request.
     */
    private var rankCount: Int = 0
    /**
     * Assigned only when the dialog is opened. loadRankUsers writes to it, but returns early until
     * rankAdapter, set in that same click handler, exists.
     */
    private lateinit var rankSizeText: TextView
    private var rankAdapter: GiftListAdapter? = null

    /**
     * Lazy, so the context is read at first use; context!! throws if it is null then.
     */
    private val decorationLazy = lazy { RankDividerDecoration(context!!.getColor(R.color.cx1)) }

    /**
     * Entries without a uid are dropped by mapNotNull, and a null list becomes an empty row.
     */
    private fun bindRankList(roomUserList: List<LiveConsumeCoinsRankUserInfo>?,) {
        rankRowView.setData(roomUserList?.mapNotNull {
            RankEntry(
                uid = it.uid ?: return@mapNotNull null,
                hiddenRank = it.displayLevel,
                isHiddenEnabled = PrefStore.getRetryCount(),
                isAnchor = isAnchorKey(it.utype),
                avatarUrl = it.avatarUrl,
                avatarPendant = it.avatarFrame?.rscUrl,
                pendantType = it.avatarFrame?.rscType
            )
        }.orEmpty())
    }

    /**
     * Returns without touching the old request when there is no chat room id. Otherwise the old
     * request is detached first. When the chat-room service is null, the future stays null and no
     * callback is set.
     */
    private fun fetchRoomInfo() {
        val chatRoomId = viewModel.roomInfo.value?.chatRoomId ?: return

        // cancel old request if needed
        roomInfoFuture?.setCallback(null)
        roomInfoFuture = null

        val chatRoomService = NimHelper.chatRoomService()
        roomInfoFuture = chatRoomService?.fetchRoomInfo(chatRoomId)

        roomInfoFuture?.setCallback(roomInfoCallback as RequestCallback<ChatRoomInfo>)
    }

    private var roomInfoFuture: InvocationFuture<ChatRoomInfo>? = null

    /**
     * Created once with this holder and reused for every request.
     */
    private val roomInfoCallback = RoomInfoCallback(this)

    @OnBusEvent(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(msg: ErrorWrapper) {
        when (msg.code) {
            4187 -> {
                fetchRoomInfo()
            }

            4111 -> {
                rankDialog?.takeIf { it.isShowing }?.also {
                    rankDialog?.dismiss()
                }
            }
        }
    }

    /**
     * Each room info refetches chat-room info, closes an open dialog and rebinds the compact row
     * from consumeRankUsers.
     */
    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
        fetchRoomInfo()

        Logger2.i(
            AppUtils.unscramble("downlRetrVoqelieCmoro-r"),
            "${AppUtils.unscramble("omCewetzoodeDioaehen s=hfsnaIrf RnaRgn")}${roomInfo.consumeRankUsers?.size}"
        )
        rankDialog?.also {
            if (it.isShowing) {
                it.dismiss()
            }
        }

        bindRankList(roomInfo.consumeRankUsers)
    }
}
