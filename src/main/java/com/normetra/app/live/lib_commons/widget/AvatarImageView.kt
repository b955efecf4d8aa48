package com.normetra.app.live.lib_commons.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import holder.ValueHolder
import java.net.URL

/**
 * A user's avatar with a decoration frame laid over it. The avatar is scaled by the given factor
 * inside the frame.
 */
class AvatarImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val avatarImage = ImageView(context)
    private val avatarFrameImage = ImageView(context)
    private val levelImage = ImageView(context)

    /** The badge at the avatar's corner, hidden until shown (AnchorPanel hides it when it resets the avatar). */
    val badge = ImageView(context)

    /** The avatar's effect animation, hidden until played (AnchorPanel hides and stops it on a reset). */
    val animView = AnimEffectView(context, null)

    init {
        avatarImage.scaleType = ImageView.ScaleType.CENTER_CROP
        avatarFrameImage.scaleType = ImageView.ScaleType.FIT_CENTER
        addView(avatarImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(avatarFrameImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        avatarFrameImage.visibility = View.GONE
        addView(levelImage, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        levelImage.visibility = View.GONE
        addView(animView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        animView.visibility = View.GONE
        addView(badge, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        badge.visibility = View.GONE
    }

    fun getAvatarImage(): ImageView = avatarImage

    fun getAvatarFrameImage(): ImageView = avatarFrameImage

    /** The level icon at the avatar's foot, hidden until a level is shown (setLevel). */
    fun getLevelImage(): ImageView = levelImage

    fun show() {
        visibility = View.VISIBLE
    }

    fun setImageResource(resId: Int) {
        avatarImage.setImageResource(resId)
    }

    /** Loads the avatar alone; the placeholder (a resource id or a Drawable) shows until it arrives. */
    fun loadImage(url: String?, placeholder: ValueHolder? = null) {
        Glide.with(this).load(url).withPlaceholder(placeholder).into(avatarImage)
    }

    /**
     * Loads the avatar and its frame. Without a frame the avatar fills the view; with one it is
     * shrunk by scale (1 when not given) so that the frame's border stays visible.
     */
    fun loadAvatar(
        avatarUrl: String?,
        frameUrl: String?,
        frameExt: String?,
        scale: Float? = null,
        placeholder: ValueHolder? = null,
    ) {
        loadImage(avatarUrl, placeholder)
        val factor = if (frameUrl.isNullOrEmpty()) 1f else (scale ?: 1f)
        avatarImage.scaleX = factor
        avatarImage.scaleY = factor
        loadFrame(frameUrl, frameExt)
    }

    /**
     * Shows the still frame at url. No url, or an SVGA animation (which this view does not play),
     * leaves the avatar without a frame.
     */
    fun loadFrame(url: String?, type: String?) {
        if (url.isNullOrEmpty() || type == "svga") {
            resetFrame()
            return
        }
        clearAvatarFrame()
        avatarFrameImage.visibility = View.VISIBLE
        Glide.with(this).load(url).into(avatarFrameImage)
    }

    /**
     * Shows an SVGA frame (RoomVideoPartyMicRegionView's "svga" decorations): the file at url is decoded
     * and drawn over the avatar; a frame that can't be had leaves the avatar without one. type is the
     * frame's resource type, as loadFrame takes it.
     */
    fun showSvga(url: String?, type: String?) {
        if (url.isNullOrEmpty()) {
            resetFrame()
            return
        }
        clearAvatarFrame()
        SVGAParser(context).decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                avatarFrameImage.setImageDrawable(SVGADrawable(videoItem))
                avatarFrameImage.visibility = View.VISIBLE
            }

            override fun onError() {
                resetFrame()
            }
        })
    }

    /** Shows the frame's place, its old image dropped, for a still frame that the caller loads into it (AvatarBindings). */
    fun showFrameImage() {
        clearAvatarFrame()
        avatarFrameImage.visibility = View.VISIBLE
    }

    /** Drops the frame's image but keeps its place. */
    fun clearAvatarFrame() {
        Glide.with(this).clear(avatarFrameImage)
        avatarFrameImage.setImageDrawable(null)
    }

    /** Removes the frame and lets the avatar fill the view again. */
    fun resetFrame() {
        clearAvatarFrame()
        avatarFrameImage.visibility = View.GONE
        avatarImage.scaleX = 1f
        avatarImage.scaleY = 1f
    }

    private fun RequestBuilder<Drawable>.withPlaceholder(placeholder: ValueHolder?): RequestBuilder<Drawable> =
        when (val value = placeholder?.value) {
            is Int -> placeholder(value).error(value)
            is Drawable -> placeholder(value).error(value)
            else -> this
        }
}
