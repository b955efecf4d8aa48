/*
 * Shows the incoming-call screen and turns the answer, cancel and hang-up taps into bus events and
 * analytics reports built from the call content. onLaunch registers the fragment with EventBus and
 * inflates the subclass layout from getLayoutRes() into a container in rootView. onCreated looks
 * up the views, wires the buttons and moves the avatar above the bottom window inset. onInit gets
 * the activity-scoped CallViewModel, loads the peer's UserInfo off the main thread, binds it on
 * the main thread and then asks the view model to load remote status. onDestroy undoes the bus
 * registration made in onLaunch.
 */
package app.call.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import app.analytics2.EventBuilder
import app.base.FragmentBridge
import app.base.WindowInsetsHelper
import app.call.CallViewModel
import app.callstate.CallState
import app.data.UserInfoRepository
import app.events5.EventBus
import app.events5.Subscribe
import androidx.core.view.ViewCompat
import app.log.Reporter
import app.pay.coins.ImageLoader
import app.util3.Logger2
import app.util.StringDecoder
import app.util3.ToastUtils
import com.normetra.app.live.R
import com.normetra.app.live.internal.widget.CallAnswerButton
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.lib.images.InflaterProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The incoming call UI view
 */
@Subscribe
abstract class CallAnswerFragment : FragmentBridge<CallState>() {

    /**
     * Made visible in every onCreated; subclasses hide it, as PremiumCallAnswerFragment does on
     * connectSuccess.
     */
    var connectingView: View? = null
    /**
     * Null until onInit runs; it is scoped to the activity, so other fragments of the same
     * activity get the same instance.
     */
    var callViewModel: CallViewModel? = null
    /**
     * Written from an IO coroutine in onInit, and stays null if the repository returns null.
     */
    var userInfo: UserInfo? = null
    val logTag3 = StringDecoder.decode("BeelptCtonoanrleceCoomfnCn")

    var avatarView: ImageView? = null
    var answerButton: CallAnswerButton? = null
    var cancelButton: View? = null
    var infoView: View? = null
    var hangUpButton: View? = null

    override fun onCreated() {
        super.onCreated()

        // A missing id leaves its field null, and every later use goes through ?. so it is
        // skipped.
        avatarView = rootView?.findViewById(R.id.ky_)
        connectingView = rootView?.findViewById(R.id.kev)
        answerButton = rootView?.findViewById(R.id.i30)
        cancelButton = rootView?.findViewById(R.id.i77)
        infoView = rootView?.findViewById(R.id.ke0)
        hangUpButton = rootView?.findViewById(R.id.i3l)
        // The answer button stops taking clicks at once and gets them back 600 ms later through
        // the view's message queue, so a fast double tap runs the handler only once.
        answerButton?.setOnClickListener { button ->
            button.isClickable = false
            Logger2.log(logTag3, StringDecoder.decode("arnwes"))
            ToastUtils.showShortRes(R.string.nwv)
            onEvent(StringDecoder.decode("cca_nlgnddoon_timec"), StringDecoder.decode("sotiwcnnaCdeohnogL"), true)
            onEvent(StringDecoder.decode("all"), StringDecoder.decode("arnwes"), true)

            // Each parameter comes from content and is null when content, or for the tag id
            // extraInfo, is null.
            val eventBuilder = EventBuilder(StringDecoder.decode("iinngenramo_wcs"))
            eventBuilder.putParam(StringDecoder.decode("ci_dath"), content?.channelName)
            eventBuilder.putParam(StringDecoder.decode("ttaueg_dri"), content?.peerId)
            eventBuilder.putParam(StringDecoder.decode("ctdali_a_gl"), content?.extraInfo?.callTagId)
            Reporter.Logs.flush(eventBuilder, false, 3)

            button.postDelayed({ button.isClickable = true }, 600)
        }


        // Shared by cancel and hang-up so both send the same event and report; unlike answer, it
        // shows no toast.
        fun performAction() {
            Logger2.log(logTag3, StringDecoder.decode("hpagun"))
            onEvent(StringDecoder.decode("all"), StringDecoder.decode("hpagun"), true)
            val eventBuilder = EventBuilder(StringDecoder.decode("iiangunphmo_gcn"))
            eventBuilder.putParam(StringDecoder.decode("ci_dath"), content?.channelName)
            eventBuilder.putParam(StringDecoder.decode("ttaueg_dri"), content?.peerId)
            eventBuilder.putParam(StringDecoder.decode("ctdali_a_gl"), content?.extraInfo?.callTagId)
            Reporter.Logs.flush(eventBuilder, false, 3)
        }

        // Uses the same 600 ms click guard as the answer button.
        cancelButton?.setOnClickListener { button ->
            button.isClickable = false
            performAction()
            button.postDelayed({ button.isClickable = true }, 600)
        }

        hangUpButton?.setOnClickListener { button ->
            button.isClickable = false
            performAction()
            button.postDelayed({ button.isClickable = true }, 600)
        }

        connectingView?.visibility = View.VISIBLE

        // Lift the avatar above the bottom window inset, once the view is attached.
        avatarView?.let { avatar ->
            if (avatar.isAttachedToWindow) {
                ViewCompat.getRootWindowInsets(avatar)?.let { windowInsets ->
                    val bottomInsets = windowInsets.getInsets(2)
                    // The cast throws if the avatar's parent gives it layout params without
                    // margins; for example, a 48 px bottom inset makes bottomMargin 48, replacing
                    // any margin from the layout.
                    val params = avatar.layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin = bottomInsets.bottom
                    avatar.layoutParams = params
                }
            } else {
                // Removed on first attach, so the margin is set once; getRootWindowInsets would
                // have nothing to read before attachment.
                avatar.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(view: View) {
                        avatar.removeOnAttachStateChangeListener(this)
                        ViewCompat.getRootWindowInsets(view)?.let { windowInsets ->
                            val bottomInsets = windowInsets.getInsets(2)
                            val params = view.layoutParams as ViewGroup.MarginLayoutParams
                            params.bottomMargin = bottomInsets.bottom
                            view.layoutParams = params
                        }
                    }

                    override fun onViewDetachedFromWindow(view: View) {}
                })
            }
        }
    }

    override fun onInit() {
        super.onInit()
        // activity!! throws if the fragment is not attached when onInit runs.
        callViewModel = ViewModelProvider(activity!!).get(CallViewModel::class.java)
        // Tied to the activity's lifecycle, so the load is cancelled when the activity is
        // destroyed; a null peerId is passed as an empty string.
        activity?.lifecycle?.coroutineScope?.launch(Dispatchers.IO) {
            userInfo = UserInfoRepository.getUserInfo(content?.peerId.orEmpty())
            withContext(Dispatchers.Main) {
                updateUserInfo(userInfo)
            }
            // Runs on IO only after updateUserInfo has returned on the main thread.
            callViewModel?.loadRemoteStatus()
        }
    }

    /**
     * Reads the userInfo field, not its parameter; the onInit caller passes that same field. The
     * info view is bound even when the user is null.
     */
    open suspend fun updateUserInfo(info: UserInfo?) {
        userInfo?.let { ImageLoader.loadAvatar(avatarView, it) { } }
        infoView?.let { ImageLoader.bindUser(it, userInfo, content?.peerId) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in onLaunch.
        EventBus.unregister(this)
    }

    /**
     * This is final, so subclasses choose their content through getLayoutRes().
     */
    final override fun onLaunch() {
        super.onLaunch()
        EventBus.registerIfAnnotated(this)

        val inflater = InflaterProvider.from(activity)

        // The view is inflated without a parent, then added to the container with MATCH_PARENT
        // for both width and height.
        val view = inflater.inflate(getLayoutRes(), null)
        // If the container id is absent, the inflated view is never attached.
        rootView?.findViewById<ViewGroup>(R.id.id7)?.addView(view,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        WindowInsetsHelper.applyInsetsPadding(view, false, true, true)
    }
}
