/*
 * Shows one room background option as a card with rounded corners, a cover image, and badge, tip,
 * count and empty markers. setInfo resets loadImageSuccess, then for Content loads the cover from
 * info.subtitle and sets each marker's flag from isRefreshing and isEmpty. For Empty it shows the
 * default cover and gives every marker a false flag. loadImageSuccess turns true only when the
 * image listener reports a ready resource.
 */
package com.normetra.app.live.live.view

import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.engine.GlideException
import com.normetra.app.live.R
import com.normetra.lib.images.wrapper.ConstraintLayoutWrapper
import app.image.ImageLoader
import app.live.model4.UiState
import com.bumptech.glide.load.DataSource
import app.storage.UiUtils

class RoomBackgroundItemView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayoutWrapper(context, attrs) {

    private val coverImage: ImageView
    private val badgeText: TextView
    private val tipIcon: ImageView
    private val countText: TextView
    private val emptyView: View

    /**
     * False after each setInfo call until the cover's listener reports success; a failure sets it
     * back to false.
     */
    var loadImageSuccess = false

    init {
        inflate(context, R.layout.mc9, this)

        // An 8 dp corner radius; the rounded clip is applied only when the converted pixel value
        // is above zero.
        val radiusDp = 8f
        val radiusPx = UiUtils.dpToPx(radiusDp)

        if (radiusPx > 0f) {
            outlineProvider = RoundedOutlineProvider(radiusPx)
            clipToOutline = true
        }

        coverImage = findViewById(R.id.ksw)
        badgeText = findViewById(R.id.j9b)
        tipIcon = findViewById(R.id.kv5)
        countText = findViewById(R.id.je3)
        emptyView = findViewById(R.id.jtx)
    }

    fun setInfo(info: UiState) {
        loadImageSuccess = false

        when (info) {
            is UiState.Content -> {
                // The cover URI comes from info.subtitle, with nfi passed as the default image.
                ImageLoader.loadImage(
                    context = context,
                    imageView = coverImage,
                    uri = info.subtitle,
                    default = R.mipmap.nfi,
                    listener = object : ImageLoader.ImageLoadListener {
                        override fun onResourceReady2(resource: Drawable, source: DataSource?) {
                            loadImageSuccess = true
                        }
                        override fun onLoadFailed2(e: GlideException?) {
                            loadImageSuccess = false
                        }
                        override fun onLoadCleared2() {
                        }
                    }
                )

                // While refreshing, the badge and tip flags are false and the empty and count
                // flags are true; otherwise the tip flag is true and the badge flag equals
                // isEmpty. Example: isRefreshing = false, isEmpty = true gives badge true, tip
                // true, empty false, count false.
                val isRefreshing = info.isRefreshing
                UiUtils.setGoneIfFalse(badgeText, !isRefreshing && info.isEmpty)
                UiUtils.setGoneIfFalse(tipIcon, !isRefreshing)

                UiUtils.setGoneIfFalse(emptyView, isRefreshing)
                UiUtils.setGoneIfFalse(countText, isRefreshing)
                if (isRefreshing) {
                    // The count text is rewritten only while refreshing and is left unchanged
                    // otherwise.
                    countText.text = context.getString(R.string.nni, info.count)
                }
            }
            UiState.Empty -> {
                // All four markers get a false flag here, unlike Content, where the tip flag
                // follows isRefreshing.
                coverImage.setImageResource(R.mipmap.nfi)
                UiUtils.setGoneIfFalse(tipIcon, false)
                UiUtils.setGoneIfFalse(badgeText, false)
                UiUtils.setGoneIfFalse(countText, false)
                UiUtils.setGoneIfFalse(emptyView, false)
            }
        }
    }

    /**
     * Clips the view to a rounded rectangle that covers its current width and height; null
     * arguments are ignored.
     */
    private class RoundedOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            if (view != null && outline != null) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
    }
}
