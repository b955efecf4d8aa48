/*
 * Game layer that inflates a layout holding a frame for a game view and an overlay with an image,
 * a progress bar and a text. setOverlayVisible shows the overlay and records the time. A hide
 * asked for within a second of that is deferred through the shared hideAction, and a later hide
 * clears the overlay and hides it at once. dispatchTouchEvent raises a static touching flag on
 * BaseWebView for the length of each gesture, and attachToGameContainer places a view in the game
 * frame at full size.
 */
package com.normetra.app.live.game

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.base.BaseWebView
import com.normetra.lib.images.InflaterProvider
import com.normetra.lib.images.wrapper.ConstraintLayoutWrapper
import util.AppUtils
import app.util3.Logger2
import app.util3.ViewClicks
import app.storage.UiUtils

/**
 * 游戏层
 */
class SocialGameViewGroup(context: Context, attrs: AttributeSet?) :
    ConstraintLayoutWrapper(context, attrs) {
    @JvmField
    val rootLayout: ConstraintLayout
    @JvmField
    val gameFrame: FrameLayout
    @JvmField
    val overlayLayout: ConstraintLayout
    @JvmField
    val overlayBackground: View
    @JvmField
    val kingImage: ImageView
    @JvmField
    val loadingBar: ProgressBar
    @JvmField
    val messageText: TextView
    /**
     * Starts at construction time, so a hide requested within a second of creation is deferred
     * too.
     */
    private var lastShownTime = System.currentTimeMillis()
    /**
     * One shared instance, so removeCallbacks in setOverlayVisible can cancel a hide posted
     * earlier.
     */
    val hideAction = HideOverlayAction()

    init {
        InflaterProvider.getInflater(context).inflate(R.layout.mbp, this, true)
        rootLayout = findViewById<ConstraintLayout>(R.id.iym)
        gameFrame = findViewById<FrameLayout>(R.id.kpn)
        overlayLayout = findViewById<ConstraintLayout>(R.id.i9g)
        overlayBackground = findViewById<View>(R.id.i9f)
        kingImage = findViewById<ImageView>(R.id.k7x)
        loadingBar = findViewById<ProgressBar>(R.id.imf)
        messageText = findViewById<TextView>(R.id.j91)

        // 点击空白处
        ViewClicks.setDebouncedClick(rootLayout) { v: View? ->
            Logger2.d(AppUtils.unscramble("SlVrcmGiipeowaGeuao"), AppUtils.unscramble("clcki"))
        }
    }

    fun setOverlayVisible(text: String, visible: Boolean) {
        if (visible) {
            lastShownTime = System.currentTimeMillis() // 记录显示时间
            // Drops a pending deferred hide so it cannot hide the overlay that is being shown.
            overlayLayout.removeCallbacks(hideAction)
            UiUtils.setVisibleIfTrue(overlayLayout, true)
            overlayLayout.setAlpha(1f)
            // 非 game_social_greedy_king 时隐藏图标
            if ("game_social_greedy_king" != text) {
                // Nothing here makes the image visible again, so after one call with another text
                // it stays hidden even for game_social_greedy_king.
                kingImage.visibility = View.INVISIBLE
            }
        } else {
            // 设置覆盖层的隐藏
            val elapsedTime: Long = System.currentTimeMillis() - lastShownTime
            // Example: shown at 0 ms and hidden at 400 ms, the hide is posted and runs at about
            // 1400 ms, a full second after the request rather than after the show. Hidden at 1500
            // ms, it happens at once.
            if (elapsedTime < 1000) {  // 确保至少显示1秒
                overlayLayout.removeCallbacks(hideAction)
                overlayLayout.postDelayed(hideAction, 1000L)
            } else {
                // The immediate path also removes the overlay's child views, while the deferred
                // HideOverlayAction only changes visibility.
                overlayLayout.removeAllViews()
                UiUtils.setVisibleIfTrue(overlayLayout, false)
                Logger2.d(AppUtils.unscramble("SlVrcmGiipeowaGeuao"), AppUtils.unscramble("hogadniiLde"))
            }
        }
    }

    /** 按下时标记 WebView 触摸中，抬起时清除 */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // The flag is a static on BaseWebView and is set before super dispatches, so children
            // already see it for this event. Any UP, POINTER_UP or CANCEL clears it, even while
            // other pointers are still down.
            MotionEvent.ACTION_DOWN -> BaseWebView.isTouching = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> BaseWebView.isTouching = false
        }
        return super.dispatchTouchEvent(event) // 确保事件继续传递
    }

    private val gameContainer: ViewGroup
        get() = gameFrame

    /** 将游戏视图附加到游戏容器 */
    fun attachToGameContainer(gameView: View?) {
        val container = gameContainer
        if (gameView != null) {
            // Removing first lets a view already in this frame be added again without a
            // duplicate-parent error. A view held by another parent still makes addView throw.
            container.removeView(gameView)
            container.addView(gameView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    // 覆盖层隐藏操作
    inner class HideOverlayAction : Runnable {
        override fun run() {
            Logger2.d(AppUtils.unscramble("SlVrcmGiipeowaGeuao"), AppUtils.unscramble("hogaL iiyneleddda"))
            UiUtils.setVisibleIfTrue(overlayLayout, false)
        }
    }
}
