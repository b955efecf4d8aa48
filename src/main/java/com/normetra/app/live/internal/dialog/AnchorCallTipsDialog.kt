package com.normetra.app.live.internal.dialog

import android.widget.ImageView
import android.widget.TextView
import app.base.BaseDialogFragment
import app.image.ImageLoader
import app.util3.AppUtils
import com.normetra.app.live.R

/**
 * The tip shown before a call to an exotic anchor (AnchorCallTips.show): both avatars, the bundled
 * minutes and the price per minute from the AnchorCallTipsDialogParams under the "psaamr"
 * argument. The call button dismisses the dialog and runs the caller's callback; cancel only
 * dismisses it.
 */
internal class AnchorCallTipsDialog(private val onCall: () -> Unit) : BaseDialogFragment() {

    override fun getLayoutResId(): Int = R.layout.anchor_call_tips_dialog

    override fun initViews() {
        val params = requireArguments().getParcelable<AnchorCallTipsDialogParams>(AppUtils.unscramble("psaamr")) ?: return
        val context = requireContext()
        ImageLoader.loadImage(context, findViewById<ImageView>(R.id.anchor_call_tips_self_avatar), params.selfAvatar)
        ImageLoader.loadImage(context, findViewById<ImageView>(R.id.anchor_call_tips_target_avatar), params.targetAvatar)
        findViewById<TextView>(R.id.anchor_call_tips_text).text =
            getString(R.string.anchor_call_tips_text, params.duration, params.pricePerMinute)
    }

    override fun initListeners() {
        findViewById<TextView>(R.id.anchor_call_tips_call).setOnClickListener {
            dismissAllowingStateLoss()
            onCall()
        }
        findViewById<TextView>(R.id.anchor_call_tips_cancel).setOnClickListener { dismissAllowingStateLoss() }
    }
}
