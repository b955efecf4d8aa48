/*
 * Shows a horizontally swipeable pager of preview media items passed in through the launching
 * intent, opening at a requested index and optionally showing a position counter. initPresenter
 * reads the extras into fields, onInitViews then builds the pager adapter from mediaList, and
 * onInitData starts loading another user's info through the activity-scoped ContentViewModel. The
 * observer set in onInitListeners reveals the name and footer once that info arrives. Back presses
 * go through exitPreview, which asks for confirmation in preview-only mode. Launcher writes the
 * intent with the same IntentExtras keys the activity reads, so both sides must change together.
 */
package app.home.live.ui.pages.profile

import androidx.lifecycle.viewModelScope
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseActivity
import app.base.WindowInsetsHelper
import app.call.state.CallEndEvent
import app.click.ActivityClickListener
import app.data.UserSession
import app.dispatch2.ActionRunnable
import app.dispatch2.FinishAction
import app.dispatch2.PreviewPageListener
import app.dispatch2.PreviewVideoClickListener
import androidx.activity.OnBackPressedCallback
import app.events5.Subscribe as BindEventBus
import app.events5.EventBus
import app.live.content.PreviewPagerAdapter
import app.live.features.ErrorWrapper
import app.live.upload.ContentViewModel
import app.live.upload.UserInfoLoadTask
import app.storage.UiUtils
import app.ui2.ViewHelper
import app.util3.AppUtils
import app.image.ImageLoader
import app.util3.Logger2
import app.util3.ViewClicks
import collections.ListJoiner
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.PreviewMediaData
import com.normetra.app.live.msg.nimsdk.customcmd.CallOffRefreshCmd
import com.opensource.svgaplayer.SVGAImageView
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.dialog2.DialogBuilder
import app.session.isCurrentUser

/**
 * 內容預覽頁面
 */
@BindEventBus
class PreviewActivity : BaseActivity() {

    companion object {
        /**
         * Zero serves as the start page when no index extra is given, and it is also the argument
         * given to hideRunnable.
         */
        const val INITIAL_POSITION = 0
    }

    // Intent extras keys
    private object IntentExtras {
        /**
         * Each key is decoded when the object is first accessed, and the same values are used by
         * the readers in this activity and by Launcher.start.
         */
        val MEDIA_LIST = AppUtils.unscramble("cnset_tntiol")
        val CURRENT_INDEX = AppUtils.unscramble("cndtnexi_ento")
        val IS_PREVIEW_ONLY = AppUtils.unscramble("il_daspou")
        val SHOW_COUNTER = AppUtils.unscramble("iorewps_hguca__s")
        val USER_ID = AppUtils.unscramble("kiudy_e")
        val AUTO_PLAY = AppUtils.unscramble("kserueefdr_acy__e")
        val SHOW_GIFT_BTN = AppUtils.unscramble("kalnst_ahoeriy_e")
        val SOURCE_FROM = AppUtils.unscramble("kr_yfmeo")
    }

    // ViewModel
    lateinit var viewModel: ContentViewModel

    // UI Components
    lateinit var backButton: ImageView
    lateinit var counterText: TextView
    lateinit var coverButton: TextView
    lateinit var avatarView: ImageView
    lateinit var moreIcon: ImageView
    lateinit var nameText: TextView
    lateinit var hintText: TextView
    lateinit var pager: ViewPager2
    lateinit var footerView: View
    lateinit var giftAnimView: SVGAImageView

    // Adapter
    lateinit var pagerAdapter: PreviewPagerAdapter

    // State
    var currentIndex = INITIAL_POSITION
    /**
     * When true, the counter is hidden regardless of showCounter, the adapter is told it is
     * preview-only, and back presses go through a confirmation dialog.
     */
    var isPreviewOnly = false
    var showCounter = true
    var autoPlay = false
    var sourceFrom: String = AppUtils.unscramble("")

    // Data
    var mediaList: ArrayList<PreviewMediaData> = arrayListOf()

    // Handler
    val hideRunnable = ActionRunnable(INITIAL_POSITION)

    override fun applyBackground() {}

    override fun getLayoutId(): Int = R.layout.j1w

    override fun isNightMode(): Boolean = false

    /**
     * The ViewModel comes from a provider scoped to this activity, so it is shared with the
     * observer and the user info task that are set up later.
     */
    override fun initPresenter() {
        viewModel = ViewModelProvider(this).get(ContentViewModel::class.java)

        val mediaListExtra = intent.getSerializableExtra(IntentExtras.MEDIA_LIST)
        isPreviewOnly = intent.getBooleanExtra(IntentExtras.IS_PREVIEW_ONLY, false)

        // If the extra is missing or is not an ArrayList, mediaList keeps its empty default. The
        // cast does not check the element type.
        if (mediaListExtra != null && mediaListExtra is ArrayList<*>) {
            @Suppress("UNCHECKED_CAST")
            mediaList = mediaListExtra as ArrayList<PreviewMediaData>
        }

        // With no items, the remaining extras are not read, and the fields keep their defaults.
        // onInitViews still runs and builds the adapter over the empty list.
        if (mediaList.isEmpty()) return

        showCounter = intent.getBooleanExtra(IntentExtras.SHOW_COUNTER, true)
        autoPlay = intent.getBooleanExtra(IntentExtras.AUTO_PLAY, false)
        intent.getBooleanExtra(IntentExtras.SHOW_GIFT_BTN, true)
        sourceFrom = intent.getStringExtra(IntentExtras.SOURCE_FROM) ?: AppUtils.unscramble("")
    }

    override fun onInitViews() {
        backButton = rootView.findViewById(R.id.kyv)
        counterText = rootView.findViewById(R.id.j40)
        coverButton = rootView.findViewById(R.id.j4w)
        avatarView = rootView.findViewById(R.id.kvq)
        moreIcon = rootView.findViewById(R.id.krx)
        pager = rootView.findViewById(R.id.jy2)
        footerView = rootView.findViewById(R.id.jt2)
        giftAnimView = rootView.findViewById(R.id.iw8)

        nameText = rootView.findViewById(R.id.j7_)
        hintText = rootView.findViewById(R.id.j7d)

        // Setup back press handler
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // The callback is enabled and tied to this activity's lifecycle, so while the
                // activity is started every back press goes to exitPreview instead of the default
                // finish.
                override fun handleOnBackPressed() {
                    exitPreview()
                }
            }
        )

        // Initialize UI visibility
        UiUtils.setVisibleIfTrue(footerView, false)
        // All of the user-related views start hidden. Only the userInfo observer can show the name
        // and footer again.
        UiUtils.setVisibleIfTrue(giftAnimView, false)
        UiUtils.setVisibleIfTrue(nameText, false)
        UiUtils.setVisibleIfTrue(hintText, false)
        UiUtils.setVisibleIfTrue(avatarView, false)
        UiUtils.setVisibleIfTrue(moreIcon, false)

        // Setup ViewPager
        pagerAdapter = PreviewPagerAdapter(this, mediaList, isPreviewOnly)
        pager.adapter = pagerAdapter
        pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        // Set initial position
        val condition = intent.getIntExtra(IntentExtras.CURRENT_INDEX, INITIAL_POSITION)
        // currentIndex takes the requested index even when the pager cannot move to it. For
        // example, index 2 with three items opens the third page directly, without a scroll
        // animation.
        currentIndex = condition
        if (pagerAdapter.previewItems.size > condition) {
            pager.setCurrentItem(condition, false)
        }

        // Setup counter visibility
        if (!isPreviewOnly && showCounter) {
            // The counter is 1-based and uses mediaList.size, so index 2 of 5 items reads "3/5".
            counterText.visibility = View.VISIBLE
            counterText.text = "${condition + 1}/${mediaList.size}"
        } else {
            counterText.visibility = View.GONE
        }

        // Register page change callback
        pager.registerOnPageChangeCallback(PreviewPageListener(this))

        // Setup insets for floating buttons
        WindowInsetsHelper.setInsetsListener(backButton) { topInset ->
            backButton.layoutParams = (backButton.layoutParams as ViewGroup.MarginLayoutParams)
                .apply { topMargin = topInset }
        }

        // For both floating controls, the value passed by the helper replaces the layout's top
        // margin. This assumes the parent gives them MarginLayoutParams.
        WindowInsetsHelper.setInsetsListener(counterText) { topInset ->
            counterText.layoutParams = (counterText.layoutParams as ViewGroup.MarginLayoutParams)
                .apply { topMargin = topInset }
        }

        // Setup cover button for reviewers
        if (AppUtils.isVideoPicReviewer()) {
            // The cover button exists only for reviewers. Its debounced handler looks up the item
            // at currentIndex, and a null result does nothing. Only "picture" items that have a
            // non-null coverUrl lead to ImageLoader.preload.
            ViewHelper.show(coverButton)
            ViewClicks.setDebouncedClick(coverButton) { v ->
                // 获取当前页索引（使用 currentIndex 变量）
                val currentData = ListJoiner.getOrNull(currentIndex, mediaList)
                
                // 仅对图片类型有效
                if (currentData != null && currentData.mediaType == "picture") {
                    val coverUrl = currentData.coverUrl
                    if (coverUrl != null) {
                        ImageLoader.preload(this@PreviewActivity, coverUrl)
                    }
                }
            }
        }
    }

    /**
     * The back button is wired here instead of in onInitViews, with ActivityClickListener and the
     * code 2.
     */
    override fun onInitData() {
        // Setup back button
        backButton.setOnClickListener(ActivityClickListener(this, 2))

        // Load user info if userId is provided
        val userId = intent.getStringExtra(IntentExtras.USER_ID)
        // With no userId, or with the current user's own id, nothing is loaded and the footer gets
        // no click listener, so the name and footer stay hidden.
        if (userId != null && !UserSession.isCurrentUser(userId)) {
            val userInfoTask = UserInfoLoadTask(userId, viewModel, null)

            // The task is launched in viewModelScope, so it belongs to the ViewModel rather than
            // to this activity instance and is cancelled when the ViewModel is cleared.
            viewModel.viewModelScope.launch(block = userInfoTask as suspend CoroutineScope.() -> Unit)

            footerView.setOnClickListener(
                PreviewVideoClickListener(
                    footerView,
                    this,
                    userId
                )
            )
        }
    }

    /**
     * The observer is bound to this activity's lifecycle and runs on every userInfo value,
     * including null, which hides the name and the footer again.
     */
    override fun onInitListeners() {
        // Observe user info changes
        viewModel.userInfo.observe(this) { userInfo ->
            // The loaded user's name and footer (its tap opens the profile) show; the other
            // user-related views stay hidden
            nameText.text = userInfo?.nickName
            UiUtils.setVisibleIfTrue(nameText, userInfo != null)
            UiUtils.setVisibleIfTrue(giftAnimView, false)
            UiUtils.setVisibleIfTrue(footerView, userInfo != null)
            UiUtils.setVisibleIfTrue(hintText, false)
            UiUtils.setVisibleIfTrue(avatarView, false)
            UiUtils.setVisibleIfTrue(moreIcon, false)
            // The hint is cleared along with being hidden, so no earlier text remains.
            hintText.text = AppUtils.unscramble("")
        }
    }



    /**
     * Handle call end events
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEndEvent(event: CallEndEvent) {
        // On call end, the avatar and more icon are hidden. Every path shown here keeps them
        // hidden.
        UiUtils.setVisibleIfTrue(avatarView, false)
        UiUtils.setVisibleIfTrue(moreIcon, false)
    }

    /**
     * Handle call off refresh command
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallOffRefreshCmd(cmd: CallOffRefreshCmd) {
        // If a user info object is held, its callRebateMinute is changed in place. Nothing is
        // changed when none has been loaded.
        viewModel.userInfo.current()?.let { userInfo ->
            userInfo.callRebateMinute = cmd.rebateMinute
        }
        UiUtils.setVisibleIfTrue(avatarView, false)
        UiUtils.setVisibleIfTrue(moreIcon, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag is added before super.onCreate, so the screen stays on for as long as this
        // window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        // Removing the pending runnable keeps it from running while paused. onResume posts it
        // again with a 300 ms delay, so every resume restarts that delay.
        mainHandler.removeCallbacks(hideRunnable)
        // An ErrorWrapper with code 4153 and false is posted here, and onResume posts the same
        // code with true, so the two calls bracket the time in the foreground.
        EventBus.postRequest(ErrorWrapper(4153, false))
    }

    override fun onResume() {
        super.onResume()
        EventBus.postRequest(ErrorWrapper(4153, true))
        mainHandler.postDelayed(hideRunnable, 300)
    }


    /**
     * In preview-only mode, this builds a message dialog with FinishAction(this) as its action
     * instead of finishing. Otherwise it finishes at once.
     */
    fun exitPreview() {
        if (isPreviewOnly) {
            Logger2.log("${AppUtils.unscramble("mlIapUo=sd")}$isPreviewOnly", AppUtils.unscramble("dcak-bq"))
            DialogBuilder.createMessageDialog(
                this,
                getString(R.string.s_b),
                null,
                FinishAction(this),
                getColor(R.color.dpv)
            )
        } else {
            finish()
        }
    }


    object Launcher {
        fun start(
            context: Context,
            currentIndex: Int? = null,
            mediaList: ArrayList<PreviewMediaData> = arrayListOf(),
            isPreviewOnly: Boolean = false,
            showCounter: Boolean = true,
            userId: String? = null,
            autoPlay: Boolean? = false,
            showGiftBtn: Boolean = true,
            sourceFrom: String? = null,
        ) {
            // The index extra is written only when it is non-null, so the activity falls back to
            // INITIAL_POSITION. A null userId turns off the user info load and the footer click.
            Intent(context, PreviewActivity::class.java).apply {
                currentIndex?.let {
                    putExtra(IntentExtras.CURRENT_INDEX, it)
                }
                putExtra(IntentExtras.MEDIA_LIST, mediaList)
                putExtra(IntentExtras.IS_PREVIEW_ONLY, isPreviewOnly)
                putExtra(IntentExtras.SHOW_COUNTER, showCounter)
                putExtra(IntentExtras.USER_ID, userId)
                putExtra(IntentExtras.AUTO_PLAY, autoPlay)
                putExtra(IntentExtras.SHOW_GIFT_BTN, showGiftBtn)
                putExtra(IntentExtras.SOURCE_FROM, sourceFrom)
            }.run { context.startActivity(this) }
        }

        /**
         * start in the form that the Java callers use: showCounter is left out, and bit n of mask
         * (n counted over start's parameters above) marks parameter n as left at its default.
         * showCounter is true only when its bit (16) is set; the callers' own value is false.
         */
        @JvmStatic
        fun start(
            context: Context,
            currentIndex: Int?,
            mediaList: ArrayList<PreviewMediaData>,
            isPreviewOnly: Boolean,
            userId: String?,
            autoPlay: Boolean?,
            showGiftBtn: Boolean,
            sourceFrom: String?,
            mask: Int,
        ) = start(
            context,
            if ((mask and 2) != 0) null else currentIndex,
            if ((mask and 4) != 0) arrayListOf() else mediaList,
            if ((mask and 8) != 0) false else isPreviewOnly,
            (mask and 16) != 0,
            if ((mask and 32) != 0) null else userId,
            if ((mask and 64) != 0) false else autoPlay,
            if ((mask and 128) != 0) true else showGiftBtn,
            if ((mask and 256) != 0) null else sourceFrom,
        )
    }
}
