/*
 * Shows a gift-rounds panel for a private room and fills it from ResultViewModel.stateLive with
 * the gift icon, a collect/target progress, a horizontal list of best users, and one of two
 * layouts. The owner layout is used only when the user is an anchor whose saved uid matches the
 * room view model's currentUserId. initViews creates viewModel38, which the observer in initOthers
 * and onRefreshWantGiftEvent read. Two main-thread EventBus handlers react to outside events.
 * giftRoundsInfo keeps the latest state so the gift handler can compare gift ids.
 */
package app.live.ui5

import app.core.AppHolder.appContext
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.EventBuilder
import app.call.state.GiftEvent
import app.call.state.OptionalRecord
import app.data.UserSession
import app.events5.Subscribe as BindEventBus
import app.gift.send.ResultViewModel
import app.image.ImageLoader
import app.live.adapter.GiftAdapter
import app.live.call.voice.LiveRoomActivity
import app.live.gift2.BaseRoomController
import app.live.gift2.LiveGiftPanel
import app.live.model4.GiftRoundsInfo
import app.live.room6.PrivateRoomBaseFragment
import app.log.Reporter
import app.log.Logs
import app.ui3.ActionDispatcher
import app.util3.AppUtils
import com.normetra.app.live.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class GiftPanelFragment : PrivateRoomBaseFragment() {

    companion object {
        const val DEFAULT_TYPE = 0

        @JvmStatic
        fun formatCompact(value: Int?): String {
            if (value != null) {
                val s = value.toString()
                return if (s.length > 4) {
                    s.substring(0, s.length - 3) + "K"
                } else {
                    s
                }
            }
            return value.toString()
        }
    }

    private var clRoot: ConstraintLayout? = null
    private var rvGifts: RecyclerView? = null
    private var ivGiftIcon: ImageView? = null
    private var tvTitle: TextView? = null
    private var tvSubtitle: TextView? = null
    private var tvProgress: TextView? = null
    private var tvCoinValue: TextView? = null
    private var tvCoins: TextView? = null
    private var tvSendButton: TextView? = null
    private var groupRank: View? = null
    private var groupOwner: View? = null
    private var groupTotal: TextView? = null
    private var tvTotalCount: TextView? = null
    private var tvRank: TextView? = null
    private var tvBalanceLabel: TextView? = null
    private var ivAction: ImageView? = null
    private var viewSend: View? = null

    // The mask over the panel that a click on the root hides (HideViewClickListener); while it is null, the click
    // only throttles the root.
    @JvmField
    var maskView: View? = null

    /**
     * lateinit, so a read before initViews assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel38: ResultViewModel

    private val adapter = GiftAdapter()
    @JvmField
    var presenter: BaseRoomController? = null
    @JvmField
    var giftPanelController: LiveGiftPanel? = null
    @JvmField
    var giftRoundsInfo: GiftRoundsInfo? = null

    override fun onPreLoad() {
        presenter = BaseRoomController(rootView, this)
    }

    override fun initViews() {
        viewModel38 = ViewModelProvider(this).get(ResultViewModel::class.java)

        rvGifts = rootView.findViewById(R.id.i1_)
        clRoot = rootView.findViewById(R.id.jys)
        tvProgress = rootView.findViewById(R.id.jx6)
        ivGiftIcon = rootView.findViewById(R.id.jx3)
        tvTitle = rootView.findViewById(R.id.jx5)
        tvSubtitle = rootView.findViewById(R.id.jyt)
        tvCoinValue = rootView.findViewById(R.id.jx7)
        tvCoins = rootView.findViewById(R.id.i19)
        tvSendButton = rootView.findViewById(R.id.kno)
        groupOwner = rootView.findViewById(R.id.jyy)
        tvBalanceLabel = rootView.findViewById(R.id.jyv)
        groupRank = rootView.findViewById(R.id.jxa)
        groupTotal = rootView.findViewById(R.id.jx8)
        tvTotalCount = rootView.findViewById(R.id.jx_)
        tvRank = rootView.findViewById(R.id.jyx)
        ivAction = rootView.findViewById(R.id.jx4)
        viewSend = rootView.findViewById(R.id.jyr)
    }

    override fun getLayoutId(): Int = R.layout.ow6

    override fun initListeners() {
        clRoot?.setOnClickListener(HideViewClickListener(clRoot, this))
        viewSend?.setOnClickListener(EmptyClickListener())
        ivAction?.setOnClickListener(ToggleSubscribeClickListener(ivAction, this))
        tvSendButton?.setOnClickListener(GiftSendClickListener(tvSendButton, this))
        adapter.actionDispatcher = ActionDispatcher(this, 7)
    }

    override fun initData() {
        // Horizontal, non-reversed list; the adapter holds null data until stateLive supplies
        // bestUsers.
        rvGifts?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvGifts?.adapter = adapter
        adapter.setNewData(null)

        val activity = hostActivity
        // giftPanelController is set only when the host is LiveRoomActivity. Under any other host it stays
        // null.
        if (activity is LiveRoomActivity) {
            giftPanelController = activity.sheet
        }
    }

    override fun initOthers() {
        // observe(this) binds the observer to this fragment's lifecycle. Each branch below sets
        // all nine toggled views, each to the opposite of the other branch, so switching layouts
        // leaves nothing from the previous one visible.
        viewModel38.stateLive.observe(this) { state: GiftRoundsInfo ->
            giftRoundsInfo = state

            ivGiftIcon?.let {
                ImageLoader.loadWithTransforms(appContext, it, state.gift?.iconUrl)
            }

            // For collect 3 and target 10 this shows "3/10".
            tvProgress?.text = "${state.collect}/${state.target}"
            adapter.setNewData(state.bestUsers)

            // Viewer layout unless the owner condition holds; viewModel is force-unwrapped, so it
            // must be set before any emission.
            if (!UserSession.isAnchor() || UserSession.getSavedUid() != viewModel!!.currentUserId.value) {
                tvTitle?.text = getString(R.string.sai, roomParams?.anchorInfo?.nickname)
                tvSubtitle?.text = getString(R.string.s8f)
                tvCoinValue?.visibility = View.VISIBLE
                tvCoinValue?.text = state.gift?.displayCoins.toString()
                tvCoins?.visibility = View.VISIBLE
                // The count goes into an HTML string resource rendered by Html.fromHtml; a null
                // giftNums is formatted as "null".
                tvCoins?.text = Html.fromHtml(getString(R.string.sdu, state.giftNums?.toString()))
                tvSendButton?.visibility = View.VISIBLE
                groupOwner?.visibility = View.GONE
                tvBalanceLabel?.visibility = View.GONE
                tvRank?.visibility = View.GONE
                groupRank?.visibility = View.GONE
                groupTotal?.visibility = View.GONE
                tvTotalCount?.visibility = View.GONE
            } else {
                tvTitle?.text = getString(R.string.sdq)
                tvSubtitle?.text = Html.fromHtml(getString(R.string.s_e, state.totalRoundsFinish?.toString()))
                tvCoinValue?.visibility = View.GONE
                tvCoins?.visibility = View.GONE
                tvSendButton?.visibility = View.GONE
                groupOwner?.visibility = View.VISIBLE
                tvBalanceLabel?.visibility = View.VISIBLE
                tvRank?.visibility = View.VISIBLE

                // A reward of 25000 shows as "25K".
                val rank = formatCompact(state.roundsReward)
                tvRank?.text = rank

                groupRank?.visibility = View.VISIBLE
                groupTotal?.visibility = View.VISIBLE
                tvTotalCount?.visibility = View.VISIBLE
                tvTotalCount?.text = formatCompact(state.totalReward)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshWantGiftEvent(record: OptionalRecord) {
        // fetchWantGifts runs only for a record naming this room's anchor; with a null anchorUid a
        // null name matches, but the let then skips the fetch.
        if (record.name == roomParams?.anchorUid) {
            roomParams?.anchorUid?.let { uid ->
                viewModel38.fetchWantGifts(uid)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sendGiftEvent(event: GiftEvent) {
        // Returns early unless event.user.uid equals the room's anchorUid.
        if (roomParams?.anchorUid != event.user.uid) return

        // Only events for the gift currently shown in the panel are counted. giftRoundsInfo stays null
        // until the first state arrives.
        if (event.result.giftInfo?.giftId == giftRoundsInfo?.gift?.giftId) {
            // Only two sender values qualify. The event name, keys and these values all come from
            // AppUtils.unscramble. The entries hold the event's user uid, the saved uid, the
            // receiver and the gift name.
            if (AppUtils.unscramble("gwftni_at") == event.sender ||
                AppUtils.unscramble("gnlofami_rt") == event.sender) {
                val eventName = AppUtils.unscramble("clcki")
                val clickedUid = event.user.uid
                val currentUid = UserSession.getSavedUid()
                val params = EventBuilder(AppUtils.unscramble("lwgvhi__tfesii"))
                params.putEntry(AppUtils.unscramble("e_otncneaivt"), eventName)
                params.putEntry(AppUtils.unscramble("arnuoh_dci"), clickedUid)
                params.putEntry(AppUtils.unscramble("uure_dsi"), currentUid)
                params.putEntry(AppUtils.unscramble("rteuls"), event.receiver)
                params.putEntry(AppUtils.unscramble("from"), event.giftName)
                Logs.Defaults.flush(params, false, 3)
            }
        }
    }
}
