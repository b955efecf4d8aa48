/*
 * Runs a two-stage animation over an inflated layout. The first layout pass where the ring and
 * wave views exist starts a 3000 ms pulse set, and its CallAnimStartListener is handed a lambda
 * that builds the entrance set. The entrance set runs the ring's group for 200 ms, then every
 * label and the button row together for another 200 ms, and reports to CallAnimEndListener. State
 * shared across calls lives in pulseAnimator, entranceAnimator and pulseStarted. Detaching or
 * stopAnimations cancels both sets but leaves pulseStarted set, so nothing in this class replays
 * the sequence.
 */
package com.normetra.app.live.internal.widget

import V2.ErrorDispatcher
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.normetra.app.live.R
import com.normetra.app.live.design.component.text.DtTextView
import com.normetra.lib.images.InflaterProvider
import com.normetra.lib.images.wrapper.ConstraintLayoutWrapper
import logging.FieldAppenders
import app.image.ImageLoader
import logging.LogAppender
import notification.CallAnimClickListener
import notification.CallAnimEndListener
import notification.CallAnimStartListener
import notification.ClickDispatcher
import app.util3.Logger2
import util.TextDecoder

class CallAnimLayout(context: Context, attrs: AttributeSet?) : ConstraintLayoutWrapper(context, attrs) {

    /**
     * Null until the first eligible onLayout builds it; onLayout checks it so a running pulse set
     * is never rebuilt.
     */
    var pulseAnimator: AnimatorSet? = null
    /**
     * Built only when the pulse listener invokes the lambda from onLayout; each invocation
     * replaces the reference with a new set.
     */
    var entranceAnimator: AnimatorSet? = null
    var animationActive = false
    var onStartCallback: (() -> Unit)? = null
    /**
     * Invoked on every change that leaves this view or an ancestor VISIBLE, so it can fire more
     * than once.
     */
    var onVisibleCallback: (() -> Unit)? = null
    var onEndCallback: (() -> Unit)? = null

    // 头像视图
    val avatarImage: ImageView?
    // 脉冲视图
    val pulseRing: ImageView?
    // 波形动画图片
    val waveImage: ImageView?
    // 名称占位视图
    val nameLabel: TextView?
    // 状态占位视图
    val statusLabel: TextView?
    // 标题占位视图
    val titleLabel: TextView?
    // 次级标题
    val subtitleLabel: TextView?
    // 提示标签
    val hintLabel: TextView?
    // 底部标签
    val footerLabel: TextView?
    // 按钮行
    val buttonRow: LinearLayout?
    // 时长文本
    val durationText: DtTextView?
    // 接听按钮
    val answerButton: ImageView?
    var pulseStarted = false

    // 计时起点
    var createdAtMillis = System.currentTimeMillis()

    companion object {
        const val INITIAL_STATE = 0
        // Length of the pulse set; setting it on the set applies it to all three of its animators.
        private const val PULSE_DURATION = 3000L
        private const val ENTRANCE_DURATION = 200L // 入场动画时长（固定 200ms）
    }

    /**
     * Each child view is looked up once here and may be null if the layout lacks that id, which is
     * why later code null-checks them.
     */
    init {
        // 初始化入口
        Logger2.d(TextDecoder.decode("CnylLaaAtulmoi"), TextDecoder.decode("init"))

        // 加载布局
        val rootView = InflaterProvider.provide(context).inflate(R.layout.p32, null)
        // The inflated root fills this layout in both directions.
        addView(rootView, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))

        // 查找视图
        Logger2.d(TextDecoder.decode("CnylLaaAtulmoi"), TextDecoder.decode("fiIVdwdneyiB"))
        avatarImage = rootView.findViewById(R.id.k7n)
        pulseRing = rootView.findViewById(R.id.jn1)
        waveImage = rootView.findViewById(R.id.k62)
        nameLabel = rootView.findViewById(R.id.jo6)
        statusLabel = rootView.findViewById(R.id.jnz)
        titleLabel = rootView.findViewById(R.id.jnw)
        hintLabel = rootView.findViewById(R.id.jui)
        footerLabel = rootView.findViewById(R.id.juc)
        buttonRow = rootView.findViewById(R.id.i_l)
        durationText = rootView.findViewById(R.id.jb8)
        answerButton = rootView.findViewById(R.id.koc)
        answerButton?.setOnClickListener(CallAnimClickListener(answerButton, this))
        rootView.setOnClickListener(ClickDispatcher(0))
        subtitleLabel = rootView.findViewById(R.id.iau)

        // 加载本地头像图片
        avatarImage?.let {
            ImageLoader.loadResource(context, it, R.mipmap.miq)
        }

        // 加载波形动画图片
        waveImage?.let {
            ImageLoader.loadResource(context, it, R.mipmap.mip)
        }
    }

    /**
     * Cancelling a running set makes it call its listeners' cancel and end callbacks; pulseStarted
     * stays true, so reattaching does not restart the pulse.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger2.d(TextDecoder.decode("CnylLaaAtulmoi"), TextDecoder.decode(" tdWweFnnedamDiho coor"))
        // 视图分离时取消动画
        pulseAnimator?.cancel()
        entranceAnimator?.cancel()
    }

    /**
     * Runs on every layout pass, so the guards below decide whether this pass starts anything.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        Logger2.d(TextDecoder.decode("CnylLaaAtulmoi"), TextDecoder.decode("ooaLytnu"))
        // Only defined here; it runs when CallAnimStartListener calls it, and it reads measured
        // sizes at that moment rather than at this layout pass.
        val tryBeginPulseAnimation: () -> Unit = {
            Logger2.d(TextDecoder.decode("CnylLaaAtulmoi"), TextDecoder.decode("sAtnlcto brratalndacmkaie  "))
            // 校验基础视图已初始化
            if (pulseRing != null && statusLabel != null && titleLabel != null && nameLabel != null) {
                Logger2.d(TextDecoder.decode("xolgs-h"), TextDecoder.decode("sTlnaanotttmrAtiriasnrao"))
                // 获取测量宽高
                val pulseWidth = pulseRing.measuredWidth
                val pulseHeight = pulseRing.measuredHeight
                // A missing answer button or row gives 0, making that view's offset range 0 to 0.
                val answerButtonWidth = answerButton?.measuredWidth ?: 0
                val answerButtonHeight = answerButton?.measuredHeight ?: 0
                val buttonRowHeight = buttonRow?.measuredHeight ?: 0

                // 创建入场动画集合 - 200ms 线性时长，脉冲环先行
                entranceAnimator = AnimatorSet()
                // Runs from 0 to minus the ring's measured height, e.g. 0 to -240 for a 240 px
                // ring, while both scale animators go from 1.0 to 1.2.
                val pulseRingTranslate = ObjectAnimator.ofFloat(pulseRing, TextDecoder.decode("tlnsYtnaaori"), 0f, -pulseHeight.toFloat())
                val pulseRingScaleX = ObjectAnimator.ofFloat(pulseRing, TextDecoder.decode("SXclea"), 1.0f, 1.2f)
                val pulseRingScaleY = ObjectAnimator.ofFloat(pulseRing, TextDecoder.decode("SYclea"), 1.0f, 1.2f)
                
                // 脉冲环动画组合
                val pulseRingAnimSet = AnimatorSet()
                pulseRingAnimSet.playTogether(pulseRingTranslate, pulseRingScaleX, pulseRingScaleY)

                // 文本组：上移并淡入
                val nameLabelTranslate = ObjectAnimator.ofFloat(nameLabel, TextDecoder.decode("tlnsYtnaaori"), 0f, -pulseHeight.toFloat())
                val nameLabelAlpha = ObjectAnimator.ofFloat(nameLabel, TextDecoder.decode("alhap"), 0f, 1.0f)
                val nameLabelSet = AnimatorSet().apply { play(nameLabelTranslate).with(nameLabelAlpha) }

                val statusLabelTranslate = ObjectAnimator.ofFloat(statusLabel, TextDecoder.decode("tlnsYtnaaori"), 0f, -pulseHeight.toFloat())
                val statusLabelAlpha = ObjectAnimator.ofFloat(statusLabel, TextDecoder.decode("alhap"), 0f, 1.0f)
                val statusLabelSet = AnimatorSet().apply { play(statusLabelTranslate).with(statusLabelAlpha) }

                val titleLabelTranslate = ObjectAnimator.ofFloat(titleLabel, TextDecoder.decode("tlnsYtnaaori"), 0f, -pulseHeight.toFloat())
                val titleLabelAlpha = ObjectAnimator.ofFloat(titleLabel, TextDecoder.decode("alhap"), 0f, 1.0f)
                val titleLabelSet = AnimatorSet().apply { play(titleLabelTranslate).with(titleLabelAlpha) }

                // 文本组（平移+透明度同步）
                val subtitleLabelTranslate = ObjectAnimator.ofFloat(subtitleLabel, TextDecoder.decode("tlnsYtnaaori"), 0f, -pulseHeight.toFloat())
                val subtitleLabelAlpha = ObjectAnimator.ofFloat(subtitleLabel, TextDecoder.decode("alhap"), 0f, 1.0f)
                val subtitleLabelSet = AnimatorSet().apply { play(subtitleLabelTranslate).with(subtitleLabelAlpha) }
                
                val hintLabelTranslate = ObjectAnimator.ofFloat(hintLabel, TextDecoder.decode("tlnsYtnaaori"), 0f, -pulseHeight.toFloat())
                val hintLabelAlpha = ObjectAnimator.ofFloat(hintLabel, TextDecoder.decode("alhap"), 0f, 1.0f)
                val hintLabelSet = AnimatorSet().apply { play(hintLabelTranslate).with(hintLabelAlpha) }

                val footerLabelTranslate = ObjectAnimator.ofFloat(footerLabel, TextDecoder.decode("tlnsYtnaaori"), 0f, -pulseHeight.toFloat())
                val footerLabelAlpha = ObjectAnimator.ofFloat(footerLabel, TextDecoder.decode("alhap"), 0f, 1.0f)
                val footerLabelSet = AnimatorSet().apply { play(footerLabelTranslate).with(footerLabelAlpha) }

                // 按钮行
                val answerButtonTranslate = ObjectAnimator.ofFloat(answerButton, TextDecoder.decode("tlnsYtnaaori"), 0f, -answerButtonHeight / 2f)
                val answerButtonAlpha = ObjectAnimator.ofFloat(answerButton, TextDecoder.decode("alhap"), 0f, 1.0f)
                val answerButtonSet = AnimatorSet().apply { play(answerButtonAlpha).with(answerButtonTranslate) }

                val buttonRowTranslate = ObjectAnimator.ofFloat(buttonRow, TextDecoder.decode("tlnsYtnaaori"), 0f, -buttonRowHeight / 2f)
                val buttonRowAlpha = ObjectAnimator.ofFloat(buttonRow, TextDecoder.decode("alhap"), 0f, 1.0f)
                val buttonRowSet = AnimatorSet().apply { play(buttonRowAlpha).with(buttonRowTranslate) }

                // 脉冲环动画结束后播放其余动画，统一线性时长 200ms
                entranceAnimator?.apply {
                    // Each before() attaches to the node passed to play(), so all eight groups
                    // start together once the ring group ends, not one after another.
                    play(pulseRingAnimSet)
                        .before(nameLabelSet)
                        .before(statusLabelSet)
                        .before(titleLabelSet)
                        .before(subtitleLabelSet)
                        .before(hintLabelSet)
                        .before(footerLabelSet)
                        .before(answerButtonSet)
                        .before(buttonRowSet)
                    // Added to the outer set, so it is notified for the whole sequence, including
                    // when it is cancelled.
                    addListener(CallAnimEndListener(this@CallAnimLayout))
                    interpolator = LinearInterpolator()
                    // Set on the outer set, this duration and the interpolator override every
                    // child animator, so the ring group takes 200 ms and the rest another 200 ms,
                    // 400 ms in all.
                    duration = ENTRANCE_DURATION
                    start()
                }
            } else {
                Logger2.d(TextDecoder.decode("CnylLaaAtulmoi"), TextDecoder.decode("sTlnavmbtlrti u utitwelnnenaoioao s trrtmAsna "))
            }
        }

        // Three guards must pass: no pulse set running, no entrance set running, and no earlier
        // pulse start in this instance.
        if (pulseAnimator?.isRunning != true) {
            if (entranceAnimator?.isRunning != true && !pulseStarted) {
                if (pulseRing != null && waveImage != null) {
                    // Set before building, so layout passes triggered while the set runs, or after
                    // it ends, don't build a second one.
                    pulseStarted = true

                    // 获取测量宽高
                    val pulseWidth = waveImage.measuredWidth
                    val pulseHeight = waveImage.measuredHeight

                    // 获取屏幕尺寸
                    val displayMetrics = context.resources.displayMetrics
                    val screenWidth = displayMetrics.widthPixels
                    val screenHeight = displayMetrics.heightPixels

                    // 计算平移终点偏移
                    val startTranslateY = (pulseHeight - screenHeight).toFloat()

                    val tag = TextDecoder.decode("CnylLaaAtulmoi")
                    val builder = StringBuilder()
                    ErrorDispatcher.append(" hi :wt d", builder, pulseWidth, " i:e hh g ,t", pulseHeight)
                    ErrorDispatcher.append(" ri:cd,n Ws h ete", builder, screenWidth, " re sH:ehctn ,eg i", screenHeight)
                    Logger2.d(tag, builder.append(TextDecoder.decode(" :   y,")).append(startTranslateY).toString())

                    // 创建动画集合 - 向上滑动 + 脉冲缩放效果
                    pulseAnimator = AnimatorSet()
                    // This animator targets waveImage while the two scale animators target
                    // pulseRing; with() makes all three start together.
                    val pulseRingAnimY = ObjectAnimator.ofFloat(waveImage, TextDecoder.decode("tlnsYtnaaori"), 0f, startTranslateY)
                    // Five evenly spaced keyframes over 3000 ms give two cycles of 1.0 to 1.2 to
                    // 1.0, 1500 ms each.
                    val pulseRingScaleAnimX = ObjectAnimator.ofFloat(pulseRing, TextDecoder.decode("SXclea"), 1.0f, 1.2f, 1.0f, 1.2f, 1.0f)
                    val pulseRingScaleAnimY = ObjectAnimator.ofFloat(pulseRing, TextDecoder.decode("SYclea"), 1.0f, 1.2f, 1.0f, 1.2f, 1.0f)

                    pulseAnimator?.play(pulseRingAnimY)?.with(pulseRingScaleAnimX)?.with(pulseRingScaleAnimY)
                    // The entrance stage depends on this listener invoking the lambda; nothing
                    // else in the class starts it.
                    pulseAnimator?.addListener(CallAnimStartListener(this,tryBeginPulseAnimation))
                    pulseAnimator?.interpolator = LinearInterpolator()
                    pulseAnimator?.duration = PULSE_DURATION
                    pulseAnimator?.start()
                }
            }
        }
    }

    /**
     * getSize returns the size the parent offered in each spec, which can differ from the measured
     * size super.onMeasure stored; the values are only logged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        Logger2.d(TextDecoder.decode("CnylLaaAtulmoi"), TextDecoder.decode("osMernaue"))
        // 测量尺寸
        val measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        val measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec)
        Logger2.d(
            TextDecoder.decode("CnylLaaAtulmoi"),
            FieldAppenders.appendTwo("pttaw:  dnei rh", StringBuilder(), measuredWidth, " rht thpe  ,gnei:a ", measuredHeight)
        )
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        LogAppender.appendAndLogInt(
            "oitnvi iigstVydlnCi:lise  iyibabh",
            java.lang.StringBuilder(),
            visibility,
            Logger2,
            TextDecoder.decode("CnylLaaAtulmoi")
        )
        // The visibility argument is the new state of changedView, which may be an ancestor rather
        // than this view.
        if (visibility == View.VISIBLE) {
            // 可见时回调
            onVisibleCallback?.invoke()
        }
    }

    /** 停止所有动画 */
    fun stopAnimations() {
        // Same cancellation as on detach, but callable directly; pulseStarted and animationActive
        // are left as they are.
        Logger2.d(TextDecoder.decode("CnylLaaAtulmoi"), TextDecoder.decode(" emc Analicn"))

        pulseAnimator?.cancel()
        entranceAnimator?.cancel()

    }

}
