/*
 * Shows a connecting screen while a call is being set up, built on FragmentBridge with CallState
 * content. A subclass supplies a layout that onLaunch inflates into the R.id.ida container.
 * onCreated looks up the cover, content, loading and call-button views. onInit fills the cover and
 * content views from the cached user for the content's peerId. acceptsEvent shows or hides the
 * loading view in response to string command events. A tap on the call button dispatches an event
 * and records an analytics entry, and the button cannot be tapped again for 600 ms.
 */
package app.live.connect

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.analytics2.EventBuilder
import app.base.FragmentBridge
import app.base.WindowInsetsHelper
import app.callstate.CallState
import app.data.UserInfoRepository
import app.diagnostics.CallStateHolder
import app.log.KeyLogger
import app.pay.coins.ImageLoader
import app.log.Logs
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.R
import com.normetra.lib.images.InflaterProvider

/**
 * Subclasses supply getLayoutRes(). Inflation, view lookup and event filtering are final here,
 * so subclasses cannot reorder them.
 */
abstract class ConnectLoadingView : FragmentBridge<CallState>() {

    companion object {
        /**
         * Event type that acceptsEvent handles; events of type "all" pass its filter as well.
         */
        const val EVENT_KEY = "connect_loading_cmd"
    }

    /**
     * Computed once per instance and passed to KeyLogger.logKey on every call-button tap.
     */
    val channelKey = AppUtils.unscramble("CcdamneilnnnooaptlnCoteLCog")

    var container: ViewGroup? = null
    var coverImage: ImageView? = null
    var contentView: View? = null
    /**
     * Null until onCreated assigns it, and every use goes through a safe call, so events that
     * arrive earlier change nothing.
     */
    @JvmField
    var loadingView: View? = null
    @JvmField
    var callButton: View? = null

    /**
     * Ignores the drawable it receives and returns the current value of CallStateHolder's inCall;
     * it is handed to ImageLoader.loadAvatar together with the cover image.
     */
    object CoverSourceFunction : Function1<Drawable?, Any?> {
        override fun invoke(p1: Drawable?): Any? {
            return CallStateHolder.getInstance().inCall.get()
        }
    }

    override fun onInit() {
        super.onInit()
        // With no cached user the avatar load is skipped, but contentView is still bound with a
        // null user and the peerId.
        val cachedUser = UserInfoRepository.getCachedUser(
            content?.peerId
        )

        // coverImage and contentView are assigned only in onCreated, so the binding here reaches
        // them only if onCreated has already run.
        cachedUser?.let {
            ImageLoader.loadAvatar(
                coverImage,
                it,
                CoverSourceFunction,
            )
        }
        contentView?.let { cv ->
            ImageLoader.bindUser(cv, cachedUser, content?.peerId)
        }
    }

    final override fun onLaunch() {
        super.onLaunch()
        // Inflated without a parent, so the view is given explicit MATCH_PARENT params when it is
        // added to the container below.
        val view = InflaterProvider.from(activity)
            .inflate(
                getLayoutRes(),
                null,
            )

        // If the root view has no R.id.ida view, container stays null and the inflated layout is
        // never attached.
        container = rootView?.findViewById(R.id.ida)
        container?.addView(
            view,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        container?.let { WindowInsetsHelper.applyInsetsPadding(it, false, true, true) }
    }

    final override fun acceptsEvent(
        true_type: String,
        key: String,
        data: Any?,
    ): Boolean {
        // Every event is logged, including the ones this view then rejects.
        logEvent(true_type, key, data)

        if ((true_type != EVENT_KEY) && (true_type != "all")) {
            return false
        }

        // Only these three keys return true: the first shows the loading view and the other two
        // hide it. Any other key falls through and returns false.
        when (key) {
            AppUtils.unscramble("sotiwcnnaCdeohnogL") -> {
                loadingView?.visibility = View.VISIBLE
                return true
            }

            AppUtils.unscramble("hotiecnnaCdedinogL") -> {
                loadingView?.visibility = View.GONE
                return true
            }

            AppUtils.unscramble("cccnuocessnSet") -> {
                loadingView?.visibility = View.GONE
                return true
            }
        }

        return false
    }

    final override fun onCreated() {
        super.onCreated()
        coverImage = rootView?.findViewById(R.id.kus)
        contentView = rootView?.findViewById(R.id.ke1)
        loadingView = rootView?.findViewById(R.id.kew)
        // The loading indicator starts hidden until a show command arrives.
        loadingView?.visibility = View.GONE
        callButton = rootView?.findViewById(R.id.i9i)
        callButton?.let { button ->
            button.setOnClickListener(CallButtonClickListener(button, this))
        }
    }

    class CallButtonClickListener(
        val view: View,
        val owner: ConnectLoadingView
    ) : View.OnClickListener {
        override fun onClick(p0: View?) {
            // Disabling the button first means further taps do nothing until
            // ClickableResetRunnable runs 600 ms later.
            view.isClickable = false
            // The result of KeyLogger.logKey becomes the event type passed to owner.onEvent.
            val connectLoadingCondition =
                KeyLogger.logKey("hpagun", Logger2, owner.channelKey, "all")
            owner.onEvent(connectLoadingCondition, AppUtils.unscramble("hpagun"), true)
            // The analytics event carries the channel name, peer id and call tag id taken from
            // content. Each of these is null when content or extraInfo is null.
            val eventBuilder = EventBuilder(AppUtils.unscramble("cbhpanla_u_kglca"))
            eventBuilder.put(AppUtils.unscramble("ci_dath"), owner.content?.channelName)
            eventBuilder.put(AppUtils.unscramble("ttaueg_dri"), owner.content?.peerId)
            eventBuilder.put(AppUtils.unscramble("ctdali_a_gl"), owner.content?.extraInfo?.callTagId)
            Logs.Defaults.flush(
                eventBuilder,
                false,
                3,
            )
            // Re-enable the button after a short delay to prevent repeated taps
            view.postDelayed(
                ClickableResetRunnable(view),
                600L,
            )
        }

        class ClickableResetRunnable(val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }
}
