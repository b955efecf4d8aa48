/*
 * Shows a gift ranking list whose hourly ranking code can be switched, with the top three entries
 * in a header view and the rest in a RankAdapter list. Factory.create packs its arguments into a
 * Bundle that lazy properties read back. requestRank hands results to RankInfoUpdater keyed by the
 * requested code, while rankHourUpdate events either rebind a cached UserGiftRankInfo or clear the
 * list and request again. bindRankInfo fills the header, list, marquee, self-rank row and, for
 * rankType 0, a countdown held in countdownJob.
 */
package app.live.ui5

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.events5.Subscribe as RegisterEventBus
import app.callback3.CallbackAdapter
import app.chat.compose.ChatUtils
import app.data.UserSession
import app.dispatch2.RoomCallbackDispatcher
import app.gift.send.RankRepository
import app.image.ImageLoader
import app.live.adapter.RankAdapter
import app.live.audit2.LiveRoomController
import app.live.features.ErrorWrapper
import app.storage.UiUtils
import app.ui2.hide
import app.ui2.show
import app.util3.AppUtils
import app.util3.CountdownTimers
import app.util3.Logger2
import app.base.BaseFragment
import app.camera.dispatch.FieldAppender
import com.google.gson.JsonParser
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.RankItemInfo
import com.normetra.app.live.lib_commons.model.UserGiftRankInfo
import com.normetra.app.live.lib_commons.widget.MarqueeTextView
import com.normetra.app.live.live.view.HourRankHeaderView
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.live.model.HourlyRankingCode
import user.UserInfoService

@RegisterEventBus
class HourRankFragment : BaseFragment() {

    lateinit var contentLayout: ConstraintLayout

    lateinit var marqueeText: MarqueeTextView

    lateinit var selfRankLayout: ConstraintLayout

    lateinit var moreButton: TextView

    lateinit var avatarView: ImageView

    lateinit var recyclerView: RecyclerView

    lateinit var rankText: TextView

    lateinit var scoreText: TextView

    lateinit var nicknameText: TextView

    lateinit var countdownText: TextView

    /**
     * Cancelled before a new timer starts, at each request and in onDestroyView, so at most one
     * timer writes countdownText.
     */
    @JvmField
    var countdownJob: Job? = null

    object Factory {

        @JvmStatic
        fun create(rankType: Int, rankTypeCode: Int, fromRoomList: Boolean, userId: String): HourRankFragment {
            val ox = HourRankFragment()
            val bundle = Bundle()
            // Each key must stay identical to the one its matching lazy property reads, or that
            // property falls back to a default.
            bundle.putString(AppUtils.unscramble(input = "li_dvei"), userId)
            bundle.putInt(AppUtils.unscramble(input = "rtnepa_yk"), rankType)
            bundle.putBoolean(AppUtils.unscramble(input = "ionrworo_e_ms"), fromRoomList)
            bundle.putInt(AppUtils.unscramble(input = "katby_e"), rankTypeCode)
            ox.arguments = bundle
            return ox
        }
    }

    private val rankTypeCode: Int by lazy(mode = LazyThreadSafetyMode.NONE) {
        // Bundle.getInt returns 0 for a missing key, so the NONE fallback applies only when
        // arguments itself is null.
        arguments?.getInt(AppUtils.unscramble(input = "katby_e")) ?: HourlyRankingCode.HOURLY_RANKING_CODE_NONE.value
    }

    /**
     * Compared as a string against HourlyRankingCode.toString() results; the ROOM default makes
     * requestRank use the userId argument.
     */
    @JvmField
    var currentRankCode: String = HourlyRankingCode.HOURLY_RANKING_CODE_ROOM.toString()

    override fun initViews() {
        if (rankTypeCode != HourlyRankingCode.HOURLY_RANKING_CODE_NONE.value) {
            currentRankCode = HourlyRankingCode.fromValue(value = rankTypeCode).toString()
        }
    }

    override fun getLayoutId(): Int = R.layout.ovz

    override fun initListeners() {
        getRankAdapter().onItemClickListener = CallbackAdapter(this, 12)
        getRankAdapter().onItemChildClickListener = RoomCallbackDispatcher(this)
    }

    private val adapter: RankAdapter by lazy(mode = LazyThreadSafetyMode.NONE) {
        RankAdapter()
    }

    fun getRankAdapter(): RankAdapter = adapter

    private val viewModel by viewModels<RankRepository>()

    private val userId: String by lazy(mode = LazyThreadSafetyMode.NONE) {
        arguments?.getString(AppUtils.unscramble(input = "li_dvei")).toString()
    }

    private val rankType: Int by lazy(mode = LazyThreadSafetyMode.NONE) {
        // As with rankTypeCode, a missing key yields 0. A rankType of 0 enables the marquee area
        // and the countdown.
        arguments?.getInt(AppUtils.unscramble(input = "rtnepa_yk")) ?: 0
    }

    private val fromRoomList: Boolean by lazy(mode = LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean(AppUtils.unscramble(input = "ionrworo_e_ms")) ?: false
    }

    @JvmField
    var marqueeContent = AppUtils.unscramble(input = "")

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveRoomEvent(event: ErrorWrapper) {
        // Only code 4203 refreshes the current ranking; every other ErrorWrapper event is ignored.
        if (event.code == 4203) {
            requestRank()
        }
    }

    override fun initData() {
        // These lateinit views must be bound here before bindRankInfo or CountdownTextLambda touch
        // them, or access throws.
        recyclerView = rootView.findViewById(R.id.`it_`)
        contentLayout = rootView.findViewById(R.id.`k94`)
        marqueeText = rootView.findViewById(R.id.`jm4`)
        moreButton = rootView.findViewById(R.id.`j58`)
        selfRankLayout = rootView.findViewById(R.id.`ken`)
        avatarView = rootView.findViewById(R.id.ivAvatar)
        rankText = rootView.findViewById(R.id.`jck`)
        nicknameText = rootView.findViewById(R.id.`jdp`)
        scoreText = rootView.findViewById(R.id.`j6b`)
        countdownText = rootView.findViewById(R.id.`j46`)

        val manager = LinearLayoutManager(requireActivity())
        recyclerView.layoutManager = manager
        recyclerView.adapter = getRankAdapter()

        // The marquee area shows only for rankType 0. A TextView scrolls its marquee only while it
        // is selected.
        UiUtils.setVisibleIfTrue(contentLayout, rankType == 0)
        if (UiUtils.isVisible(contentLayout)) {
            marqueeText.isSelected = true
            marqueeText.setMarquee(marquee = true)
        }
    }

    override fun initOthers() {
        requestRank()
    }

    @JvmField
    var lastRequestCode: String = AppUtils.unscramble(input = "")

    /**
     * Per-code results keyed by currentRankCode strings, so that rankHourUpdate can bind an entry
     * without making a request.
     */
    @JvmField
    val rankInfoCache: HashMap<String, UserGiftRankInfo> = HashMap()

    override fun onDestroyView() {
        super.onDestroyView()
        countdownJob?.cancel(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun rankHourUpdate(indexHolder: IndexHolder) {
        // Unknown indexes make fromValue return null and are ignored, and re-selecting the current
        // code does nothing. Example: switching from ROOM to an uncached code clears the header to
        // (-1, empty) and empties the list. requestRank then asks with the saved uid.
        val code = HourlyRankingCode.fromValue(value = indexHolder.index)
        if (code != null) {
            val codeStr = code.toString()
            if (codeStr == currentRankCode) return
            currentRankCode = codeStr

            val cachedInfo = rankInfoCache[currentRankCode]
            if (cachedInfo != null) {
                FieldAppender.appendAndLog(
                    "fc alehi cl",
                    StringBuilder(),
                    currentRankCode,
                    AppUtils.unscramble(input = "RontmoRseHLguFoimakartrn")
                )

                // bindRankInfo throws on malformed extendStr or on missing integer keys, and the
                // failure is logged here instead of escaping the event handler.
                runCatching { bindRankInfo(info = cachedInfo) }.onFailure { throwable ->
                    Logger2.logError(
                        tag = AppUtils.unscramble(input = "RontmoRseHLguFoimakartrn"),
                        message = "fc r eih elorlcra",
                        t = throwable
                    )
                }
            } else {
                val headerView = findHeaderView()
                headerView?.setData(-1, arrayListOf())
                getRankAdapter().setNewData(null)
                requestRank()
                Logger2.log(
                    tag = AppUtils.unscramble(input = "RontmoRseHLguFoimakartrn"),
                    msg = AppUtils.unscramble(input = "rstea uqtaed")
                )
            }
        }
    }

    fun bindRankInfo(info: UserGiftRankInfo) {
        // Only the first dataList entry is used; an empty list leaves every view as it was.
        val dataInfo = info.dataList.getOrNull(0) ?: return

        // Clears earlier rows whenever the RecyclerView has children, so a short result does not
        // keep rows from a previous bind.
        if (recyclerView.childCount != 0) {
            getRankAdapter().setNewData(null)
        }

        // The two integer fields are read with asInt and throw if they are absent. The three
        // string fields fall back through safe calls.
        val extJson = JsonParser.parseString(info.dataList[0].extendStr).asJsonObject
        val headerCount = extJson[AppUtils.unscramble(input = "rtoepo_ym")].asInt
        val leftTime = extJson[AppUtils.unscramble(input = "cdsn_tcnweuoo")].asInt
        marqueeContent = extJson[AppUtils.unscramble(input = "rdtwoenrtnace_")]?.asString ?: AppUtils.unscramble(input = "")
        val ruleUrl = extJson[AppUtils.unscramble(input = "rsil_ut_elebtu")]?.asString ?: AppUtils.unscramble(input = "")
        val listUrl = extJson[AppUtils.unscramble(input = "rcn_tneloeut")]?.asString ?: AppUtils.unscramble(input = "")

        // The header is created once, on the first bind while the fragment is attached to an
        // activity. Later binds find it through the adapter and reuse it.
        var view = findHeaderView()
        if (view == null) {
            val hostActivity = activity
            if (hostActivity != null) {
                view = HourRankHeaderView(hostActivity, null)
                view.setOnHeaderItemClickListener { info -> onRankItemClick(info) }
                view.setOnItemClickListener { item -> openUserProfile(uid = item.uid) }
                getRankAdapter().addHeaderView(view, -1)
            }
        }

        // Example: with 5 items the header gets items 0 to 2, the list gets items 3 and 4, and
        // moreButton is shown. With 3 or fewer items, moreButton is hidden.
        view?.setData(headerCount, ArrayList(dataInfo.itemList.take(3)))

        if (dataInfo.itemList.size > 3) {
            getRankAdapter().animStyle = headerCount
            getRankAdapter().setNewData(dataInfo.itemList.subList(3, dataInfo.itemList.size))
            moreButton.show()
        } else {
            moreButton.hide()
        }

        // The text is set at once so it is right before the timer runs. The old job is cancelled
        // before a timer of leftTime seconds starts in the lifecycle scope.
        if (rankType == 0) {
            countdownText.text = AppUtils.unscramble(input = "Cd ou:notwn") + UiUtils.formatDuration(leftTime)
            countdownJob?.cancel(null)
            countdownJob = CountdownTimers.launchFlowWithCallbacks(
                leftTime,
                lifecycle.coroutineScope,
                CountdownTextLambda(this),
                CountdownFinishLambda(this),
                0
            )
        }

        marqueeText.text = marqueeContent

        // The self-rank row shows only when meInfo is present, and the list then gets 58dp of
        // bottom padding. Without meInfo the padding goes back to 0.
        val hasMeInfo = dataInfo.meInfo != null
        UiUtils.setVisibleIfTrue(selfRankLayout, hasMeInfo)
        recyclerView.setPadding(0, 0, 0, if (hasMeInfo) UiUtils.dpToPxFloat(58).toInt() else 0)

        dataInfo.meInfo?.let { meInfo ->
            ImageLoader.loadWithOptions(
                context = requireActivity(),
                imageView = avatarView,
                src = meInfo.rankExtend?.avatarUrl
            )

            // Ranks 1 to 100 show as numbers. A rank of 0, a negative rank or one above 100, such
            // as 101, shows a fixed placeholder.
            rankText.text = when (val rank = meInfo.rank) {
                in 1..100 -> rank.toString()
                else -> AppUtils.unscramble(input = "9+9")
            }
            nicknameText.text = meInfo.rankExtend?.nickName
            scoreText.text = meInfo.score.toString()
        }
    }

    /**
     * A live entry opens its deeplink and dismisses the parent HourlyRankingDialog, but only when
     * the fragment was not opened from the room list. A missing inLive counts as false.
     */
    fun onRankItemClick(info: RankItemInfo) {
        val inLive = info.rankExtend?.biz?.inLive ?: false
        if (inLive && !fromRoomList) {
            ChatUtils.getJointService(clazz = LiveRoomController::class.java)
                .openRouteWithLog(
                    context = requireActivity(),
                    route = info.rankExtend?.biz?.deeplink ?: AppUtils.unscramble(input = "")
                )
            (parentFragment as? HourlyRankingDialog)?.dismissAllowingStateLoss()
        } else {
            openUserProfile(uid = info.uid)
        }
    }

    fun openUserProfile(uid: String?) {
        uid?.let {
            ChatUtils.getJointService(clazz = UserInfoService::class.java)
                .openProfile(activity = requireActivity(), uid = it)
        }
    }

    /**
     * Returns the first HourRankHeaderView among the adapter's header children, or null until
     * bindRankInfo has added one.
     */
    fun findHeaderView(): HourRankHeaderView? {
        return getRankAdapter().headerLayout
            ?.children
            ?.firstOrNull { view -> view is HourRankHeaderView } as? HourRankHeaderView
    }

    /**
     * The code is read once, so the observer key stays the code actually requested even if
     * currentRankCode changes before the result arrives.
     */
    fun requestRank() {
        val code = currentRankCode
        countdownJob?.cancel(null)
        lastRequestCode = code

        // The ROOM code ranks for the userId argument; any other code uses the uid saved in
        // UserSession.
        val receiverUid = if (HourlyRankingCode.HOURLY_RANKING_CODE_ROOM.toString() == code) userId else UserSession.getSavedUid()

        // RankRepository.requestRank takes (roomId, source, userId, pageNo, rankType, pageSize) and
        // launches the request; flag 2 leaves source at its default.
        val request = RankRepository.requestRank(viewModel, code, AppUtils.unscramble(""), receiverUid, 0, rankType, 100, 2)
        request.data.observe(null, RankInfoUpdater(fragment = this, key = code))
        request.error.observe(null, ClearParentAnimationAction(owner = this))
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
