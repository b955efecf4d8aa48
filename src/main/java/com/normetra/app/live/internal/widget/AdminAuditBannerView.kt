/*
 * Shows audit counts and an approval rate as HTML-formatted text in a marquee view that is created
 * on first use.
 */
package com.normetra.app.live.internal.widget

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.normetra.app.live.R
import com.normetra.app.live.live.view.InfiniteHorizontalMarqueeRichTextView
import com.normetra.lib.images.wrapper.FrameLayoutWrapper
import androidx.core.text.HtmlCompat
import app.storage.UiUtils

class AdminAuditBannerView(context: Context, attrs: AttributeSet) : FrameLayoutWrapper(context, attrs) {

    /**
     * Created and added centered at wrap-content size the first time setAuditStats reads it; NONE
     * skips locking, so it must only be touched from one thread.
     */
    private val marqueeTextView by lazy(LazyThreadSafetyMode.NONE) {
        InfiniteHorizontalMarqueeRichTextView(context, null, 0).also {
            it.setStartDelayMillis(0L)
            it.setTextSizePx(UiUtils.dpToPx(13f))
            addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    fun setAuditStats(auditingCount: Long, failedCount: Long, approvalRate: Float) {
        // Only fills in a background when none exists, so one set in XML or by a caller is kept.
        if (background == null) {
            setBackgroundResource(R.mipmap.mi4)
        }

        // All three values are passed as plain strings, e.g. approvalRate 0.5f becomes "0.5" with
        // no rounding or percent sign.
        val message = context.getString(R.string.nq2, auditingCount.toString(), failedCount.toString(), approvalRate.toString())
        marqueeTextView.setSpannedText(HtmlCompat.fromHtml(message, Html.FROM_HTML_MODE_LEGACY))
    }
}
