package com.normetra.app.live.live.view

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader
import app.live.model4.GameConfig2
import app.live.model4.KeyValue
import app.live.notify2.RoomGameNotice
import app.live.ui2.GameFloatAnimListener
import app.util3.unscramble
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.widget.MarqueeTextView
import com.normetra.lib.images.InflaterProvider
import com.normetra.lib.images.wrapper.FrameLayoutWrapper

/**
 * The room's strip of game notices (LiveGameFloatFragment): DispatchTask queues each notice in
 * [notices] and calls refresh; the loop shows them one at a time, sliding each in with its text
 * scrolling, and the go button of a notice from another room hands its anchor and room to the
 * listener set with setOnGoClickListener. Event 4121 stops the loop; the next room info starts it.
 */
class LiveGameFloatAnimView constructor(context: Context, attrs: AttributeSet?) : FrameLayoutWrapper(context, attrs) {
    /** The anchor of the room this view is in. */
    @JvmField
    var anchorUid: String = unscramble("")

    /** The live id of the room this view is in. */
    var mLiveId: String? = null

    @JvmField
    val notices = ArrayList<RoomGameNotice>()

    /** The notice on screen, null before the first one and after the queue ran dry. */
    var currentItem: RoomGameNotice? = null

    var stopped = false

    @JvmField
    val marqueeText: MarqueeTextView

    private val iconImage: ImageView
    private val goButton: TextView
    private var onGoClick: ((String, KeyValue) -> Unit)? = null

    val loopTask = LoopTask(this)

    init {
        val rootView = InflaterProvider.getInflater(context).inflate(R.layout.live_game_float_anim, this, true)
        marqueeText = rootView.findViewById(R.id.live_game_float_text)
        iconImage = rootView.findViewById(R.id.live_game_float_icon)
        goButton = rootView.findViewById(R.id.live_game_float_go)
        visibility = View.GONE
        goButton.setOnClickListener {
            val notice = currentItem ?: return@setOnClickListener
            val targetUid = notice.anchorUid ?: return@setOnClickListener
            // The strip is taken until the notice's animation ends (GameFloatAnimListener), the go
            // button until the next notice is shown, so one notice opens its room once.
            isClickable = false
            goButton.isClickable = false
            onGoClick?.invoke(
                targetUid,
                KeyValue(unscramble("fgfrmaat__meool"), GameConfig2(targetUid, notice.liveId))
            )
        }
    }

    fun setOnGoClickListener(listener: (String, KeyValue) -> Unit) {
        onGoClick = listener
    }

    /** Called after a notice is queued: starts the loop unless one is running or it is stopped. */
    fun refresh() {
        if (!loopTask.scheduled) startLoop()
    }

    fun startLoop() {
        if (stopped) return
        loopTask.cancel()
        loopTask.scheduled = true
        post(loopTask)
    }

    /** Shows the next queued notice, or hides the strip when none is left. */
    internal fun showNext() {
        if (stopped || notices.isEmpty()) {
            currentItem = null
            loopTask.scheduled = false
            visibility = View.GONE
            return
        }
        val notice = notices.removeAt(0)
        currentItem = notice
        ImageLoader.loadImage(context, iconImage, notice.gameInfo?.icon)
        marqueeText.text = listOfNotNull(
            notice.userInfo?.nickname, notice.gameInfo?.name, notice.displayCoins.toString()
        ).joinToString(" ")
        // The go button only leads to another room.
        goButton.visibility = if (notice.liveId.isNullOrEmpty() || notice.liveId == mLiveId) View.GONE else View.VISIBLE
        goButton.isClickable = true
        visibility = View.VISIBLE
        marqueeText.setMarquee(true)
        // Slides in over the first tenth, then holds while the text scrolls.
        val width = (if (getWidth() > 0) getWidth() else resources.displayMetrics.widthPixels).toFloat()
        val slide = PropertyValuesHolder.ofKeyframe(
            View.TRANSLATION_X,
            Keyframe.ofFloat(0f, width), Keyframe.ofFloat(0.1f, 0f), Keyframe.ofFloat(1f, 0f)
        )
        ObjectAnimator.ofPropertyValuesHolder(this, slide).apply {
            duration = SHOW_MILLIS
            addListener(GameFloatAnimListener(this@LiveGameFloatAnimView))
            start()
        }
        postDelayed(loopTask, SHOW_MILLIS)
    }

    override fun onDetachedFromWindow() {
        loopTask.cancel()
        super.onDetachedFromWindow()
    }

    class LoopTask(private val view: LiveGameFloatAnimView) : Runnable {
        var scheduled = false

        override fun run() {
            view.showNext()
        }

        fun cancel() {
            scheduled = false
            view.removeCallbacks(this)
        }
    }

    companion object {
        /** How long one notice stays. */
        const val SHOW_MILLIS = 5000L
    }
}
