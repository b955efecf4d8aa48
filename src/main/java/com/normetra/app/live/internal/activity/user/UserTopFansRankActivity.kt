/*
 * Shows one user's top-fans ranking. initPresenter reads the user id from the launching intent,
 * onInitViews binds the views and the list adapter, onInitData wires the click listeners, and
 * onInitListeners requests the first rank page. Each response that carries data resets the list
 * and fills three fixed podium slots through bindRankItem. Entries after the third go to the
 * RecyclerView adapter. A countdown job is then restarted from the response's extend JSON.
 * loadRankPage and onDestroy share loadJob, so a new countdown cancels the old one, and
 * destruction cancels whichever is running.
 */
package com.normetra.app.live.internal.activity.user

import androidx.lifecycle.coroutineScope
import androidx.core.content.ContextCompat
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import com.bumptech.glide.Glide
import com.google.gson.JsonParser
import com.normetra.app.live.lib_commons.model.RankItemInfo
import com.normetra.app.live.lib_commons.model.UserGiftRankInfo
import com.normetra.app.live.lib_commons.widget.AvatarImageView
import app.live.content.TopFansRankAdapter
import kotlinx.coroutines.Job
import app.data.UserSession
import app.diagnostics.RankType
import app.ui2.DialogHelper
import app.live.dispatch.CallbackAdapter
import app.gift.send.RankRepository
import holder.ValueHolder
import listeners.CloseClickListener
import listeners.GameSession
import listeners.HeaderClickListener
import listeners.RankTypeClickListener
import app.offline.resource.OfflineResourceWorker
import app.settings2.PrefStore
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.CountdownTimers
import app.util3.LevelConfigs
import app.util3.ViewClicks
import app.storage.UiUtils

class UserTopFansRankActivity : BaseActivity() {

    /**
     * Holds the result of AppUtils.unscramble on an empty literal until initPresenter replaces it
     * with the intent extra.
     */
    private var userId: String = AppUtils.unscramble("")
    /**
     * Changed only inside the response callback, so it matches the type on screen rather than the
     * last type requested. A value of 0 picks one tab label and shows the hint, and any other
     * value picks the other label.
     */
    internal var rankType: Int = 0
    /**
     * Page number passed to the initial request in onInitListeners.
     */
    private var page: Int = 0
    /**
     * Overwritten from the extend JSON on every response that carries data.
     */
    private var hasMore: Boolean = false
    /**
     * The countdown from the latest response. It is cancelled before a new one is launched and
     * again in onDestroy.
     */
    private var loadJob: Job? = null
    /**
     * Scoped to this activity's ViewModelStore, so it is created on first access and follows the
     * standard ViewModel lifetime across configuration changes.
     */
    private val viewModel: RankRepository by ViewModelLazy(
        RankRepository::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )

    override fun getLayoutId(): Int =
        com.normetra.app.live.R.layout.p25

    override fun getBackgroundRes(): Int =
        com.normetra.app.live.R.drawable.hoq

    override fun initPresenter() {
        // Kotlin's toString on a null receiver yields the text "null", so userId is never null
        // even when the intent or extra is absent.
        userId = intent?.getStringExtra(AppUtils.unscramble("ttrdiaeUg")).toString()
    }

    override fun onInitViews() {
        // Every lateinit view field must be assigned here before onInitData or loadRankPage reads
        // it, or the access throws UninitializedPropertyAccessException.
        titleText = rootView.findViewById(com.normetra.app.live.R.id.jgy)
        headerImage = rootView.findViewById(com.normetra.app.live.R.id.kzr)
        rankTypeTab = rootView.findViewById(com.normetra.app.live.R.id.j7o)
        closeButton = rootView.findViewById(com.normetra.app.live.R.id.ksv)
        rankTypeHint = rootView.findViewById(com.normetra.app.live.R.id.j46)
        rankList = rootView.findViewById(com.normetra.app.live.R.id.it_)
        emptyListView = rootView.findViewById(com.normetra.app.live.R.id.j58)
        firstNickname = rootView.findViewById(com.normetra.app.live.R.id.jdn)
        firstDetailText = rootView.findViewById(com.normetra.app.live.R.id.ja6)
        firstScoreText = rootView.findViewById(com.normetra.app.live.R.id.j6k)
        firstAvatar = rootView.findViewById(com.normetra.app.live.R.id.ksr)
        firstCouIcon = rootView.findViewById(com.normetra.app.live.R.id.kxc)
        firstLevelBadge = rootView.findViewById(com.normetra.app.live.R.id.kza)
        firstEmptyPlaceholder = rootView.findViewById(com.normetra.app.live.R.id.kxo)
        firstEmptyLabel = rootView.findViewById(com.normetra.app.live.R.id.j5b)
        secondNickname = rootView.findViewById(com.normetra.app.live.R.id.jdo)
        secondDetailText = rootView.findViewById(com.normetra.app.live.R.id.ja4)
        secondScoreText = rootView.findViewById(com.normetra.app.live.R.id.j6q)
        secondAvatar = rootView.findViewById(com.normetra.app.live.R.id.kss)
        secondCouIcon = rootView.findViewById(com.normetra.app.live.R.id.kxi)
        secondLevelBadge = rootView.findViewById(com.normetra.app.live.R.id.kz_)
        secondEmptyPlaceholder = rootView.findViewById(com.normetra.app.live.R.id.kxu)
        secondEmptyLabel = rootView.findViewById(com.normetra.app.live.R.id.j5c)
        thirdNickname = rootView.findViewById(com.normetra.app.live.R.id.jdu)
        thirdDetailText = rootView.findViewById(com.normetra.app.live.R.id.ja5)
        thirdScoreText = rootView.findViewById(com.normetra.app.live.R.id.j6p)
        thirdAvatar = rootView.findViewById(com.normetra.app.live.R.id.ksy)
        thirdCouIcon = rootView.findViewById(com.normetra.app.live.R.id.kxh)
        thirdLevelBadge = rootView.findViewById(com.normetra.app.live.R.id.kz8)
        thirdEmptyPlaceholder = rootView.findViewById(com.normetra.app.live.R.id.kxt)
        thirdEmptyLabel = rootView.findViewById(com.normetra.app.live.R.id.j5i)
        val topLayout = rootView.findViewById<ConstraintLayout>(com.normetra.app.live.R.id.i0y)
        val listLayout = rootView.findViewById<ConstraintLayout>(com.normetra.app.live.R.id.koh)
        val placeholderIcon1 = rootView.findViewById<ImageView>(com.normetra.app.live.R.id.kyd)
        val placeholderIcon2 = rootView.findViewById<ImageView>(com.normetra.app.live.R.id.kye)
        val placeholderIcon3 = rootView.findViewById<ImageView>(com.normetra.app.live.R.id.kyb)
        titleText.text = AppResources.getAppString(com.normetra.app.live.R.string.sf5)
        // The header image is visible only when the ranked user is the uid saved in UserSession.
        UiUtils.setVisibleIfTrue(headerImage, userId == UserSession.getSavedUid())

        val manager = LinearLayoutManager(this)
        rankList.layoutManager = manager
        // Reading adapter here runs adapterLazy, which in turn resolves defaultAvatarLazy, so both
        // need the activity as a ready Context.
        rankList.adapter = adapter
        adapter.setOnItemClickListener(CallbackAdapter(this))
    }

    override fun onInitData() {
        // Each tap is debounced and passed to a listener object that holds this activity.
        ViewClicks.setDebouncedClick(closeButton, CloseClickListener(this))
        ViewClicks.setDebouncedClick(headerImage, HeaderClickListener(this))
        ViewClicks.setDebouncedClick(rankTypeTab, RankTypeClickListener(this))
    }

    override fun onInitListeners() {
        // Both arguments still hold their initial value of 0 at this point.
        loadRankPage(page, rankType)
    }

    /**
     * LazyThreadSafetyMode.NONE does no locking. The drawable is loaded once and shared as the
     * placeholder by the adapter and the podium avatars.
     */
    private val defaultAvatarLazy = lazy(LazyThreadSafetyMode.NONE) {
        ContextCompat.getDrawable(this, com.normetra.app.live.R.mipmap.mcz)
    }

    private val adapterLazy = lazy(LazyThreadSafetyMode.NONE) {
        TopFansRankAdapter(defaultAvatarLazy.value)
    }

    /**
     * Delegates to adapterLazy, so a single adapter is built on first use and reused by every
     * load.
     */
    private val adapter by adapterLazy

    /**
     * Fills one podium slot. A null item puts the slot in its empty state: the placeholder and
     * empty label are shown, and the other views are hidden but keep any text or image set
     * earlier. With a two-entry list, the third call receives null.
     */
    private fun bindRankItem(
        item: RankItemInfo?,
        nickView: TextView,
        detailView: TextView,
        scoreView: TextView,
        avatarView: AvatarImageView,
        couIconView: ImageView,
        levelView: ImageView,
        placeholderView: ImageView,
        emptyLabelView: TextView,
    ) {
        if (item != null) {
            nickView.text = item.rankExtend?.nickName
            avatarView.loadAvatar(
                avatarUrl = item.rankExtend?.avatarUrl,
                frameUrl = item.rankExtend?.biz?.avatarFrame?.rscUrl,
                frameExt = item.rankExtend?.biz?.avatarFrame?.rscType,
                placeholder = ValueHolder(defaultAvatarLazy.value),
            )
            Glide.with(this)
                .load(item.rankExtend?.biz?.couIcon)
                .into(couIconView)
            // A missing level counts as 0, and a missing biz or isAnchor counts as false.
            LevelConfigs.loadIconInto(
                item.rankExtend?.biz?.level ?: 0,
                levelView,
                item.rankExtend?.biz?.isAnchor == true
            )
            UiUtils.setVisibleIfTrue(
                levelView,
                (item.rankExtend?.biz?.level ?: 0) >= PrefStore.getRetryCount()
            )
            scoreView.text = item.score.toString()
            // The click listener is replaced on every bind, so it captures the current item. A
            // missing uid falls back to AppUtils.unscramble of an empty literal.
            ViewClicks.setDebouncedClick(avatarView) {
                OfflineResourceWorker.launchDownload(
                    this,
                    item.uid ?: AppUtils.unscramble(""),
                    RankType.GiftRank,
                )
            }
        }
        // These toggles run in both branches, so a slot that showed an entry switches to its empty
        // state when a later response has fewer entries.
        UiUtils.setVisibleIfTrue(placeholderView, item == null)
        UiUtils.setVisibleIfTrue(emptyLabelView, item == null)
        UiUtils.setVisibleIfTrue(scoreView, item != null)
        UiUtils.setVisibleIfTrue(detailView, item != null)
        UiUtils.setVisibleIfTrue(nickView, item != null)
        UiUtils.setVisibleIfTrue(avatarView, item != null)
        // The icon is shown only when couIcon is non-null and non-empty, whatever Glide loaded
        // above.
        UiUtils.setVisibleIfTrue(
            couIconView,
            item != null && !item.rankExtend?.biz?.couIcon.isNullOrEmpty()
        )
        UiUtils.setVisibleIfTrue(levelView, item != null)
    }

    internal fun loadRankPage(pageNumber: Int, type: Int) {
        // Flags 34: source (2) and page size (32) take their defaults.
        val launcher = RankRepository.requestRank(
            viewModel, AppUtils.unscramble("ta_pfson"), AppUtils.unscramble(""), userId, pageNumber, type, 0, 34
        )
        // A null response, or one whose first dataList element is missing or null, is ignored. The
        // previous display, rankType and countdown then stay as they were.
        launcher.data.observe(null) { it: UserGiftRankInfo? ->
            if (it != null && it.dataList.getOrNull(0) != null) {
                val data = it.dataList.get(0)!!
                rankType = type
                rankTypeTab.text = AppResources.getAppString(
                    if (type == 0) com.normetra.app.live.R.string.t53 else com.normetra.app.live.R.string.t52
                )
                UiUtils.setVisibleOrInvisible(rankTypeHint, type == 0)
                // Child views, adapter items and the adapter data are all cleared before
                // rebinding, so rows from the previous type or page do not remain.
                rankList.removeAllViews()
                adapter.items.clear()
                adapter.setNewData(null)
                val itemList = data.itemList
                // Indices 0, 1 and 2 of itemList map to the first, second and third slot. Each
                // index is guarded by a size check, so short lists yield null slots.
                bindRankItem(
                    if (itemList.size > 0) itemList.get(0) else null,
                    firstNickname,
                    firstDetailText,
                    firstScoreText,
                    firstAvatar,
                    firstCouIcon,
                    firstLevelBadge,
                    firstEmptyPlaceholder,
                    firstEmptyLabel
                )
                bindRankItem(
                    if (itemList.size > 1) itemList.get(1) else null,
                    secondNickname,
                    secondDetailText,
                    secondScoreText,
                    secondAvatar,
                    secondCouIcon,
                    secondLevelBadge,
                    secondEmptyPlaceholder,
                    secondEmptyLabel
                )
                bindRankItem(
                    if (itemList.size > 2) itemList.get(2) else null,
                    thirdNickname,
                    thirdDetailText,
                    thirdScoreText,
                    thirdAvatar,
                    thirdCouIcon,
                    thirdLevelBadge,
                    thirdEmptyPlaceholder,
                    thirdEmptyLabel
                )
                // For example, 5 entries put indices 0 to 2 on the podium, and subList(3, 5) gives
                // the adapter two rows. With 3 or fewer entries the adapter stays empty and
                // emptyListView is shown.
                if (data.itemList.size > 3) {
                    adapter.setNewData(data.itemList.subList(3, data.itemList.size))
                }
                UiUtils.setVisibleIfTrue(emptyListView, data.itemList.size <= 3)
                // extendStr must parse as a JSON object. If either key is absent, get returns null
                // and the asInt or asBoolean call throws inside this callback.
                JsonParser.parseString(data.extendStr).asJsonObject.let { extendObj ->
                    loadJob?.cancel(null)
                    // The number read from the extend object drives a flow on the lifecycle
                    // coroutine scope, and GameSession receives its callbacks. Cancelling first
                    // means only one countdown is ever active.
                    loadJob = CountdownTimers.launchFlowWithCallbacks(
                        extendObj.get(AppUtils.unscramble("cdsn_tcnweuoo")).asInt,
                        lifecycle.coroutineScope,
                        GameSession(this)
                    )
                    hasMore =
                        extendObj.get(AppUtils.unscramble("sroknh_aw")).asBoolean
                }
            }
        }
        DialogHelper.notifyDismissed(launcher)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown explicitly, in addition to the cancellation that the lifecycle
        // scope itself provides.
        loadJob?.cancel(null)
    }

    // ==================== 视图引用 ====================
    lateinit var headerImage: ImageView
    /**
     * All view references below are assigned in onInitViews and read from the response callback.
     */
    lateinit var titleText: TextView
    lateinit var closeButton: ImageView
    lateinit var rankTypeTab: TextView
    lateinit var rankTypeHint: TextView
    lateinit var rankList: RecyclerView
    lateinit var emptyListView: TextView

    /**
     * First podium slot. The same eight roles repeat for the second and third slot, and each group
     * is passed to bindRankItem in this order.
     */
    lateinit var firstNickname: TextView
    lateinit var firstDetailText: TextView
    lateinit var firstScoreText: TextView
    lateinit var firstAvatar: AvatarImageView
    lateinit var firstCouIcon: ImageView
    lateinit var firstLevelBadge: ImageView
    lateinit var firstEmptyPlaceholder: ImageView
    lateinit var firstEmptyLabel: TextView

    lateinit var secondNickname: TextView
    lateinit var secondDetailText: TextView
    lateinit var secondScoreText: TextView
    lateinit var secondAvatar: AvatarImageView
    lateinit var secondCouIcon: ImageView
    lateinit var secondLevelBadge: ImageView
    lateinit var secondEmptyPlaceholder: ImageView
    lateinit var secondEmptyLabel: TextView

    lateinit var thirdNickname: TextView
    lateinit var thirdDetailText: TextView
    lateinit var thirdScoreText: TextView
    lateinit var thirdAvatar: AvatarImageView
    lateinit var thirdCouIcon: ImageView
    lateinit var thirdLevelBadge: ImageView
    lateinit var thirdEmptyPlaceholder: ImageView
    lateinit var thirdEmptyLabel: TextView

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
