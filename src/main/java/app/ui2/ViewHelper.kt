package app.ui2

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.widget.TextView
import com.opensource.svgaplayer.SVGAImageView

/**
 * Shows and hides views; each call takes a view that may be null and then does nothing.
 * hide, gone and hideView take the view out of the layout; invisible keeps its space.
 */
object ViewHelper {
    /**
     * Sets the view's margins in pixels; a margin that is null or whose bit is set in mask (1 left,
     * 2 top, 4 right) keeps its value, and so does the bottom one.
     */
    @JvmStatic
    fun updateMargins(view: View?, left: Int?, top: Int?, right: Int?, mask: Int) {
        view?.setMargins(
            if (mask and 1 != 0) null else left,
            if (mask and 2 != 0) null else top,
            if (mask and 4 != 0) null else right,
            null,
        )
    }

    /** Sets the view's four margins in pixels; a view without margin params is left as it is. */
    @JvmStatic
    fun setMargins(view: View?, left: Int, top: Int, right: Int, bottom: Int) {
        view?.setMargins(left, top, right, bottom)
    }

    /** Gives the view this width and height in pixels, keeping its layout params' other values. */
    @JvmStatic
    fun setSize(view: View?, width: Int, height: Int) {
        view?.setSize(width, height)
    }

    /** Stops the SVGA animation that the view plays; a null view does nothing. */
    @JvmStatic
    fun stopSvgAnimation(view: SVGAImageView?) {
        view?.stopAnimation()
    }

    /** Plays the animation resource [animRes] on the view; a null view plays nothing. */
    @JvmStatic
    fun startAnimation(view: View?, animRes: Int) {
        view?.startAnimation(AnimationUtils.loadAnimation(view.context, animRes))
    }

    /** setSize for the sign-in dialog's picture (SignInDialog). */
    @JvmStatic
    fun setImageSize(view: View?, width: Int, height: Int) = setSize(view, width, height)

    /** Shows the sign-in button once its text is set (SignInDialog). */
    @JvmStatic
    fun startButtonAnimation(view: View?) = show(view)

    /** Makes the view pulse (a little larger and back, over and over) until its clearAnimation is called. */
    @JvmStatic
    fun showButtonAnimation(view: View?) {
        view ?: return
        val pulse = ScaleAnimation(1f, 1.08f, 1f, 1.08f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        pulse.duration = 600L
        pulse.repeatCount = Animation.INFINITE
        pulse.repeatMode = Animation.REVERSE
        view.startAnimation(pulse)
    }

    /** Gives the view this width in pixels, as LayoutExt's setHeight does the height. */
    @JvmStatic
    fun setWidth(width: Int, view: View?) {
        val params = view?.layoutParams ?: return
        params.width = width
        view.layoutParams = params
    }

    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    /** Readies a container before a fragment is added to it: it is shown. */
    @JvmStatic
    fun prepareContainer(view: View?) = show(view)

    /** Makes the view fully opaque again (alpha 1). */
    @JvmStatic
    fun resetAlpha(view: View?) {
        view?.alpha = 1f
    }

    @JvmStatic
    fun visible(view: View?) = show(view)

    /** Shows a gift image again once it is placed for the next flight (SuperLuckyGiftMagicAnimView). */
    @JvmStatic
    fun refresh(view: View?) = show(view)

    /** Takes the gift view out of the layout when it leaves the window (SuperLuckyGiftMagicAnimView). */
    @JvmStatic
    fun release(view: View?) = hide(view)

    /** Takes the view out of the layout (GONE) once its animation or slot is done. */
    @JvmStatic
    fun resetView(view: View?) = hide(view)

    @JvmStatic
    fun showView(view: View?) = show(view)

    /** Shows a gift slot's view as its entry animation starts (GiftAnimEndListener, RootFadeInListener). */
    @JvmStatic
    fun resetAnimation(view: View?) = show(view)

    /** Takes a gift slot's panel and texts out of the layout once its animation has ended (GiftAnimCleanupListener). */
    @JvmStatic
    fun resetText(view: View?) = hide(view)

    /** Shows the consume-rank row's header once the holder binds it (ConsumeRankHolder). */
    @JvmStatic
    fun initHeader(view: View?) = show(view)

    /** Shows the rank entrance view once the panel has sized and placed it (LiveRoomRankPanel). */
    @JvmStatic
    fun attachTo(view: View?) = show(view)

    /** Shows the room's wish-gift banner once the fragment binds it (LiveRoomBannerFragment). */
    @JvmStatic
    fun setupBanner(view: View?) = show(view)

    /** Takes the gift streamer layout out of sight while it is reset and cleared (LiveRoomGiftFragment). */
    @JvmStatic
    fun resetLayout(view: View?) = hide(view)

    /** Shows the gift streamer layout again once a gift is queued on it (LiveRoomGiftFragment). */
    @JvmStatic
    fun bindStreamer(view: View?) = show(view)

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun gone(view: View?) = hide(view)

    /** Puts the register form out of sight when its compose content takes over (LiveEventHandler). */
    @JvmStatic
    fun applyLayout(view: View?) = hide(view)

    /** Shows the compose view that takes the form's place (LiveEventHandler). */
    @JvmStatic
    fun attachCompose(view: View?) = show(view)

    /** Clears the view out of sight, as hide does. */
    @JvmStatic
    fun clear(view: View?) = hide(view)

    @JvmStatic
    fun hideView(view: View?) = hide(view)

    @JvmStatic
    fun makeVisible(view: View?) = show(view)

    @JvmStatic
    fun invisible(view: View?) {
        view?.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun hideInvisible(view: View?) = invisible(view)

    /** Hides the shared coupon animation while a tapped one plays (CouponDialogManager). */
    @JvmStatic
    fun prepareAnimation(view: View?) = hide(view)

    /** Turns the view round its centre, a turn a second, until its clearAnimation is called. */
    @JvmStatic
    fun startSpin(view: View?) {
        view ?: return
        val spin = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        spin.duration = 1000L
        spin.repeatCount = Animation.INFINITE
        spin.interpolator = LinearInterpolator()
        view.startAnimation(spin)
    }

    /** Paints the view's text in a left-to-right gradient between two colour resources. */
    @JvmStatic
    fun setGradientColors(view: TextView?, startColorRes: Int, endColorRes: Int) {
        view ?: return
        val width = view.paint.measureText(view.text.toString())
        view.paint.shader = LinearGradient(
            0f, 0f, width, 0f,
            view.context.getColor(startColorRes), view.context.getColor(endColorRes), Shader.TileMode.CLAMP
        )
        view.invalidate()
    }

    /**
     * Slides the view down by its own height (LiveRoomBridge moves the gift panel's container out
     * of sight this way); the action hears 1 once the slide has ended.
     */
    @JvmStatic
    fun applyTranslation(view: View?, action: (Int) -> Unit) {
        if (view == null) return
        view.animate().translationY(view.height.toFloat()).withEndAction { action(1) }.start()
    }

    /** Stops a running slide and puts the view back at its laid-out position. */
    @JvmStatic
    fun clearTranslation(view: View?) {
        view?.animate()?.cancel()
        view?.translationY = 0f
    }

    /** The context of the window that holds the view (its activity), found from its root view. */
    @JvmStatic
    fun findRoot(view: View): Context = view.rootView.context
}
