/*
 * Covers the PK play area with a mask that has three looks: connecting, with a spinning loading
 * icon and text; anchor left, with an avatar and tips text; or hidden. applyState sets two boolean
 * holders and a tips string, then refreshVisibility reads them back to decide which child views to
 * show. The holders are also exposed through read-only getters.
 */
package com.normetra.app.live.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.normetra.app.live.R
import com.normetra.lib.images.InflaterProvider
import com.normetra.lib.images.wrapper.FrameLayoutWrapper
import app.image.ImageLoader
import app.livedata.BooleanValue
import app.livedata.StringValue
import app.live.model4.MaskState
import app.ui2.ViewHelper
import util.AppUtils

class PKPlayMaskingLayerView : FrameLayoutWrapper {

    /**
     * refreshVisibility checks connecting before anchor-leave, but applyState never sets both to
     * true at once.
     */
    private val connectingState = BooleanValue(false)
    val showConnecting: BooleanValue get() = connectingState
    private val anchorLeaveState = BooleanValue(false)
    val showAnchorLeave: BooleanValue get() = anchorLeaveState
    private val tipsTextState = StringValue(null)
    val tipsTextLive: StringValue get() = tipsTextState

    private val anchorView: View
    private val loadingIcon: ImageView
    private val connectingText: TextView
    private val avatarImage: ImageView
    private val tipsText: TextView

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        InflaterProvider.inflater(context).inflate(R.layout.mc2, this, true)
        anchorView = findViewById(R.id.ij7)
        loadingIcon = findViewById(R.id.ij4)
        connectingText = findViewById(R.id.ij6)
        avatarImage = findViewById(R.id.k0e)
        tipsText = findViewById(R.id.jbn)
    }

    /**
     * coverUrl and tipsMessage are used only for ANCHOR_LEAVE; any state other than CONNECTING and
     * ANCHOR_LEAVE hides the mask.
     */
    fun applyState(state: MaskState, coverUrl: String? = null, tipsMessage: String? = null) {
        when (state) {
            MaskState.CONNECTING -> {
                ViewHelper.show(this@PKPlayMaskingLayerView)
                connectingState.setValue(true)
                anchorLeaveState.setValue(false)
                ViewHelper.startSpin(loadingIcon)
                refreshVisibility()
            }

            MaskState.ANCHOR_LEAVE -> {
                ViewHelper.show(this@PKPlayMaskingLayerView)
                loadingIcon.clearAnimation()
                connectingState.setValue(false)
                anchorLeaveState.setValue(true)

                ImageLoader.loadThumbnailDefaults(avatarImage, coverUrl, R.mipmap.mh7, true)

                // A null message is stored as the fallback string, so a message from an earlier
                // call does not carry over.
                tipsTextState.setValue(tipsMessage ?: AppUtils.unscramble(""))
                refreshVisibility()
            }

            else -> {
                // The spin is stopped before the mask is hidden, as in the anchor-leave branch.
                loadingIcon.clearAnimation()
                ViewHelper.hideInvisible(this@PKPlayMaskingLayerView)
                connectingState.setValue(false)
                anchorLeaveState.setValue(false)
                refreshVisibility()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the spin so the animation does not keep running on a detached view.
        loadingIcon.clearAnimation()
    }

    private fun refreshVisibility() {
        // Comparing with true treats a null value as false.
        val connecting = connectingState.current() == true

        if (connecting) {
            ViewHelper.show(anchorView)
            ViewHelper.show(loadingIcon)
            ViewHelper.show(connectingText)
            ViewHelper.hide(avatarImage)
            ViewHelper.hide(tipsText)
        } else if (anchorLeaveState.current() == true) {
            ViewHelper.show(anchorView)
            ViewHelper.hide(loadingIcon)
            ViewHelper.hide(connectingText)
            ViewHelper.show(avatarImage)
            ViewHelper.show(tipsText)
            // The text comes from the stored state rather than the argument, so it always matches
            // what applyState saved.
            tipsText.text = tipsTextState.current() ?: AppUtils.unscramble("")
        } else {
            ViewHelper.hide(anchorView)
            ViewHelper.hide(loadingIcon)
            ViewHelper.hide(connectingText)
            ViewHelper.hide(avatarImage)
            ViewHelper.hide(tipsText)
        }
    }
}
