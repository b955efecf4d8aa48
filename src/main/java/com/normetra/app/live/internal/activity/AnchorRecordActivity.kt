/*
 * Lets an anchor record one audio clip per template and submit them. initPresenter reads the from
 * extra to set settling-in mode, starts tag loading, and builds the recorder and player.
 * onInitViews binds the views that onInitData wires to click handlers, so it has to run first.
 * Each uploadItems emission builds one AnchorRecordView row per task, and all rows share
 * recordManager. When uploadDone arrives during an upload, a success launches
 * SubmitBlocksCoroutine, and a successful submitResult closes the screen. updateRecordState
 * restyles the row whose template matches selectedTemplate.
 */
package com.normetra.app.live.internal.activity

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.audio.AudioPlayer
import app.base.BaseActivity
import com.normetra.app.live.R
import com.normetra.app.live.internal.widget.record.AnchorRecordView
import com.normetra.app.live.lib_commons.event.AnchorRecordFinishData
import com.normetra.app.live.lib_commons.event.AppNotifyByH5Event
import app.anchor.util.AnchorConfigHelper
import app.pay.PayPageLauncher
import app.events5.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.live.room.AnchorRecordAudioListener
import app.live.room.AnchorRecordCloseHandler
import app.live.room.AnchorRecordListener
import app.live.room.AnchorRecordSkipHandler
import app.live.room.AnchorRecordUploadHandler
import app.live.dispatch.isArabic
import app.data.UserSession
import app.chat.failure.ActionRunnable
import app.upload.UploadTask
import app.live.upload.ContentUploadViewModel
import app.live.upload.SubmitBlocksCoroutine
import app.live.upload.TagListLoader
import app.util3.AppResources
import util.AppUtils
import app.util3.AudioRecorder2
import app.util3.Logger2
import app.util3.ToastUtils
import app.ui.click.ViewHelper
import app.storage.UiUtils

// 主播录音页
class AnchorRecordActivity : BaseActivity() {

    /**
     * Fetched lazily from the activity's ViewModelProvider, so the same ContentUploadViewModel
     * survives configuration changes and is created on first access.
     */
    private val viewModelLazy by lazy { ViewModelProvider(this).get(ContentUploadViewModel::class.java) }

    val viewModel: ContentUploadViewModel get() = viewModelLazy

    private lateinit var settlingLayout: LinearLayout // 签约提示布局

    private lateinit var closeButton: TextView // 关闭按钮

    private lateinit var bottomBar: ConstraintLayout

    private lateinit var submitButton: TextView // 提交按钮

    private lateinit var recordListLayout: LinearLayout // 录制列表布局

    private lateinit var titleText: TextView // 标题文本

    private lateinit var infoIcon: ImageView // 状态图标

    private lateinit var recordManager: AudioRecorder2 // 录音管理器

    /**
     * Computed once, on first access, which is the log in initPresenter. The fallback passed to
     * getInt is 10, and the same value then goes to AudioRecorder2.
     */
    private val recorderSetting by lazy {
        val config = AnchorConfigHelper.fetchConfig(
            AppUtils.unscramble("base"),
            AppUtils.unscramble("fn_acnoooapecdul_rur_dhr")
        )
        config.getInt(AppUtils.unscramble("muodna_xriat"), 10)
    }

    private val recordViews = mutableListOf<AnchorRecordView>()

    @JvmField
    var selectedTemplate: UploadTask? = null // 选择的模板

    @JvmField
    var currentIndex = 0

    /** The player's last status (AnchorRecordListener sets it; the row taps read it). */
    @JvmField
    var statusCode = 0

    lateinit var audioPlayer: AudioPlayer // 音频播放器

    var isSettlingIn = false // 是否为签约界面

    lateinit var fromSource: String // 来源参数

    val loadingDialog by lazy { PayPageLauncher.createLoadingDialog(this) }

    override fun getWindowFlags() = if (isArabic(this)) 1 else 0 // 布局方向标志

    override fun getLayoutId() = R.layout.j0p

    override fun initPresenter() {
        fromSource = intent?.getStringExtra(AppUtils.unscramble("from")) ?: AppUtils.unscramble("") // 获取来源
        // True only for an exact match of anchor_settling_in. onInitViews and the submitResult
        // observer read it, so it must be set before either runs.
        isSettlingIn = fromSource == "anchor_settling_in" // 是否签约界面
        viewModel.variantType = isSettlingIn // 设置ViewModel模式
        Logger2.d(
            AppUtils.unscramble("ArrodehcRonc"),
            AppUtils.unscramble("iari nfD=mtaot") + fromSource + " aoxtuRMapcu=ridrenDaoodl" + recorderSetting
        ) // 记录初始化日志
        // Runs in viewModelScope, so tag loading is cancelled when the ViewModel is cleared rather
        // than when this activity is recreated.
        viewModel.viewModelScope.launch(block = TagListLoader(viewModel, null) as suspend CoroutineScope.() -> Unit)
        recordManager = AudioRecorder2(this, recorderSetting) // 初始化录音管理器
        audioPlayer = AudioPlayer(this).apply {
            // The listener receives this activity; per the field comment, it stores the player's
            // status in statusCode.
            listener = AnchorRecordListener(this@AnchorRecordActivity) // 设置播放器监听
        }
    }

    override fun onInitData() {
        ViewHelper.setOnClickAction(infoIcon, AnchorRecordCloseHandler(this)) // 状态图标点击事件
        ViewHelper.setOnClickAction(closeButton, AnchorRecordSkipHandler(this)) // 关闭按钮点击事件
        ViewHelper.setOnClickAction(submitButton, AnchorRecordUploadHandler(this)) // 提交按钮点击事件
    }

    override fun onInitViews() {
        settlingLayout = rootView.findViewById(R.id.ikm)
        closeButton = rootView.findViewById(R.id.iy2)
        bottomBar = rootView.findViewById(R.id.i0y)
        titleText = rootView.findViewById(R.id.jmi)
        infoIcon = rootView.findViewById(R.id.iqr)
        submitButton = rootView.findViewById(R.id.ih0)
        recordListLayout = rootView.findViewById(R.id.l1f)
        val subtitleText: TextView = rootView.findViewById(R.id.ji8)
        ViewHelper.setTopMargin(bottomBar, statusBarHeight) // 设置顶部边距
        UiUtils.setVisibleIfTrue(settlingLayout, isSettlingIn) // 根据签约模式显示
        UiUtils.setVisibleIfTrue(closeButton, isSettlingIn)
        titleText.text = AppResources.formatAppString(R.string.npl, UserSession.getSavedUid()) // 设置标题
    }

    override fun onInitListeners() {
        // The emitted value is used as-is for enabled: true turns the button on and false turns it
        // off.
        viewModel.uploadFailed.observeNonNull(this) { enabled ->
            submitButton.isEnabled = enabled // 启用/禁用提交按钮
        }

        // Results that arrive while isUploading is false are only logged. A handled result clears
        // the flag, so a repeated emission cannot launch a second submit.
        viewModel.uploadDone.observeNonNull(this) { success ->
            if (!viewModel.isUploading) {
                Logger2.log(
                    AppUtils.unscramble("ArrodehcRonc"),
                    AppUtils.unscramble("nCStlbiusikcm io")
                )
            } else {
                if (success) {
                    viewModel.viewModelScope.launch(block = SubmitBlocksCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
                } else {
                    ToastUtils.showShortRes(R.string.s70) // 上传失败提示
                    // On failure the dialog is closed here; on success it stays up until
                    // submitResult arrives.
                    loadingDialog.dismiss() // 关闭加载对话框
                }
                viewModel.isUploading = false
            }
        }

        // Each emission appends rows to recordListLayout and recordViews without removing existing
        // ones, so a second list adds a second set of rows.
        viewModel.uploadItems.observeNonNull(this) { items ->
            items.forEach { task ->
                val recordView = AnchorRecordView(this, null, 0) // 创建录音视图
                recordView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                recordView.apply {
                    audioTemplateConfig = task // 设置模板配置
                    // Every row gets the same recordManager instance.
                    uploadTask = recordManager // 设置录音管理器
                    activity = this@AnchorRecordActivity // 设置Activity
                    recordHelper =
                        AnchorRecordAudioListener(this@AnchorRecordActivity) // 设置录音监听
                }
                recordView.subtitleView.text = task.description // 设置描述
                val progress = task.progress
                // Progress values other than 0, 1 and 2 hide the hint and match no branch of the
                // when below, so the title and duration text are left untouched here.
                val isVisible = progress == 0 || progress == 1 || progress == 2
                UiUtils.setVisibleIfTrue(recordView.hintView, isVisible) // 设置提示可见性

                // Progress 0 and 1 hide the title and differ only in hint text and background,
                // while 2 shows the title. Example: progress 2 gives hint nv7 on background hjx
                // with the title visible.
                when (progress) {
                    0 -> {
                        recordView.hintView.text =
                            AppResources.getAppString(R.string.ny0)
                        recordView.hintView.background =
                            AppResources.getAppDrawable(R.drawable.hjs) // 设置背景
                        ViewHelper.hide(recordView.titleView) // 隐藏标题
                        recordView.updateDurationText() // 更新时长
                    }

                    1 -> {
                        recordView.hintView.text =
                            AppResources.getAppString(R.string.nv8)
                        recordView.hintView.background =
                            AppResources.getAppDrawable(R.drawable.hjy)
                        ViewHelper.hide(recordView.titleView)
                        recordView.updateDurationText()
                    }

                    2 -> {
                        recordView.hintView.text =
                            AppResources.getAppString(R.string.nv7)
                        recordView.hintView.background =
                            AppResources.getAppDrawable(R.drawable.hjx)
                        ViewHelper.show(recordView.titleView)
                        recordView.updateDurationText()
                    }
                }
                recordListLayout.addView(recordView) // 添加到列表
                recordViews.add(recordView) // 存储录音视图
            }
        }

        // The dialog closes for either result. On false the screen stays open, and the submit
        // button's state is left to uploadFailed.
        viewModel.submitResult.observeNonNull(this) { success ->
            loadingDialog.dismiss() // 关闭加载对话框
            if (success) {
                ToastUtils.showShortRes(R.string.nwi) // 提交成功提示
                if (isSettlingIn) {
                    // Only the settling-in flow posts this event, with finish data 1, before the
                    // activity closes.
                    EventBus.post(AppNotifyByH5Event(AppUtils.unscramble("arohcoderrc_n"), AnchorRecordFinishData(1))) // 发送事件
                }
                finish() // 关闭Activity
            }
        }
    }

    fun updateRecordState(state: Int) {
        Logger2.d(
            AppUtils.unscramble("ArrodehcRonc"),
            AppUtils.unscramble("ueBuiftpl diptno?dtCyauecgy.AParn=o") + "${selectedTemplate?.name}" + AppUtils.unscramble(",uatt=ss") + "$state"
        ) // 更新录音状态日志
        // Rows are matched by template name, and only the first match changes. With
        // selectedTemplate null, the match is the first row whose audioTemplateConfig or its name
        // is null. If nothing matches, only the log runs.
        recordViews.find { it.audioTemplateConfig?.name == selectedTemplate?.name }?.apply {
            when (state) {
                // State 11 plays the animation with n_w, while 12, 13 and 14 all cancel it with n_y. Any other
                // state changes nothing beyond the log.
                11 -> {
                    pulseAnimation.playAnimation()
                    closeIcon.setImageResource(R.mipmap.n_w) // 设置图标
                }

                12 -> {
                    pulseAnimation.cancelAnimation()
                    closeIcon.setImageResource(R.mipmap.n_y) // 设置图标
                }

                13, 14 -> {
                    pulseAnimation.cancelAnimation()
                    closeIcon.setImageResource(R.mipmap.n_y)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        audioPlayer.release() // 释放音频播放器
        Logger2.d(
            AppUtils.unscramble("AdcrirAoueeRdcoa"),
            AppUtils.unscramble("rsaelee")
        ) // 记录销毁日志
        // The recorder gets an ActionRunnable with code 9 on its own executor, so that work is
        // handed off rather than run inside onDestroy.
        recordManager.executor.execute(ActionRunnable(recordManager, 9))
        // loadingDialog is lazy, so checking isShowing creates the dialog if it was never used
        // before.
        if (loadingDialog.isShowing) loadingDialog.dismiss() // 关闭加载对话框
    }
}
