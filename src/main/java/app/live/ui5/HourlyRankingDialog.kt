/*
 * Shows a bottom-anchored ranking dialog: a horizontal list of three category tabs (room, game
 * profit, send gift) above a two-page ViewPager2 whose pages are HourRankFragment instances for
 * the active ranking code. Launcher.show packs the arguments into a bundle, and lazy properties
 * read them back on first use; the ranking code argument picks the category that starts
 * highlighted. Picking another category stores its code in selectedCode, which changes the pager's
 * item ids so the FragmentStateAdapter replaces both pages. Every page change logs an analytics
 * event, a room command event with code 8216 dismisses the dialog, and onDestroyView detaches the
 * tab mediator.
 */
package app.live.ui5

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import app.analytics2.EventBuilder
import app.base.BaseDialogFragment
import app.data.UserSession
import app.events5.Subscribe
import app.live.event.RoomCmdEvent
import app.live.model.HourlyRankingCode
import app.log.Reporter
import app.log.Logs
import app.util3.AppResources
import app.storage.unscramble
import app.ui.click.setOnClickAction
import app.ui.dpToPxInt
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.live.RoomModeType
import com.normetra.app.live.tracking.EventParams
import org.greenrobot.eventbus.ThreadMode

@Subscribe
class HourlyRankingDialog : BaseDialogFragment() {

    /**
     * These views are assigned in initViews only when contentView is non-null; otherwise they stay
     * unset and any later access throws UninitializedPropertyAccessException.
     */
    lateinit var viewPager: ViewPager2
    lateinit var titleView: TextView
    lateinit var closeButton: ImageView
    lateinit var helpButton: ImageView
    lateinit var composeHost: ComposeView
    lateinit var rankingList: RecyclerView
    lateinit var tabLayout: TabLayout
    /**
     * Kept so onDestroyView can detach the mediator it attached.
     */
    var tabMediator: TabLayoutMediator? = null
    /**
     * Holds the category tabs as (title, ranking code) pairs; the list order fixes the indices
     * that selectedTab refers to.
     */
    var rankingAdapter: BaseAdapter<Pair<String, Int>>? = null
    /**
     * Index of the highlighted category in rankingAdapter's data; stays 0 unless the ranking code
     * matches a tab or the user taps one.
     */
    var selectedTab = 0
    /**
     * Null until the user picks a category; while null, the pager ids and the page fragments fall
     * back to rankingCode.
     */
    private var selectedCode: Int? = null
    /**
     * Titles for the two pager pages, looked up by page position in the TabLayoutMediator.
     */
    val tabTitles = listOf(
        "THiruh os".unscramble(),
        "LHsrua ot".unscramble()
    )
    /**
     * Calling toString on a null result yields the text "null" when there are no arguments or no
     * such string.
     */
    private val roomIdArg by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("li_dvei".unscramble()).toString()
    }
    private val liveFlagArg by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean("ionrworo_e_ms".unscramble()) ?: false
    }
    /**
     * Bundle.getInt gives 0 for a missing key, so the -1 fallback applies only when the dialog has
     * no arguments bundle at all.
     */
    private val rankingTypeArg by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt("rtoepo_ym".unscramble()) ?: -1
    }
    private val selectedRankingArg by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt("mtdepo_ye".unscramble()) ?: RoomModeType.MODE_NONE.value
    }
    private val sourceArg by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("kr_yfmeo".unscramble()) ?: "room".unscramble()
    }
    /**
     * Resolved once, on the first read of rankingCode; UserSession is checked only at that moment,
     * so a later role change does not alter it.
     */
    private val rankingCodeArg by lazy(LazyThreadSafetyMode.NONE) {
        var code = arguments?.getInt("katby_e".unscramble()) ?: HourlyRankingCode.HOURLY_RANKING_CODE_NONE.value
        // Leaders and traders open on the game-profit ranking when no code was passed
        if (code == HourlyRankingCode.HOURLY_RANKING_CODE_NONE.value) {
            val userInfo = UserSession.getUserInfo()
            if (userInfo != null && (userInfo.isLeader || userInfo.isTrader)) {
                code = HourlyRankingCode.HOURLY_RANKING_CODE_GAME_PROFIT.value
            }
        }
        code
    }
    /**
     * 0 selects the first pager page; any other value selects the second.
     */
    private val initialTabArg by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt("kubbyates__".unscramble()) ?: 0
    }

    override fun getLayoutResId(): Int = R.layout.ovw

    override fun initViews() {
        contentView?.let { root ->
            viewPager = root.findViewById(R.id.jy4)
            titleView = root.findViewById(R.id.jcp)
            rankingList = root.findViewById(R.id.i_2)
            tabLayout = root.findViewById(R.id.iwv)
            composeHost = root.findViewById(R.id.kbh)
            closeButton = root.findViewById(R.id.k16)
            helpButton = root.findViewById(R.id.i22)
            root.findViewById<ConstraintLayout?>(R.id.io3)
            root.findViewById<ImageView?>(R.id.k7v)
            viewPager.currentItem = if (initialTabArg == 0) 0 else 1
        }

        // The row at selectedTab gets the highlighted background and text color and every other
        // row the plain pair, so rows must be rebound whenever selectedTab changes.
        rankingAdapter = object : BaseAdapter<Pair<String, Int>>(R.layout.m2e, null) {
            override fun convert(holder: ViewHolder?, item: Pair<String, Int>?) {
                if (holder == null || item == null) return
                holder.setText(R.id.tvName, item.first)
                if (holder.bindingAdapterPosition == selectedTab) {
                    holder.getView<View>(R.id.tvName).setBackgroundResource(R.mipmap.myr)
                    (holder.getView<TextView>(R.id.tvName)).setTextColor(
                        resources.getColor(R.color.dpv, null)
                    )
                } else {
                    holder.getView<View>(R.id.tvName).setBackgroundResource(R.drawable.hns)
                    (holder.getView<TextView>(R.id.tvName)).setTextColor(
                        resources.getColor(R.color.cxg, null)
                    )
                }
            }
        }
        // A tap on a tab with the same code as the highlighted one is ignored; otherwise the index
        // and code are stored and both adapters refresh, restyling the rows and, since getItemId
        // depends on selectedCode, making the pager rebuild its pages.
        rankingAdapter!!.setOnItemClickListener { adapter, _, pos ->
            val current = adapter.data.getOrNull(pos) as? Pair<String, Int>
            val previous = adapter.data.getOrNull(selectedTab) as? Pair<String, Int>
            if (current != null && previous != null && current.second == previous.second) return@setOnItemClickListener
            selectedTab = pos
            // If pos has no item, selectedTab still moves while selectedCode keeps its old value.
            selectedCode = current?.second ?: selectedCode
            adapter.notifyDataSetChanged()
            (viewPager.adapter as? FragmentStateAdapter)?.notifyDataSetChanged()
        }

        val roomTab = AppResources.getAppString(R.string.s2x)
        val gameTab = AppResources.getAppString(R.string.s2y)
        val giftTab = getString(R.string.s2v)
        // This order fixes the row positions: room at 0, game profit at 1, send gift at 2.
        val tabs = mutableListOf<Pair<String, Int>>(
            Pair(roomTab!!, HourlyRankingCode.HOURLY_RANKING_CODE_ROOM.value),
            Pair(gameTab!!, HourlyRankingCode.HOURLY_RANKING_CODE_GAME_PROFIT.value),
            Pair(giftTab, HourlyRankingCode.HOURLY_RANKING_CODE_SEND_GIFT.value)
        )

        // Only a code that matches one of the tabs moves the highlight; for example a game-profit
        // code sets selectedTab to 1, while NONE or an unknown code leaves it at 0.
        if (rankingCode != HourlyRankingCode.HOURLY_RANKING_CODE_NONE.value) {
            var found = false
            for ((_, code) in tabs) {
                if (code == rankingCode) {
                    found = true
                    break
                }
            }
            if (found) {
                selectedTab = tabs.indexOfFirst { it.second == rankingCode }
            }
        }

        rankingAdapter?.setNewData(tabs)
        (rankingList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        rankingList.adapter = rankingAdapter

        viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int = 2
            // Each code gets its own pair of ids, code times 2 plus the position: code 3 gives 6
            // and 7, code 4 gives 8 and 9, so a new selectedCode makes both old pages look stale.
            override fun getItemId(position: Int): Long = (selectedCode ?: rankingCode).toLong() * 2 + position
            // Must agree with getItemId: only the current code's two ids count as present, so
            // fragments built for an earlier code are removed.
            override fun containsItem(itemId: Long): Boolean = itemId == getItemId(0) || itemId == getItemId(1)
            // Both pages use the active code, live flag and room id and differ only in the first
            // argument, 0 for page 0 and -1 for page 1.
            override fun createFragment(position: Int): Fragment {
                return if (position == 0) {
                    HourRankFragment.Factory.create(
                        0,
                        selectedCode ?: rankingCode,
                        liveFlagArg,
                        roomIdArg
                    )
                } else {
                    HourRankFragment.Factory.create(
                        -1,
                        selectedCode ?: rankingCode,
                        liveFlagArg,
                        roomIdArg
                    )
                }
            }
        }

        viewPager.run {
            // With a limit of 1 and only two pages, the page not on screen is created and kept as
            // well.
            offscreenPageLimit = 1
            // Tab titles come from tabTitles by position, which has exactly two entries to match
            // getItemCount.
            tabMediator = TabLayoutMediator(tabLayout, this) { tab, position ->
                tab.text = tabTitles[position]
            }.also { it.attach() }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    logRankingShow()
                }
            })
            setCurrentItem(if (initialTabArg == 0) 0 else 1)
        }
    }

    /**
     * Full-height window 574dp wide, pinned to the bottom, with no dimming behind it.
     */
    override fun getWindowHeight(): Int =
        ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWindowWidth(): Int =
        574.dpToPxInt()

    override fun getGravity(): Int =
        Gravity.BOTTOM

    override fun getDimAmount(): Float =
        0f

    /**
     * Relies on composeHost having been bound in initViews; the help button hands that same view
     * to ViewHelper.show through ComposeHostClickAction.
     */
    override fun onViewsBound() {
        composeHost.setContent {
            FansRankComposable(this@HourlyRankingDialog)()
        }
        closeButton.setOnClickAction { _ ->
            dismissAllowingStateLoss()
        }
        helpButton.setOnClickAction(ComposeHostClickAction(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The isAttached check means detach is called only on a mediator that is still attached.
        tabMediator?.run {
            if (isAttached) detach()
        }
    }

    /**
     * Runs on the main thread; code 8216 dismisses the dialog and every other code is ignored.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: RoomCmdEvent) {
        when (event.code) {
            8216 -> dismissAllowingStateLoss()
        }
    }

    /**
     * Reading this triggers the lazy rankingCodeArg, including its UserSession lookup, on first
     * access.
     */
    val rankingCode: Int
        get() = rankingCodeArg

    fun logRankingShow() {
        // Nothing is logged when selectedTab has no matching entry; codes other than room and game
        // profit all count as gift.
        val entry = rankingAdapter?.data?.getOrNull(selectedTab) as? Pair<String, Int>
        val rankType = entry?.let {
            when {
                it.second == HourlyRankingCode.HOURLY_RANKING_CODE_ROOM.value -> "room".unscramble()
                it.second == HourlyRankingCode.HOURLY_RANKING_CODE_GAME_PROFIT.value -> "game".unscramble()
                else -> "gift".unscramble()
            }
        } ?: return
        EventBuilder("hyke_pr_lgnaauro".unscramble()).run {
            EventParams.putTwoEntries("tba", this, rankType, "rrosueec", sourceArg)
            // The page value depends on viewPager.currentItem: 0 gives the hour label and any
            // other index the other label.
            EventParams.putTwoEntries(
                "e_otncneaivt",
                this,
                "show".unscramble(),
                "rnignka",
                if (viewPager.currentItem == 0) "hour".unscramble() else "lhsrua_ot".unscramble()
            )
            EventParams.putTwoEntries(
                "role",
                this,
                UserSession.getUserInfo()?.role ?: "".unscramble(),
                "rtoepo_ym",
                rankingTypeArg.toString()
            )
            putParam("mtdepo_ye".unscramble(), selectedRankingArg.toString())
            Logs.Defaults.flush(this, false, 3)
        }
    }

    /**
     * Each parameter goes under the key its lazy reader uses: pageIndex is read back as
     * rankingTypeArg, viewerRole as selectedRankingArg, tabIndex as initialTabArg and targetId as
     * roomIdArg.
     */
    object Launcher {
        @JvmStatic
        fun show(
            manager: FragmentManager,
            targetId: String,
            isLive: Boolean,
            pageIndex: Int,
            viewerRole: Int,
            rankingCode: Int,
            tabIndex: Int,
            source: String
        ) {
            val tag = "RongorrtRmHaunFkemao".unscramble()
            // Returns without showing when the manager is destroyed or a fragment with this tag is
            // already present.
            if (manager.isDestroyed || manager.findFragmentByTag(tag) != null) return
            val args = Bundle().apply {
                putString("li_dvei".unscramble(), targetId)
                putInt("katby_e".unscramble(), rankingCode)
                putInt("kubbyates__".unscramble(), tabIndex)
                putBoolean("ionrworo_e_ms".unscramble(), isLive)
                putInt("rtoepo_ym".unscramble(), pageIndex)
                putInt("mtdepo_ye".unscramble(), viewerRole)
                putString("kr_yfmeo".unscramble(), source)
            }
            HourlyRankingDialog().apply {
                arguments = args
            }.show(manager, tag)
        }
    }
}
