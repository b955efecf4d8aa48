/*
 * Shows a full-screen daily sign-in dialog that back presses and outside taps cannot close. Its
 * grid of day items, countdown text and progress bars are driven by a fragment-scoped
 * SignInViewModel. initViews binds views and the list, onViewsBound wires the two buttons, and
 * onSetup registers the LiveData observers and starts loadSignInData. Each signInItems emission
 * refills the adapter, picks the empty or countdown texts and button state, and reports a show
 * event. titleText fills the content text, and progressState resizes one item's progress bar.
 */
package app.game.lobby

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.signin.SignInItemAdapter
import app.analytics2.EventBuilder
import app.base.BaseDialogFragment
import app.data.UserSession
import app.image.ImageLoader
import app.live.upload.SignInViewModel
import app.log.Logs
import app.storage.ActivityUtils
import app.storage.KvStore
import app.storage.dp2Px
import app.ui2.ViewHelper
import app.util3.AppResources
import app.util3.Logger2
import app.util3.StringCodec
import app.util3.setDebouncedClick
import com.normetra.app.live.R
import com.normetra.app.live.internal.widget.guide.SignInGuide
import com.normetra.app.live.lib_commons.model.signin.SignInItem
import com.normetra.app.live.tracking.EventParams
import kotlinx.coroutines.launch
import logging.LogAppender
import utils.formatSeconds

/**
 * 签到弹窗
 */
class SignInDialog : BaseDialogFragment() {

    companion object {
        /**
         * This is the lowest adapter index the progress observer accepts; a miss from indexOf maps
         * to -1 and is dropped.
         */
        const val ZERO_POSITION = 0
    }

        object Launcher {
            @JvmStatic
            fun show(
                activity: androidx.fragment.app.FragmentActivity?,
                fromPage: String? = null
            ): SignInDialog? {
                // Returns null without touching fragments when the activity is null, finishing or
                // destroyed. Otherwise it attaches a fragment already held under the decoded tag,
                // or adds a new dialog carrying fromPage, so repeated calls reuse one instance.
                // The result is null if the tagged fragment is not a SignInDialog.
                if (activity == null || activity.isFinishing || activity.isDestroyed) return null
                return activity.supportFragmentManager.run {
                    beginTransaction().let { ft ->
                        val tag = StringCodec.decode("SnoIgingDlia")
                        (findFragmentByTag(tag)?.apply { ft.attach(this) } ?: run {
                            val args = Bundle().apply {
                                putString(
                                    StringCodec.decode("rdm_worerfa"),
                                    fromPage
                                )
                            }
                            SignInDialog().apply { arguments = args }.apply {
                                ft.add(this, tag)
                            }
                        }).run {
                            ft.commitAllowingStateLoss()
                            this as? SignInDialog
                        }
                    }
                }
            }
        }

    // 弹窗尺寸
    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * 获取内容视图布局 ID
     *
     * @return 布局 ID
     */
    override fun getLayoutResId(): Int {
        return R.layout.oxm
    }

    /**
     * 初始化视图和适配器
     */
    override fun initViews() {
        contentView?.run {
            relv_image = findViewById(R.id.ki4)
            rela_content = findViewById(R.id.isw)
            recy_signt = findViewById(R.id.iso)
            iv_image = findViewById(R.id.isj)
            iv_close = findViewById(R.id.isp)
            sbt_button = findViewById(R.id.isk)
            tv_title = findViewById(R.id.isv)
        }

        // Activity 已销毁或正在销毁时关闭弹框
        if (ActivityUtils.isActivityFinished(activity)) {
            Logger2.i(StringCodec.decode("SnoIgingDlia"), StringCodec.decode("iisgtiaelVe inwllI"))
            // Returning here leaves the list without an adapter or layout manager; onSetup repeats
            // the same check and also returns.
            dismiss()
            return
        }
        // The guide exists only when a context is present; otherwise signInGuide stays null and
        // item clicks show nothing.
        context?.let { signInGuide = SignInGuide(it) }
        Logger2.i(StringCodec.decode("SnoIgingDlia"), StringCodec.decode("iiiRtsVeIVn inwn=g") + recy_signt)
        recy_signt.adapter = mAdapter

        recy_signt.layoutManager = layoutManager
        ViewHelper.setImageSize(iv_image, 288.dp2Px().toInt(), 345.dp2Px().toInt())
        ImageLoader.loadResource(iv_image.context, iv_image, R.mipmap.ng0)

        (recy_signt.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            // Margins apply only when the list sits in a ConstraintLayout; the params are
            // reassigned so the change takes effect.
            it.setMargins(19.dp2Px().toInt(), 99.dp2Px().toInt(), 19.dp2Px().toInt(), 0)
            recy_signt.layoutParams = it
        }
    }

    /**
     * 绑定视图事件
     */
    override fun onViewsBound() {

        iv_close.setDebouncedClick {
            trackEvent(StringCodec.decode("clseo"))
            dismiss()
        }

        // The sign button only reports a click event and does not call the view model.
        sbt_button.setDebouncedClick(signButtonClickListener)
    }

    /**
     * 初始化数据和观察者
     */
    override fun onSetup() {
        if (ActivityUtils.isActivityFinished(activity)) return

        KvStore.putLong(System.currentTimeMillis(), StringCodec.decode("kintweglhtnsds_e_aa__oyis_"))
        // Together with isCanceledOnTouchOutside returning false, back presses and outside taps do
        // not dismiss the dialog.
        isCancelable = false
        viewModel.progressState.observe(this, progressChangeListener)
        viewModel.signInItems.observe(this) {
            mAdapter.setNewData(it)
            // In the empty state, title and content get fixed strings and no countdown starts.
            if (viewModel.isEmptyState()) {
                tv_title.text = AppResources.getString3(R.string.txd)
                rela_content.text = AppResources.getString3(R.string.s5w)

            } else {
                tv_title.text = AppResources.getString3(R.string.saa)
                LogAppender.appendAndLog(
                    StringBuilder().append(StringCodec.decode("sCDcDertowtnuSo coounntawt=n")),
                    viewModel.countdownSeconds,
                    Logger2,
                    StringCodec.decode("SnMiieVlwInedgo")
                )
                // 倒计时未在运行时启动倒计时
                val countdownJob = viewModel.countdownJob
                // A job starts only if none is active, so repeated emissions do not run two
                // countdowns. The text first shows the formatted remaining seconds; with zero
                // seconds no job is launched.
                if (countdownJob == null || !countdownJob.isActive) {
                    val seconds = viewModel.countdownSeconds
                    viewModel.titleText.value = formatSeconds(seconds)
                    if (viewModel.countdownSeconds != 0) {
                        viewModel.countdownJob = viewModel.viewModelScope.launch {
                            viewModel.runCountdown()
                        }
                    }
                }
            }
            if (viewModel.isEmptyState()) {
                sbt_button.text = AppResources.getString3(R.string.txc)
                ViewHelper.showButtonAnimation(sbt_button)
            } else {
                sbt_button.text = AppResources.getString3(R.string.nxv)
                sbt_button.clearAnimation()
            }
            // This runs in both branches, after showButtonAnimation or clearAnimation.
            ViewHelper.startButtonAnimation(sbt_button)
            trackEvent(StringCodec.decode("show"))
        }

        // titleText writes to the content view, not tv_title.
        viewModel.titleText.observe(this) {
            rela_content.text = it
        }

        /** 加载签到数据 */
        viewModel.viewModelScope.launch {
            viewModel.loadSignInData()
        }

        // shouldShowGuide was read when this dialog was built, so this instance keeps guide mode
        // while the stored flag is cleared for later dialogs.
        if (shouldShowGuide) {
            // 如果是第一次显示
            KvStore.putBoolean2(StringCodec.decode("kinds_e_ei_iuyngg"), false)
        }
    }

    override fun getDimAmount(): Float {
        return 0.60F
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消仍在运行的倒计时
        if (viewModel.countdownJob?.isCancelled == false && viewModel.countdownJob?.isCompleted == false) {
            viewModel.countdownJob?.cancel()
            viewModel.countdownJob = null
            Logger2.d(StringCodec.decode("SnMiieVlwInedgo"), StringCodec.decode("cltJcnoCwenunaoobD"))
        }
        if (dialogInstance != null && dialogInstance?.isShowing == true) dialogInstance?.dismiss()
    }

    //禁止点击空白处关闭
    override fun isCanceledOnTouchOutside(): Boolean {
        return false
    }

    private val signButtonClickListener: (View) -> Unit = {
        trackEvent("sign_click")
    }

    /** 内容文本 */
    private lateinit var rela_content: TextView
    /** 内容列表 */
    private lateinit var recy_signt: RecyclerView
    /** 标题 */
    private lateinit var tv_title: TextView
    /** 背景图片 */
    private lateinit var iv_image: ImageView
    /** 背景图片容器 */
    private lateinit var relv_image: FrameLayout
    /** 关闭按钮 */
    private lateinit var iv_close: ImageView
    /** 签到按钮 */
    private lateinit var sbt_button: TextView
    // 签到引导
    private var signInGuide: SignInGuide? = null

    // 懒加载数据
    private val fromPage: String? by lazy {
        // getString with a default returns that default for a missing key, so fromPage is null
        // only without arguments.
        arguments?.getString(StringCodec.decode("rdm_worerfa"), StringCodec.decode(""))
    }

    val viewModel: SignInViewModel by viewModels()

    /**
     * This is read once at construction and defaults to true until an onSetup stores false.
     */
    private val shouldShowGuide: Boolean =
        KvStore.getBooleanOrDefault(StringCodec.decode("kinds_e_ei_iuyngg"), true)

    /**
     * In guide mode, an item click posts to the image container and shows the guide anchored to it
     * and to the clicked view. AdapterResetAction then turns guide mode off and refreshes the
     * list.
     */
    internal val mAdapter: SignInItemAdapter by lazy {
        SignInItemAdapter().apply {
            nightMode = shouldShowGuide
            onItemClick = { view ->
                relv_image.post {
                    signInGuide?.show(relv_image, view, AdapterResetAction(this@apply))
                }
            }
        }
    }

    /**
     * The grid has four columns and position 6 spans two. So items 0 to 3 fill row one, and items
     * 4, 5 and 6 fill row two (1 + 1 + 2 = 4).
     */
    private val layoutManager: GridLayoutManager = GridLayoutManager(context, 4).apply {
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == 6) 2 else 1
            }

        }
    }

    private fun trackEvent(action: String){
        // 埋点事件
        val from = fromPage ?: StringCodec.decode("oacnptna_oiliepp")
        // This takes the day of the first item that can be signed in, minus one; for example, day
        // 3 gives "2". It is "0" when there is no list or no such item.
        val signDay = (viewModel.signInItems.value?.firstOrNull { item -> item.canSignIn() }
            ?.day?.minus(1) ?: 0).toString() // 首个可签到项的天数减一
        val userLevel = UserSession.getUserLevel().toString() // 当前用户等级
        val event = EventBuilder(StringCodec.decode("sipgpio_pun__n"))
        EventParams.putTwoEntries("e_otncneaivt", event, action, "from", from)
        EventParams.putTwoEntries("siyngadi__n", event, signDay, "ulsv_relee", userLevel)
        Logs.report(event, false, 3)
    }

    private val progressChangeListener by lazy {
        // When the emitted item is missing from the current list, the index is -1 and nothing
        // changes. The width is the 96 dp width times progress / 100, multiplied first so integer
        // math keeps precision: at 3x density, 288 * 50 / 100 = 144 px. A progress of 100 or more
        // gives the full width.
        Observer<Pair<SignInItem, Int>> { (signInItem, progress) ->
            (viewModel.signInItems.value?.indexOf(signInItem) ?: -1).takeIf { it >= ZERO_POSITION }?.let { position ->
                mAdapter.getViewByPosition(position, R.id.pbars)?.updateLayoutParams {
                    width = if (progress >= 100) 96.dp2Px().toInt() else 96.dp2Px().toInt() * progress / 100
                }
            }
        }
    }
}
