package app.chat.session2

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.CallStats
import app.base.BaseFragment
import app.call.state.SendGiftStatusEvent
import app.chat.msg.GiftManager
import app.data.UserSession
import app.dranotix.GiftUserPanelHolder
import app.events5.Subscribe as BindEventBus
import app.image.ImageLoader
import app.live.dispatch.DispatchRunnable2
import app.live.gift2.LiveGiftPanel
import app.live.room6.BaseLiveRoomActivity
import app.torraren.reward.GiftSender
import app.util3.AppUtils
import com.google.android.material.tabs.TabLayout
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.GiftCountGear
import com.normetra.app.live.lib_commons.model.GiftInfo
import com.normetra.app.live.lib_commons.model.SendGiftFromType
import com.normetra.app.live.live.data.MicGiftUserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The gift panel that a live room or a call adds under the gift tag. LiveRoomBridge builds its
 * arguments (app.feed.BundleBuilder) and reconfigures an attached panel through its fields. It shows
 * the gift groups as tabs (a bag tab holds the gifts the user owns), the gifts of the selected tab,
 * the counts the chosen gift can be sent in, the recipients (GiftUserPanelHolder) and the sending
 * LiveGiftPanel. A send that the backend refuses for too few coins (4033) opens the recharge (GiftEventDisplayJob).
 */
@BindEventBus
class GiftPanelFragment : BaseFragment() {

    companion object {
        /** Level of the panel's own log lines. */
        const val TAG_LOG_LEVEL = Log.DEBUG
    }

    var fromSource: String? = null

    @JvmField
    var micGiftUserInfo: MicGiftUserInfo? = null
    var selectedGiftIndex: Int = -1
    var initialTabType: String? = null
    var selectedGiftId: String? = null
    var fromPage: String? = null
    var sourceType: String = AppUtils.unscramble("")
    var micUserName: String? = null

    /** Set when LiveRoomBridge reconfigures the panel; LiveRoomBridge.canEnter reads it. */
    var needsRefresh = false

    /** Set when the tabs must be fetched again. */
    var needsReload = false

    /** The count chosen in the count list. */
    @JvmField
    var selectedAmount = 1

    @JvmField
    var giftPanel: LiveGiftPanel? = null
    var giftPanelHelper: GiftUserPanelHolder? = null
    var tabLayout: TabLayout? = null
    var bagTab: TabLayout.Tab? = null
    val countAdapter = GiftCountAdapter()

    private val giftAdapter = GiftGridAdapter(this)
    private val giftsLive = MutableLiveData<List<GiftInfo>>()
    private var allGifts: List<GiftInfo> = emptyList()
    private var shownGifts: List<GiftInfo> = emptyList()
    private var groups: List<String> = emptyList()
    private var emptyView: View? = null

    override fun getLayoutId(): Int = R.layout.gift_panel

    /**
     * Reads the keys app.feed.BundleBuilder writes. sourceType is the panel's scene (the room's "live" or "private_room"):
     * LiveRoomBridge hands it to LiveGiftPanel.setParams as its sceneType, so it is read from the scene's key.
     */
    override fun onInitArguments() {
        val args = arguments ?: return
        fromSource = args.getString(AppUtils.unscramble("o_ndiwrue"))
        micGiftUserInfo = args.getParcelable(AppUtils.unscramble("ttrauf_oeegsnri"))
        sourceType = args.getString(AppUtils.unscramble("scnee")) ?: AppUtils.unscramble("")
        selectedGiftIndex = args.getInt(AppUtils.unscramble("rtoepo_ym"), -1)
        fromPage = args.getString(AppUtils.unscramble("from"))
        selectedGiftId = args.getString(AppUtils.unscramble("sttliefcdieg__"))
        initialTabType = args.getString(AppUtils.unscramble("sttuc_eipfeorlgg_"))
    }

    override fun initViews() {
        tabLayout = rootView.findViewById(R.id.gift_tabs)
        emptyView = rootView.findViewById(R.id.gift_empty)
        rootView.findViewById<RecyclerView>(R.id.gift_list).apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = giftAdapter
        }
        rootView.findViewById<RecyclerView>(R.id.gift_counts).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = countAdapter
        }
        giftPanel = LiveGiftPanel(rootView, this)
    }

    override fun initListeners() {
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = selectTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        countAdapter.onSelected = { gear -> selectedAmount = gear.amount }
        rootView.findViewById<View>(R.id.gift_send).setOnClickListener { sendSelectedGift() }
        // The rank button opens the rank tabs.
        val rankButton = rootView.findViewById<ImageView>(R.id.gift_rank)
        rankButton.setOnClickListener(FragmentOpenClickListener(rankButton, this))
    }

    override fun initData() {
        giftsLive.observe(viewLifecycleOwner) { list -> onGiftsLoaded(list) }
        val container = activity?.findViewById<ViewGroup>(arguments?.getInt(AppUtils.unscramble("etfdifc_e")) ?: View.NO_ID)
        giftPanel?.setParams(container, sourceType, fromSource ?: AppUtils.unscramble(""), micGiftUserInfo, micUserName ?: AppUtils.unscramble(""), selectedGiftIndex)
        recordPanelShow()
        requestGiftTabs()
    }

    /**
     * The send button: the chosen gift in the chosen count, through the panel's sender, to the receivers chosen in the
     * panel (GiftUserPanelHolder), else to the panel's receiver.
     */
    fun sendSelectedGift() {
        val gift = giftAdapter.selected ?: return
        val sender = giftPanel ?: return
        // as the wanted-gift panel's send (GiftSendClickListener) calls it, from this panel
        sender.recordGiftCombo(gift, 1)
        LiveGiftPanel.sendGift(
            sender, gift, gift.giftType, SendGiftFromType.GiftPanel.type, selectedAmount, 1, fromPage,
            giftPanelHelper?.selectedNames, null, AppUtils.unscramble("seigln"), 1,
        )
    }

    /** A gift refused for too few coins (4033): the recharge for the panel's scene, as GiftSender maps it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendGiftStatusEvent(event: SendGiftStatusEvent) {
        if (event.result.errorCode != "4033") return
        lifecycleScope.launch(block = GiftEventDisplayJob(this, GiftSender.toEventScene(sourceType), null) as suspend CoroutineScope.() -> Unit)
    }

    /** The tab count the panel was built with (BundleBuilder's count). */
    fun argsStyleId(): Int = arguments?.getInt(AppUtils.unscramble("stt_odefa_eicn_re_ngioclfixt")) ?: 0

    /** True inside a live room; the recipient panel then keeps its select-all button. */
    fun isLiveRoomMode(): Boolean = activity is BaseLiveRoomActivity

    fun setGiftPanelVisible(visible: Boolean) {
        rootView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** GiftManager.hideGiftFragment hides the panel through this. */
    fun setBagHidden(hidden: Boolean) = setGiftPanelVisible(!hidden)

    /** Reports that the panel was shown: the page it came from, the sender and the recipient. */
    fun recordPanelShow() {
        CallStats.reportList(
            fromPage ?: AppUtils.unscramble(""),
            UserSession.getSavedUid(),
            fromSource ?: AppUtils.unscramble(""),
            micGiftUserInfo?.uid ?: AppUtils.unscramble(""),
        )
    }

    /** Fetches the gift list; the tabs are rebuilt when it arrives (the cached list may come first). */
    fun requestGiftTabs() {
        viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
            GiftManager.loadGifts(refresh = needsReload, callback = giftsLive)
            needsReload = false
        }
    }

    private fun onGiftsLoaded(list: List<GiftInfo>) {
        allGifts = list
        val layout = tabLayout ?: return
        val names = LinkedHashSet<String>()
        for (gift in list) {
            gift.giftGroup?.split(AppUtils.unscramble("|"))?.filter { it.isNotBlank() }?.let { names.addAll(it) }
        }
        groups = names.toList()
        layout.removeAllTabs()
        for (name in groups) {
            layout.addTab(layout.newTab().setText(name).setTag(name), false)
        }
        bagTab = layout.newTab().setText(R.string.gift_bag)
        layout.addTab(bagTab!!, false)
        val wanted = initialTabType
        val index = if (wanted.isNullOrBlank()) 0 else groups.indexOf(wanted).coerceAtLeast(0)
        layout.getTabAt(index)?.select()
        selectTab(index)
        rootView?.post(DispatchRunnable2(this, 10))
    }

    /** Shows the gifts of tab [index]: a gift group, or the bag (gifts the user owns). */
    fun selectTab(index: Int) {
        shownGifts = if (index in groups.indices) {
            allGifts.filter { it.filterGiftGroup(groups[index]) }
        } else if (tabLayout?.getTabAt(index) == bagTab && bagTab != null) {
            allGifts.filter { it.count > 0 }
        } else {
            allGifts
        }
        giftAdapter.submit(shownGifts)
        selectGift(shownGifts.firstOrNull())
        updateEmptyState()
    }

    /** Selects the gift named by selectedGiftId among the shown gifts, if it is there. */
    fun selectGiftById() {
        val id = selectedGiftId ?: return
        shownGifts.firstOrNull { it.giftId == id }?.let { selectGift(it) }
    }

    /** Asks for the user's coin balance again (a fresh CoinSync, as ChatViewModel.refreshBalance does) as the panel shows. */
    fun loadUserSpecie() = app.data.CoinSync.CoinSyncActions.cancelSync()

    fun updateEmptyState() {
        emptyView?.visibility = if (shownGifts.isEmpty()) View.VISIBLE else View.GONE
    }

    internal fun selectGift(gift: GiftInfo?) {
        giftAdapter.selected = gift
        val gears = gift?.giftAmountList ?: emptyList()
        countAdapter.data.clear()
        countAdapter.data.addAll(gears)
        countAdapter.selectedPosition = gears.indexOfFirst { it.isDefault == 1 }.coerceAtLeast(0)
        selectedAmount = gears.getOrNull(countAdapter.selectedPosition)?.amount ?: 1
        countAdapter.notifyDataSetChanged()
        giftAdapter.notifyDataSetChanged()
    }

    /** The counts of the chosen gift; one is selected. */
    class GiftCountAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @JvmField
        val data: MutableList<GiftCountGear> = ArrayList()

        @JvmField
        var selectedPosition = 0
        var onSelected: (GiftCountGear) -> Unit = {}

        fun getItem(position: Int): GiftCountGear? = data.getOrNull(position)

        override fun getItemCount(): Int = data.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.gift_count_item, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val gear = data[position]
            val text = holder.itemView as TextView
            text.text = gear.amount.toString()
            text.isSelected = position == selectedPosition
            text.setOnClickListener {
                val at = holder.bindingAdapterPosition
                if (at == RecyclerView.NO_POSITION || at == selectedPosition) return@setOnClickListener
                selectedPosition = at
                onSelected(data[at])
                notifyDataSetChanged()
            }
        }
    }

    /** The gifts of the selected tab: icon and name; a tap selects the gift. */
    class GiftGridAdapter(val fragment: GiftPanelFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var items: List<GiftInfo> = emptyList()
        var selected: GiftInfo? = null

        fun submit(list: List<GiftInfo>) {
            items = list
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.gift_item, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val gift = items[position]
            val icon = holder.itemView.findViewById<ImageView>(R.id.gift_icon)
            ImageLoader.loadWithTransforms(holder.itemView.context, icon, gift.iconUrl)
            holder.itemView.findViewById<TextView>(R.id.gift_name).text = gift.getLocalGiftName()
            holder.itemView.isSelected = gift === selected
            holder.itemView.setOnClickListener { fragment.selectGift(gift) }
        }
    }
}
