package app.live.feature

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import app.data.UserInfoRepository
import app.data.UserSession
import app.image.ImageLoader
import app.pay.PayPageLauncher
import app.ui.listeners.ActionClickListener
import app.ui3.ViewStateObserver
import app.torraren.reward.PayLauncher
import app.ui3.ConfigHolder
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.database.DatingDataBase
import com.normetra.app.live.lib_commons.model.MeItem
import com.normetra.app.live.lib_commons.model.PayExtraInfo
import com.normetra.app.live.lib_commons.model.pay.EventScene

/**
 * The "Me" tab: a list of [MeItem] entries, one per page of the account, keyed by the icon
 * resource id. A tap goes to app.ui3.ConfigHolder (kind 2), which opens the entry's page and
 * clears its red dot through [postItemUpdate].
 */
class MeFragment : Fragment() {
    companion object {
        /** Read by the callers only to load this class. */
        const val DEFAULT_ZERO = 0

        /** Read by the coroutines (PackageCheckCoroutine, RatingTaskCoroutine, DelayedRefreshCoroutine) only to load this class. */
        const val POST_INDEX = 0

        /**
         * Redraws the task entry (R.mipmap.nd6), keeping its red dot. [flags] is the
         * default-argument mask of the callers and selects nothing here.
         */
        @JvmStatic
        fun refreshTaskSubtitle(fragment: MeFragment, flags: Int) {
            val item = fragment.findItem(R.mipmap.nd6) ?: return
            fragment.postItemUpdate(item.isShowRed, R.mipmap.nd6, null)
        }
    }

    /** Red dot of the vip entry (R.mipmap.mwt); cleared, with the server's flag, on its first tap. */
    var vipRedDot = false

    /** Red dot of the bag entry (R.mipmap.mwv); cleared like [vipRedDot]. */
    var gameRedDot = false

    /** Whether the task-center entry (R.mipmap.ngt) still shows its hint. */
    var showTaskEntry = false

    /** Its scope runs the red-dot clears, so they end with the screen. */
    val meViewModel: MeViewModel by viewModels()

    /** The home screen's view model, shared with the activity (login3.MultiClickListener reads its withdraw settings). */
    val anchorViewModel: app.live.upload.LiveHomeViewModel? get() = activity?.let { androidx.lifecycle.ViewModelProvider(it).get(app.live.upload.LiveHomeViewModel::class.java) }

    val adapter = MeItemAdapter()

    private var listView: RecyclerView? = null

    private var avatarView: ImageView? = null

    private var loadingDialogHolder: Dialog? = null

    /** The loading dialog over the avatar reload; made on first use, none while detached. */
    val loadingDialog: Dialog?
        get() = loadingDialogHolder ?: context?.let { PayPageLauncher.createLoadingDialog(it, false) }?.also { loadingDialogHolder = it }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = adapter
        adapter.setOnItemClickListener(ConfigHolder(this, 2))
        adapter.setNewData(entries())
        val avatar = ImageView(inflater.context)
        val size = (72 * inflater.context.resources.displayMetrics.density).toInt()
        avatar.layoutParams = ViewGroup.LayoutParams(size, size)
        avatar.setOnClickListener(ActionClickListener(this, 5))
        adapter.addHeaderView(avatar, 0)
        avatarView = avatar
        val wallet = inflater.inflate(R.layout.me_wallet, list, false)
        adapter.addHeaderView(wallet, 1)
        // The gems header's tap opens the recharge window (ReloadClick)
        app.util3.ViewClicks.setDebouncedClick(wallet, ReloadClick(this))
        walletPanel = wallet
        listView = list
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        meViewModel.avatarUrl.observe(viewLifecycleOwner, ViewStateObserver(this, 1))
        observeUser()
        refreshAvatar(UserSession.getUserInfo()?.avatarUrl, true)
        viewLifecycleOwner.lifecycleScope.launch { WalletStatsLoader(this@MeFragment).load() }
    }

    /** The avatar header's picture: [url] drawn into it, cut to a circle when [circle]. */
    fun refreshAvatar(url: String?, circle: Boolean) {
        val avatar = avatarView ?: return
        ImageLoader.load(context, avatar, url, 0, circle)
    }

    /**
     * The avatar header's tap (app.live.feature.Bridge, run by app.ui.listeners.ActionClickListener
     * kind 5 while [loadingDialog] shows): fetches the signed-in user again and hands the avatar
     * on to [MeViewModel.avatarUrl]; a failed fetch hands on the one already held, so the dialog
     * still closes (app.ui3.ViewStateObserver).
     */
    suspend fun reloadAvatar(view: View) {
        view.isEnabled = false
        val saved = UserSession.getUserInfo()
        val fetched = saved?.uid?.let { UserInfoRepository.fetchUserInfo(it) }
        view.isEnabled = true
        meViewModel.avatarUrl.value = fetched?.avatarUrl ?: saved?.avatarUrl ?: ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
        avatarView?.let { adapter.headerLayout?.removeView(it) }
        walletPanel?.let { adapter.headerLayout?.removeView(it) }
        listView = null
        avatarView = null
        walletPanel = null
        loadingDialogHolder?.dismiss()
        loadingDialogHolder = null
    }

    /**
     * The tab's entries, one for each page that ConfigHolder (kind 2) opens, in the order of its branches: the icon
     * that the entry is keyed by and the page's title. Each branch's own code decides whether its page opens (a module
     * that the device must support, a service that may be absent).
     */
    private fun entries(): MutableList<MeItem> = listOf(
        R.mipmap.mq1 to R.string.me_entry, R.mipmap.msl to R.string.me_web_page, R.mipmap.mwm to R.string.me_web_page,
        R.mipmap.mwl to R.string.me_web_page, R.mipmap.mwj to R.string.me_web_page, R.mipmap.mwq to R.string.me_web_page,
        R.mipmap.mwp to R.string.me_module, R.mipmap.mwo to R.string.me_module, R.mipmap.mwu to R.string.me_web_page,
        R.mipmap.mwt to R.string.me_feedback, R.mipmap.mwv to R.string.gift_bag, R.mipmap.mww to R.string.me_call_price,
        R.mipmap.mw0 to R.string.me_web_page, R.mipmap.mz2 to R.string.me_user_center, R.mipmap.mz3 to R.string.me_web_page,
        R.mipmap.mz7 to R.string.me_update_check, R.mipmap.mz6 to R.string.me_web_page, R.mipmap.n73 to R.string.me_status,
        R.mipmap.n6z to R.string.me_web_page, R.mipmap.n60 to R.string.me_web_page, R.mipmap.nd6 to R.string.me_task_page,
        R.mipmap.nd5 to R.string.me_web_page, R.mipmap.ndr to R.string.me_web_page, R.mipmap.nbs to R.string.me_web_page,
        R.mipmap.ncz to R.string.me_quality_review, R.mipmap.ngt to R.string.smr
    ).mapTo(ArrayList()) { (icon, title) -> MeItem(icon, title) }

    /** Opens the recharge window for the Me tab's gems entry. */
    fun openRechargeDialog() {
        val host = activity ?: return
        PayLauncher.showPayFragment(host, EventScene.MeGems, null, PayExtraInfo())
    }

    /** The withdraw entry's tap (InitRef): shows the withdrawal rate that the anchor or user config gives (login3.MultiClickListener kind 1). */
    fun onWithdrawClick() {
        view?.let { app.login3.MultiClickListener(this, 1).onClick(it) }
    }

    /** Whether the page may offer the rating dialog of a rating task (RatingTaskCoroutine); it stays off. */
    @JvmField
    var ratingEnabled = false

    /** Redraws every entry of the list (DelayedRefreshCoroutine, a moment after the page changed). */
    fun refreshMenu() = adapter.notifyDataSetChanged()

    fun findItem(picResId: Int): MeItem? = adapter.data.firstOrNull { it.picResId == picResId }

    /**
     * Sets the red dot of the entry with icon [picResId] and redraws that row on the list's
     * thread; [onUpdated] runs after the redraw. An unknown icon changes nothing.
     */
    fun postItemUpdate(showRed: Boolean, picResId: Int, onUpdated: Runnable?) {
        val index = adapter.data.indexOfFirst { it.picResId == picResId }
        if (index < 0) return
        adapter.data[index].isShowRed = showRed
        val update = Runnable {
            adapter.notifyItemChanged(index + adapter.headerLayoutCount)
            onUpdated?.run()
        }
        listView?.post(update) ?: update.run()
    }

    /** The signed-in user that the page shows: UserInfoObserver sets it, UpdateCallPriceCoroutine copies the fresh call price into it. */
    @JvmField
    var userInfo: com.normetra.app.live.lib_commons.model.UserInfo? = null

    /**
     * The count of the header's following row (layout me_following; onResume, UnreadCountObserver): made on first
     * use, below the other headers; none while detached. The row's tap opens the follow lists on the following page
     * (OpenFirstTabClick).
     */
    @JvmField
    val followingView: Lazy<TextView?> = lazy(LazyThreadSafetyMode.NONE) {
        val list = listView ?: return@lazy null
        val row = LayoutInflater.from(list.context).inflate(R.layout.me_following, list, false)
        adapter.addHeaderView(row, -1)
        app.util3.ViewClicks.setDebouncedClick(row, OpenFirstTabClick(this))
        row.findViewById(R.id.me_following_count)
    }

    /** Shows, each time the tab comes to the front, how many users the follow table holds as followed. */
    override fun onResume() {
        super.onResume()
        val count = followingView.value ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // The DAO's Java methods take the continuation last: Kotlin calls them as suspend functions.
            val following = withContext(Dispatchers.IO) {
                DatingDataBase.DatabaseHelper.getInstance()?.getFollowDao()?.loadFollowing()
            }
            count.text = (following?.size ?: 0).toString()
        }
    }

    /** Shows [userInfo]: the avatar header and the call-price entry's subtitle. */
    fun refreshView() {
        val info = userInfo ?: return
        refreshAvatar(info.avatarUrl, true)
        refreshItemSubtitle(R.mipmap.mww)
    }

    /**
     * Redraws the subtitle of the entry with icon [picResId]; the call-price entry (R.mipmap.mww)
     * shows [userInfo]'s video call price. Any thread (UpdateCallPriceCoroutine runs on IO).
     */
    fun refreshItemSubtitle(picResId: Int) {
        val item = findItem(picResId) ?: return
        if (picResId == R.mipmap.mww) item.subTitleRes = userInfo?.displayVideoCallPrice
        postItemUpdate(item.isShowRed, picResId, null)
    }

    /** Follows the home screen's user and following count, and fetches the user's call price once. */
    private fun observeUser() {
        val home = anchorViewModel ?: return
        home.userInfo.observe(viewLifecycleOwner, UserInfoObserver(this))
        home.userListCount.observe(viewLifecycleOwner, UnreadCountObserver(this))
        viewLifecycleOwner.lifecycleScope.launch(block = LoadUserInfoCoroutine(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /** The gem balance header (me_wallet), which WalletStatsLoader fills; none while the page has no view. */
    private var walletPanel: View? = null

    /** A view of the gem balance header, looked up in the header that the page shows now. */
    private inner class WalletView<T : View>(private val id: Int) : Lazy<T?> {
        override val value: T? get() = walletPanel?.findViewById(id)
        override fun isInitialized(): Boolean = walletPanel != null
    }

    /** The header's frame, whose background tells the card type. */
    val dashPanel: Lazy<View?> = WalletView(R.id.wallet_panel)

    /** The header's title. */
    val statView: Lazy<TextView?> = WalletView(R.id.wallet_title)

    /** The free-call text, shown while no gems are claimed or waiting. */
    val statView2: Lazy<TextView?> = WalletView(R.id.wallet_free_call)

    /** The free-call icon, shown once gems are claimed or waiting. */
    val freeCallIcon: Lazy<ImageView?> = WalletView(R.id.wallet_free_call_icon)

    /** The claimed gems. */
    val statView3: Lazy<TextView?> = WalletView(R.id.wallet_claimed)

    /** The gems waiting to be claimed. */
    val dashText: Lazy<TextView?> = WalletView(R.id.wallet_unclaimed)

    /** The label beside the free-call text. */
    val dashLabel: Lazy<TextView?> = WalletView(R.id.wallet_label)

    /** The card type of the last gem balance (WalletStatsLoader), kept for the recharge that follows. */
    var pendingPayType: String? = null

    /** One row of the list: icon, title, optional subtitle and the red dot. */
    class MeItemAdapter : BaseAdapter<MeItem>(R.layout.me_item, ArrayList()) {
        override fun convert(holder: ViewHolder, item: MeItem) {
            holder.setImageResource(R.id.me_icon, item.picResId)
            holder.getView<TextView>(R.id.me_title).setText(item.titleResId)
            holder.setText(R.id.me_subtitle, item.subTitleRes ?: "")
            holder.setVisible(R.id.me_subtitle, !item.subTitleRes.isNullOrEmpty())
            item.subTitleColor?.let { holder.getView<TextView>(R.id.me_subtitle).setTextColor(it) }
            holder.setVisible(R.id.me_red_dot, item.isShowRed)
        }
    }
}
