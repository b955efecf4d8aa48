/*
 * Shows a fans ranking for the current room: a header with the top three entries, a list with the
 * rest, and a summary row for the viewer's own rank. rankType picks between two data sources.
 * initOthers observes the matching SessionViewModel flow and feeds every result or error into
 * applyRankData, which rebuilds the header, list and summary or falls back to showEmptyState. A
 * RoomCmdEvent with code 8208 and matching data clears the screen and starts a new request, whose
 * result reaches applyRankData through that same observer. Views and adapter are bound in initData
 * and must exist before listeners, observers or events touch them.
 */
package app.live.ui5

import app.live.adapter.UserProfileAdapter
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.live2.LiveApi
import app.live.room6.PrivateRoomBaseFragment
import app.events5.Subscribe as BindEventBus
import com.normetra.app.live.R
import com.normetra.app.live.internal.dialog.DispatchClickListener
import com.normetra.app.live.lib_commons.widget.AvatarImageView
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import com.normetra.app.live.live.view.FansRankHeaderView
import app.util3.AppUtils
import app.util3.LevelConfigs
import app.live.event.RoomCmdEvent
import app.flowstate.FlowHolder
import holder.ValueHolder
import app.camera.dispatch.ClickActionHandler
import app.network3.RemoteServiceFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.live.model4.SelfListContainer
import app.live.support.RankIcons
import util.HourlyRank
import app.gift.send.SessionViewModel

@BindEventBus
class FansRankFragment : PrivateRoomBaseFragment() {

    /**
     * Like the other lateinit views here, this is bound in initData; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hintText: TextView

    lateinit var levelBadge: ImageView

    lateinit var myRankView: TextView

    lateinit var emptyLayout: LinearLayout

    lateinit var emptyText: TextView

    lateinit var nameView: TextView

    lateinit var listView: RecyclerView

    lateinit var closeView: TextView

    lateinit var summaryLayout: ConstraintLayout

    lateinit var scoreView: TextView

    lateinit var rankNumberText: TextView

    /**
     * Holds entries from index 3 onward; applyRankData keeps exactly one header view on it, and
     * that header shows the top entries.
     */
    lateinit var adapter: UserProfileAdapter

    lateinit var avatarView: AvatarImageView

    /**
     * Set from arguments in onInitArguments and false when absent; when true, the self summary
     * stays hidden and the empty state uses emptyText rather than emptyLayout.
     */
    var compact: Boolean = false

    lateinit var rankBadge: ImageView

    /**
     * 0 observes primaryFlow and refreshes via getDailyFansRank, 1 observes secondaryFlow and
     * refreshes via getWeeklyFansRank; any other value subscribes to nothing and loads nothing.
     */
    var rankType: Int = DEFAULT_MODE

    /**
     * Created on first access without locking, so it must be touched from one thread only;
     * ViewModelProvider(this) scopes it to this fragment.
     */
    val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(SessionViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.ovy

    override fun initViews() {
    }

    override fun initListeners() {
        // closeView and adapter are lateinit and set in initData, so this must run after it or it
        // throws.
        closeView.setOnClickListener(ReportClickListener(closeView, this))
        adapter.onItemClickListener = ClickActionHandler(this)
    }

    override fun initData() {
        val view = rootView
        emptyText = view.findViewById(R.id.j2o)
        emptyLayout = view.findViewById(R.id.i_j)
        listView = view.findViewById(R.id.it_)
        closeView = view.findViewById(R.id.j_e)
        summaryLayout = view.findViewById(R.id.ken)
        myRankView = view.findViewById(R.id.jck)
        hintText = view.findViewById(R.id.jd1)
        rankBadge = view.findViewById(R.id.k0y)
        rankNumberText = view.findViewById(R.id.j2f)
        nameView = view.findViewById(R.id.jdp)
        levelBadge = view.findViewById(R.id.kz5)
        avatarView = view.findViewById(R.id.ivAvatar)
        scoreView = view.findViewById(R.id.j6b)
        listView.layoutManager = LinearLayoutManager(requireActivity())
        // A new adapter replaces any earlier one, so the click handler from initListeners must be
        // attached after this.
        adapter = UserProfileAdapter(context)
        listView.adapter = adapter
    }

    override fun onInitArguments() {
        arguments?.let {
            // A missing arguments bundle or a missing key leaves compact false.
            compact = it.getBoolean(AppUtils.unscramble("ihsosuRmPo"), false)
        }
    }

    override fun initOthers() {
        // Only rankType 0 or 1 subscribes. Observers are tied to viewLifecycleOwner, so they stop
        // when the view is destroyed. An error emission is passed on as null, which applyRankData
        // turns into the empty state.
        if (rankType == 0) {
            val liveData = viewModelLazy.value.primaryFlow
            liveData.observeNonNull(viewLifecycleOwner) { applyRankData(it) }
            liveData.errors.observe(viewLifecycleOwner) { applyRankData(null) }
        }
        if (rankType == 1) {
            val liveData = viewModelLazy.value.secondaryFlow
            liveData.observeNonNull(viewLifecycleOwner) { applyRankData(it) }
            liveData.errors.observe(viewLifecycleOwner) { applyRankData(null) }
        }
        // viewModel!! throws if the base fragment has no view model; this observer follows the
        // fragment's own lifecycle rather than the view's.
        viewModel!!.roomInfo.observe(this, Observer(RoomInfoHandler(this)))
    }

    /**
     * Rebuilds the whole screen from one response. A null response (error), or one with neither
     * list entries nor self data, ends in showEmptyState.
     */
    fun applyRankData(rankData: SelfListContainer?) {
        var isDataSet = false
        if (rankData != null && !rankData.list.isNullOrEmpty()) {
            val rankList = rankData.list
            // Old rows and data are cleared only if the list currently shows children; the header
            // is removed regardless, so repeated calls never stack headers.
            if (listView.childCount > 0) {
                listView.removeAllViews()
                adapter.data.clear()
                adapter.setNewData(null)
            }
            adapter.removeAllHeaderView()
            val headerView = FansRankHeaderView(requireActivity(), null)
            headerView.onHeaderItemClickListener = FansRankClickAction(this)
            adapter.addHeaderView(headerView, -1)
            // rankType 0 selects the first icon and frame set for the header below; any other
            // value selects the second set.
            val isDailyRank = rankType == 0
            HourlyRank.setVisibleOrInvisible(headerView.contentLayout, true)
            // Size is at least 1 here. With 1 entry, it fills the second-rank slot and other slots
            // are hidden. With 2, entry 0 fills the second-rank slot and entry 1 the first-rank
            // slot. With 3 or more, entry 2 is also drawn into the third-place views.
            when (rankList.size) {
                1 -> {
                    headerView.rootSecond.visibility = View.GONE
                    headerView.firstAvatar.setImageResource(R.mipmap.mhy)
                    headerView.firstName.visibility = View.VISIBLE
                    headerView.firstContainer.visibility = View.GONE
                    headerView.secondAvatar.setImageResource(R.mipmap.mhy)
                    headerView.secondName.visibility = View.VISIBLE
                    headerView.bindSecondRank(rankList[0], isDailyRank)
                }
                2 -> {
                    headerView.firstContainer.visibility = View.GONE
                    headerView.secondAvatar.setImageResource(R.mipmap.mhy)
                    headerView.secondName.visibility = View.VISIBLE
                    headerView.bindSecondRank(rankList[0], isDailyRank)
                    headerView.bindFirstRank(rankList[1], isDailyRank)
                }
                else -> {
                    headerView.bindSecondRank(rankList[0], isDailyRank)
                    headerView.bindFirstRank(rankList[1], isDailyRank)
                    // Index 2 exists because this branch only runs for 3 or more entries.
                    val thirdItem = rankList[2]
                    FansRankHeaderView.setAvatar(
                        headerView.secondAvatar,
                        thirdItem.avatarUrl,
                        thirdItem.getAvatarFrame()
                    )
                    headerView.thirdScoreLabel.text = thirdItem.nickname
                    val isFemale = thirdItem.isFemale()
                    headerView.setScore(
                        thirdItem.age,
                        headerView.thirdRankText,
                        isFemale
                    )
                    headerView.thirdLevelText.text = HourlyRank.formatCountShort(thirdItem.displayCoins)
                    // Users show cashLevel and others specieLevel; the flag passed to loadIconInto
                    // is true only for non-users.
                    val level = if (thirdItem.isUser()) thirdItem.cashLevel else thirdItem.specieLevel
                    val isLocal = !thirdItem.isUser()
                    LevelConfigs.loadIconInto(level, headerView.thirdLevelIcon, isLocal)
                    headerView.thirdClickArea.setOnClickListener(
                        DispatchClickListener(2, thirdItem, headerView)
                    )
                    // Third place always uses the rank 3 icon from the set chosen by isDailyRank.
                    headerView.thirdRankIcon.setImageResource(RankIcons.getRankIconRes(3, isDailyRank))
                }
            }
            if (isDailyRank) {
                headerView.secondFrame.setImageResource(R.mipmap.mhw)
                headerView.secondBadge.setImageResource(R.mipmap.mh0)
                headerView.secondTag.setImageResource(R.mipmap.mf2)
            } else {
                headerView.secondFrame.setImageResource(R.mipmap.mhz)
                headerView.secondBadge.setImageResource(R.mipmap.mh1)
                headerView.secondTag.setImageResource(R.mipmap.mf3)
            }
            // Only entries past the top three go into the list. For 5 entries, indices 0 to 2 fill
            // the header and subList(3, 5) gives the adapter indices 3 and 4. With 3 or fewer, the
            // list stays as cleared above.
            if (rankList.size > 3) {
                adapter.setNewData(rankList.subList(3, rankList.size))
            }
            // Data arrived, so both empty-state views are hidden in case an earlier call showed
            // them.
            HourlyRank.setVisibleOrInvisible(emptyText, false)
            HourlyRank.setVisibleOrInvisible(emptyLayout, false)
        } else if (rankData != null) {
            showEmptyState()
        }
        if (rankData != null) {
            val selfData = rankData.self
            if (selfData != null) {
                // The summary row is shown only in non-compact mode, even when self data exists.
                HourlyRank.setVisibleOrInvisible(summaryLayout, !compact)
                // rankStatus 2 replaces the numeric rank with a fixed text and shows hintText
                // instead of a badge.
                if (selfData.rankStatus == 2) {
                    myRankView.text = AppUtils.unscramble("-")
                    HourlyRank.setVisibleOrInvisible(hintText, true)
                    HourlyRank.setVisibleOrInvisible(rankBadge, false)
                } else {
                    myRankView.text = selfData.rank.toString()
                    HourlyRank.setVisibleOrInvisible(hintText, false)
                    if (rankType == 0) {
                        // The badge shows only for rankType 0 and ranks 1 to 3. Rank 2 gets the
                        // RankIcons icon for 2; rank 4, or any rank under rankType 1, hides it.
                        if (selfData.rank in 1..3) {
                            HourlyRank.setVisibleOrInvisible(rankBadge, true)
                            rankBadge.setImageResource(RankIcons.getRankIconRes(selfData.rank, true))
                        } else {
                            HourlyRank.setVisibleOrInvisible(rankBadge, false)
                        }
                    } else {
                        HourlyRank.setVisibleOrInvisible(rankBadge, false)
                    }
                }
                rankNumberText.text = selfData.age.toString()
                nameView.text = selfData.nickname
                val level = if (selfData.isUser) selfData.cashLevel else selfData.specieLevel
                val isLocal = !selfData.isUser
                LevelConfigs.loadIconInto(level, levelBadge, isLocal)
                // A missing avatarFrame passes null for both the frame url and the frame type.
                avatarView.loadAvatar(
                    selfData.avatarUrl,
                    selfData.avatarFrame?.rscUrl,
                    selfData.avatarFrame?.rscType,
                    placeholder = ValueHolder(R.mipmap.mcz)
                )
                // The flag decides both the background and the left compound drawable of
                // rankNumberText.
                if (selfData.isFemale) {
                    rankNumberText.setBackgroundResource(R.drawable.hjh)
                    rankNumberText.setCompoundDrawablesWithIntrinsicBounds(
                        ResourcesCompat.getDrawable(resources, R.mipmap.mrd, null), null, null, null
                    )
                } else {
                    rankNumberText.setBackgroundResource(R.drawable.hjf)
                    rankNumberText.setCompoundDrawablesWithIntrinsicBounds(
                        ResourcesCompat.getDrawable(resources, R.mipmap.mrb, null), null, null, null
                    )
                }
                scoreView.text = HourlyRank.formatCountShort(selfData.displayCoins)
                // Marks the screen as filled, which skips the showEmptyState call below.
                isDataSet = true
            }
        }
        if (!isDataSet) {
            showEmptyState()
        }
    }

    /**
     * Only shows views and never hides them; applyRankData and onRoomEvent do the hiding. Compact
     * mode uses emptyText alone. Otherwise emptyLayout appears and closeView gets a background
     * chosen by rankType 0 versus any other value.
     */
    fun showEmptyState() {
        if (compact) {
            HourlyRank.setVisibleOrInvisible(emptyText, true)
        } else {
            HourlyRank.setVisibleOrInvisible(emptyLayout, true)
            if (rankType == 0) {
                closeView.setBackgroundResource(R.drawable.hnj)
            } else {
                closeView.setBackgroundResource(R.drawable.hnk)
            }
        }
    }

    /**
     * Runs on the main thread because it touches views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: RoomCmdEvent) {
        // Reload the list when the event targets this rank type.
        if (event.code == 8208 && event.data == rankType) {
            // Clears the previous result first, so stale rows, header and empty state are gone
            // while the new request runs.
            HourlyRank.setVisibleOrInvisible(emptyText, false)
            HourlyRank.setVisibleOrInvisible(emptyLayout, false)
            if (listView.childCount > 0) {
                listView.removeAllViews()
                adapter.data.clear()
                adapter.setNewData(null)
            }
            adapter.removeAllHeaderView()
            // The equality check above means data equals the Int rankType, so this cast cannot
            // fail.
            val rankTarget = event.data as Int
            // roomInfo's roomId is passed as the first request argument and liveId as the second.
            // If either is missing, nothing is requested and the screen stays cleared.
            val roomInfoData1 = viewModel!!.roomInfo.value
            val targetUserId = roomInfoData1?.roomId
            val roomInfoData2 = viewModel!!.roomInfo.value
            val roomId = roomInfoData2?.liveId
            if (targetUserId != null && roomId != null) {
                val sessionViewModel = viewModelLazy.value
                // Results go to the flow that initOthers observes for the same rankType, which
                // then calls applyRankData; other values start no request.
                when (rankTarget) {
                    DEFAULT_MODE -> {
                        val dailyFansRank = RemoteServiceFactory.getService(
                            LiveApi::class.java, true, true
                        ).getDailyFansRank(targetUserId, roomId)
                        FlowHolder(dailyFansRank, sessionViewModel.primaryFlow)
                            .launch(sessionViewModel.viewModelScope)
                    }
                    1 -> {
                        val weeklyFansRank = RemoteServiceFactory.getService(
                            LiveApi::class.java, true, true
                        ).getWeeklyFansRank(targetUserId, roomId)
                        FlowHolder(weeklyFansRank, sessionViewModel.secondaryFlow)
                            .launch(sessionViewModel.viewModelScope)
                    }
                }
            }
        }
    }

    class RoomInfoHandler(private val owner: FansRankFragment) : (LiveRoomInfo?) -> Unit {
        override fun invoke(roomInfo: LiveRoomInfo?) {
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
