package app.home.live.ui.pages.profile

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.analytics2.EventBuilder
import app.base.BaseActivity
import app.data.UserInfoRepository
import app.dispatch2.ActionClickListener
import app.dispatch2.AvatarPreviewClickListener
import app.dispatch2.BannerHost
import app.dispatch2.FollowClickListener
import app.dispatch2.FollowCoroutine
import app.dispatch2.GreetingSendCoroutine
import app.dispatch2.HeaderOffsetListener
import app.dispatch2.LinearActionClickListener
import app.dispatch2.LivingStatusClickListener
import app.dispatch2.PopupDismissClickListener
import app.dispatch2.PopupDismissScrollListener
import app.dispatch2.ShowDialogClickListener
import app.dispatch2.SvgaClickHandler
import app.live.api.ContentApi
import app.live.content.ContentAdapter
import app.live.content.PreviewPagerAdapter
import app.live.upload.UserStatusViewModel
import app.callback3.ItemEventDispatcher
import app.network3.RemoteServiceFactory
import app.log.Logs
import app.util3.AppUtils
import app.upload2.FloatVideoController
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.normetra.app.live.R
import com.normetra.app.live.internal.widget.user.UserGiftGalleryView
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.lib_commons.widget.AvatarImageView
import com.opensource.svgaplayer.SVGAImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A user's profile, opened with the user's id as its first extra (LiveRoomBridge). The header shows
 * the avatar, the nickname and the background effect; once it is scrolled away the toolbar takes
 * the nickname (HeaderOffsetListener). The page offers follow, greet and a video call
 * (ShowDialogClickListener). The app.dispatch2 helpers do the work of each control; this screen
 * holds the state they read and write.
 */
class UserProfileActivity : BaseActivity() {

    companion object {
        /** How many content items the gallery shows. */
        private const val CONTENT_PAGE_SIZE = 20

        /** Greets the user: members greet at once, others are led to pay first (GreetingSendCoroutine). */
        @JvmStatic
        fun onGreetClick(activity: UserProfileActivity) {
            @Suppress("UNCHECKED_CAST")
            activity.lifecycleScope.launch(block = GreetingSendCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
        }

        /** Follows the user (FollowCoroutine), as the follow dialog's confirm does. */
        @JvmStatic
        fun onFollowClick(activity: UserProfileActivity) {
            @Suppress("UNCHECKED_CAST")
            activity.lifecycleScope.launch(block = FollowCoroutine(activity, activity, null) as suspend CoroutineScope.() -> Unit)
        }

        /** Shows [avatarUrl], or the loaded user's avatar when it is null, in the header. */
        @JvmStatic
        suspend fun bindProfileAvatar(activity: UserProfileActivity, avatarUrl: String?) {
            withContext(Dispatchers.Main) {
                val view = activity.avatarView ?: return@withContext
                view.loadImage(avatarUrl ?: activity.userInfo?.avatarUrl)
            }
        }
    }

    @JvmField
    var userInfo: UserInfo? = null

    @JvmField
    var targetUserId: String = AppUtils.unscramble("")

    @JvmField
    var profileViewModel: UserStatusViewModel? = null

    /** The floating video window over this profile (UserInfoApplier reads it), made on first use. */
    val floatVideoHolder by lazy { FloatVideoController(this, FloatVideoController.FROM_USER) }

    @JvmField
    var backButton: ImageView? = null

    @JvmField
    var titleText: TextView? = null

    /** The toolbar's background; HeaderOffsetListener fades it in once the header is scrolled away. */
    @JvmField
    var bgToolView: View? = null

    @JvmField
    var recyclerView: RecyclerView? = null

    /** The greeting effect over the header; HideViewCallback hides it when its animation ends. */
    @JvmField
    var svgEffectView: View? = null

    @JvmField
    var bgSvgView: SVGAImageView? = null

    @JvmField
    var avatarTipPopup: PopupWindow? = null

    /** True until the profile has loaded; the avatar tip stays while it is set. */
    @JvmField
    var isFirstLoad = true

    /** True while the toolbar shows the collapsed look. */
    @JvmField
    var hasPendingTip = false

    /** Set while the background effect plays in a loop; its end then follows the user (StopAnimationCallback). */
    @JvmField
    var isSvgLooping = false

    /** A compact profile has no collapsing header. */
    @JvmField
    var isCompact = false

    /**
     * The user's content gallery: thumbnails in recyclerView (contentAdapter) and the same items as
     * pages of contentPager (tabPagerAdapter). A tapped thumbnail turns the pager to it
     * (ItemEventDispatcher.onItemClick).
     */
    val contentAdapter = ContentAdapter()

    val tabPagerAdapter by lazy { PreviewPagerAdapter(this, ArrayList(), false) }

    @JvmField
    var contentPager: ViewPager2? = null

    /**
     * The string ids of the profile's tab titles, by position, that RoomCallbackDispatcher
     * .onConfigureTab binds; empty while the profile shows no tabs.
     */
    @JvmField
    val tabTitles = ArrayList<Int>()

    private var avatarView: AvatarImageView? = null
    private var nicknameView: TextView? = null
    private var followButton: ImageView? = null
    private var toolbarFollowButton: ImageView? = null
    private var greetButton: ImageView? = null
    private var greetBar: LinearLayout? = null
    /** The living badge, shown while the user is live; a tap enters the user's room (LivingStatusClickListener). */
    private var livingView: LottieAnimationView? = null
    /** The party badge, shown while the user is in a party room; a tap asks for that room and enters it (BannerHost). */
    private var partyView: LottieAnimationView? = null

    override fun getLayoutId(): Int = R.layout.user_profile

    override fun onInitViews() {
        targetUserId = intent.getStringExtra(AppUtils.unscramble("e__rradesitux")) ?: AppUtils.unscramble("")
        backButton = findViewById(R.id.profile_back)
        titleText = findViewById(R.id.profile_title)
        bgToolView = findViewById(R.id.profile_toolbar)
        bgToolView?.background?.alpha = 0
        recyclerView = findViewById(R.id.profile_content)
        svgEffectView = findViewById(R.id.profile_effect)
        bgSvgView = findViewById(R.id.profile_bg_svga)
        avatarView = findViewById(R.id.profile_avatar)
        nicknameView = findViewById(R.id.profile_nickname)
        followButton = findViewById(R.id.profile_follow)
        toolbarFollowButton = findViewById(R.id.profile_toolbar_follow)
        greetButton = findViewById(R.id.profile_greet)
        greetBar = findViewById(R.id.profile_greet_bar)
        livingView = findViewById(R.id.profile_living)
        partyView = findViewById(R.id.profile_party)
        profileViewModel = ViewModelProvider(this).get(UserStatusViewModel::class.java)
        contentPager = findViewById(R.id.profile_pager)
        contentPager?.adapter = tabPagerAdapter
        recyclerView?.layoutManager = GridLayoutManager(this, 4)
        recyclerView?.adapter = contentAdapter
    }

    override fun onInitListeners() {
        findViewById<AppBarLayout>(R.id.profile_appbar).addOnOffsetChangedListener(HeaderOffsetListener(this))
        recyclerView?.addOnScrollListener(PopupDismissScrollListener(this))
        backButton?.let { it.setOnClickListener(PopupDismissClickListener(it, this)) }
        avatarView?.let { it.setOnClickListener(AvatarPreviewClickListener(it, this, this)) }
        followButton?.let { it.setOnClickListener(FollowClickListener(it, this, this)) }
        toolbarFollowButton?.let { it.setOnClickListener(FollowClickListener(it, this, this)) }
        greetButton?.let { it.setOnClickListener(ActionClickListener(it, this)) }
        greetBar?.let { it.setOnClickListener(LinearActionClickListener(it, this)) }
        bgSvgView?.let { it.setOnClickListener(SvgaClickHandler(it, this)) }
        livingView?.let { it.setOnClickListener(LivingStatusClickListener(it, this, this)) }
        partyView?.let { it.setOnClickListener(BannerHost(it, this, this)) }
        findViewById<ConstraintLayout>(R.id.profile_call)?.let { it.setOnClickListener(ShowDialogClickListener(it, this)) }
        contentAdapter.setOnItemClickListener(ItemEventDispatcher(this, 0))
    }

    override fun onInitData() {
        lifecycleScope.launch {
            val info = UserInfoRepository.getUserInfo(targetUserId)
            isFirstLoad = false
            if (info != null) {
                userInfo = info
                nicknameView?.text = info.nickName
                livingView?.visibility = if (info.isLivingStatus) View.VISIBLE else View.GONE
                partyView?.visibility = if (info.isPartyStatus) View.VISIBLE else View.GONE
                findViewById<UserGiftGalleryView>(R.id.profile_gift_gallery).setData(info)
                bindProfileAvatar(this@UserProfileActivity, null)
            }
            loadContents()
        }
    }

    /** Fills the gallery with the first page of the user's content; a failed request leaves it empty. */
    private suspend fun loadContents() {
        val contents = try {
            val result = RemoteServiceFactory.getService(ContentApi::class.java, true, true)
                .fetchUserContents(targetUserId, 1, CONTENT_PAGE_SIZE)
            if (result.isSuccess) result.data?.list.orEmpty() else emptyList()
        } catch (e: Exception) {
            emptyList()
        }
        contentAdapter.replaceAll(contents)
        tabPagerAdapter.previewItems.clear()
        contents.forEach { item -> runCatching { item.toPreviewMediaData() }.getOrNull()?.let { tabPagerAdapter.previewItems.add(it) } }
        tabPagerAdapter.notifyDataSetChanged()
    }

    /** Plays the header's background effect (bgSvgView), for ever when [loop] is set (isSvgLooping), else once. */
    fun playSvgAnimation(loop: Boolean) {
        val view = bgSvgView ?: return
        isSvgLooping = loop
        view.loops = if (loop) 0 else 1
        view.startAnimation()
    }

    /** Whether the header shows the user's background effect (light toolbar icons then). */
    fun hasHeaderBackground(): Boolean = bgSvgView?.visibility == View.VISIBLE

    /** The collapsed toolbar carries its own follow button; the header's shows otherwise. */
    fun updateFavoriteIcon(collapsed: Boolean) {
        toolbarFollowButton?.visibility = if (collapsed) View.VISIBLE else View.GONE
        followButton?.visibility = if (collapsed) View.INVISIBLE else View.VISIBLE
    }

    fun updateGreetingIcons(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        greetButton?.visibility = visibility
        greetBar?.visibility = visibility
    }

    /** Reports [event] for this profile's user. */
    fun trackEvent(event: String) {
        val builder = EventBuilder(event)
        builder.putParam(AppUtils.unscramble("ttaueg_dri"), targetUserId)
        Logs.Defaults.flush(builder, false, 3)
    }
}
