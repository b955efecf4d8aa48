/*
 * Builds the screen shown before a call connects and reports call events for it. On creation it
 * reads a gate flag once, inflates one of two layouts into a container, fetches the peer's user
 * info on the IO dispatcher and then binds the views that belong to that layout. The flag value
 * stays fixed for the whole coroutine, so the fields filled for one layout stay null for the
 * other. Incoming events are filtered by context and action in acceptsEvent, and onDestroy cancels
 * the load coroutine and releases the preview and animations.
 */
package app.call.ui

import adv.ListAppender
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import app.analytics2.EventBuilder
import app.base.FragmentBridge
import app.base.WindowInsetsHelper
import app.call.CallViewModel
import app.callstate.CallState
import app.chat.msg.CacheRegistry
import app.config2.CallMediaType
import app.data.UserInfoRepository
import app.data.UserSession
import app.image.ImageLoader
import app.live.preview.MediaPreviewView
import app.log.Reporter
import app.log.Logs
import app.sound.CallSoundNotifier
import app.ui3.ClickActions
import app.upload2.StatusViewUtils
import app.util3.AppUtils.Companion.unscramble
import app.util3.Logger2
import com.normetra.app.live.R
import com.normetra.app.live.internal.widget.CallAnimLayout
import com.normetra.app.live.thirdlib.agora_ui.widget.CallUserInfoCardView
import com.normetra.lib.images.InflaterProvider
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import V2.ErrorDispatcher

class CallFragment : FragmentBridge<CallState>() {

    /**
     * Tag for the log line written in reportCallEnded.
     */
    val logTag6 = unscramble("UunlosgapeiotgntmonCleOCr")
    /**
     * Set only on the old-layout path; the fields from userInfoCard down to bottomBarContainer are
     * set only on the new-layout path, so every access uses safe calls.
     */
    var callLayout: CallAnimLayout? = null
    var contentContainer: ViewGroup? = null
    var viewModel: CallViewModel? = null
    var imageLoader: MediaPreviewView? = null
    var stubMediaRing: View? = null
    var rebateContainer: ViewGroup? = null
    var rebateTextView: View? = null
    var userInfoCard: CallUserInfoCardView? = null
    var rebateRewardText: TextView? = null
    var rebateTextContainer: ImageView? = null
    var bottomBarContainer: View? = null
    /**
     * Handle to the coroutine launched in onCreated. It is kept so that onDestroy can cancel it,
     * because that coroutine runs in the activity's scope and would otherwise outlive this
     * fragment.
     */
    private var loadJob: Job? = null

    override fun onCreated() {
        super.onCreated()
        // Throws if the fragment has no activity. The view model is scoped to the activity, so it
        // is shared with other fragments of the same activity.
        viewModel = ViewModelProvider(activity!!).get(CallViewModel::class.java)
        contentContainer = rootView?.findViewById(R.id.id7)
        // The coroutine runs on the activity lifecycle's main-thread scope. The view work before
        // and after the withContext call therefore runs on the main thread.
        loadJob = activity?.lifecycle?.coroutineScope?.launch {
            val isNewUser = CacheRegistry.firstCallGate.value.isEnabled()
            val layoutRes = if (isNewUser) R.layout.p20 else R.layout.m61
            val root = InflaterProvider.from(activity).inflate(layoutRes, null)
            // Clears the container first so that only one inflated layout is ever shown, even if
            // this code runs more than once.
            contentContainer?.removeAllViews()
            contentContainer?.addView(root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            contentContainer?.let { WindowInsetsHelper.applyInsetsPadding(it, false, true, true) }
            if (isNewUser) {
                userInfoCard = root.findViewById(R.id.jt7)
                bottomBarContainer = root.findViewById(R.id.kev)
                rebateContainer = root.findViewById(R.id.i_l)
                rebateRewardText = root.findViewById(R.id.jb8)
                rebateTextView = root.findViewById(R.id.i77)
                rebateTextContainer = root.findViewById(R.id.kyh)
                rebateTextView?.setOnClickListener(ClickActions(this@CallFragment, 5))
            } else {
                callLayout = root.findViewById(R.id.k8q)
            }
            // The fetch suspends here off the main thread. userInfo may be null, and each use
            // below checks for that. If loadJob is cancelled during the fetch, the coroutine stops
            // on return and none of the binding code runs.
            val userInfo = withContext(Dispatchers.IO) {
                UserInfoRepository.fetchUserInfo(content?.peerId ?: unscramble(""))
            }
            // The branch follows the flag value that chose the inflated layout
            if (isNewUser) {
                userInfoCard?.bindUser(content?.peerId ?: unscramble(""), false, userInfo)
                // A missing or zero rebate hides the container and skips the text. Only positive
                // minute counts are shown.
                val rebate = content?.extraInfo?.callRebateMinute ?: 0
                rebateContainer?.visibility = if (rebate > 0) View.VISIBLE else View.GONE
                if (rebate > 0) {
                    activity?.let { act ->
                        val text = act.getString(R.string.nr4, rebate)
                        val span = SpannableStringBuilder(text)
                        // Colours the minute count and the four characters after it
                        var start = text.indexOf(rebate.toString())
                        // For a rebate of 15 found at index 10, start is 10 and end is 10 + 2 + 4
                        // = 16. indexOf takes the first match, and -1 (not found) or an end past
                        // the text length leaves the text without a span.
                        var end = start + rebate.toString().length + 4
                        if (start >= 0 && end >= 0 && end <= text.length)
                            span.setSpan(ForegroundColorSpan(Color.parseColor(unscramble("#04CFEF"))), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        rebateRewardText?.text = span
                    }
                }
                if (rebateTextContainer != null && userInfo != null) {
                    app.pay.coins.ImageLoader.loadAvatar(rebateTextContainer!!, userInfo, DrawableMapper)
                }
                // The null guard builds the preview at most once. The stub check matters because a
                // ViewStub can be inflated only once.
                if (imageLoader == null) {
                    val view = rootView
                    val uid = content?.peerId
                    if (view != null && uid != null) {
                        // The fragment is preferred as the lifecycle owner and the activity is the
                        // fallback. The preview is skipped when the root view, peer id or owner is
                        // missing.
                        val lifecycle = fragment ?: activity
                        if (lifecycle != null) {
                            if (stubMediaRing == null) {
                                stubMediaRing = view.findViewById<ViewStub>(R.id.jym)?.inflate()
                            }
                            imageLoader = MediaPreviewView(uid, view, lifecycle)
                            imageLoader?.previewCoverView?.visibility = View.VISIBLE
                            imageLoader?.previewCoverView?.setImageResource(R.mipmap.nf0)
                        }
                    }
                }
                bottomBarContainer?.visibility = View.VISIBLE
                reportCallInfo()
            } else {
                // Wires the layout's start and end callbacks to the report methods, so
                // reportCallStart and reportCallEnded fire from the animation layout rather than
                // from this fragment.
                callLayout?.let { el ->
                    val rebate = content?.extraInfo?.callRebateMinute ?: 0
                    el.onStartCallback = { reportCallStart() }
                    el.onEndCallback = { reportCallEnded() }
                    el.onVisibleCallback = NoOpAction
                    // Only the button row depends on the rebate. The duration text is set even
                    // when the rebate is 0.
                    el.buttonRow?.visibility = if (rebate > 0) View.VISIBLE else View.GONE
                    val ctx = el.context
                    val text = ctx.getString(R.string.nr4, rebate)
                    val span = SpannableStringBuilder(text)
                    var start = text.indexOf(rebate.toString())
                    var end = start + rebate.toString().length + 4
                    if (start >= 0 && end >= 0 && end <= text.length)
                        span.setSpan(ForegroundColorSpan(Color.parseColor(unscramble("#04CFEF"))), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    el.durationText?.text = span
                    if (userInfo != null) {
                        el.pulseRing?.let {
                            Logger2.d(unscramble("CnylLaaAtulmoi"), unscramble(" Arogvvir uanIedastla"))
                            ImageLoader.loadWithOptions(ctx, it, userInfo.callAvatar ?: userInfo.avatarUrl)
                        }
                        el.nameLabel?.let {
                            Logger2.d(unscramble("CnylLaaAtulmoi"), unscramble(" N:r mesa ue") + userInfo.nickName + " ")
                            it.text = userInfo.nickName
                        }
                        el.statusLabel?.let {
                            Logger2.d(unscramble("CnylLaaAtulmoi"), unscramble(" A gs: uree") + userInfo.age + " ")
                            // An age of 0 or less shows a fixed fallback string instead of the
                            // number.
                            it.text = if (userInfo.age > 0) userInfo.age.toString() else unscramble("18")
                            StatusViewUtils.setGenderBackground(it, userInfo)
                        }
                        el.titleLabel?.let {
                            Logger2.d(unscramble("CnylLaaAtulmoi"), unscramble(" Asud:d erer ss") + userInfo.address + " ")
                            // An empty addressNew hides the label. The address field is only
                            // logged.
                            if (userInfo.addressNew.isNotEmpty()) it.text = userInfo.addressNew else it.visibility = View.GONE
                        }
                    }
                }
                callLayout?.visibility = View.VISIBLE
                reportCallInfo()
                // The hint depends on the state code and the call type. The label keeps its
                // current text when no state code or hint is available.
                val hint = content?.let {
                    it.stateCode?.hintFor(it.extraInfo?.callType, false)
                }
                if (hint != null)
                    callLayout?.hintLabel?.text = hint
            }
        }
    }

    /**
     * Logs the event, builds an event with channel, tag, own uid, peer id and call type, and
     * flushes it. It then posts an event to other listeners through post.
     */
    fun reportCallEnded() {
        Logger2.d(logTag6, unscramble("clnncaah liukglopdcgai  l"))
        val uid = UserSession.getUserInfo2()
        val type = getCallTypeName()
        val event = EventBuilder(unscramble("clnncaah_liukglopdcgai__l")).apply {
            putParam(unscramble("ci_dath"), content?.channelName)
            putParam(unscramble("ctdali_a_gl"), content?.extraInfo?.callTagId)
            putParam(unscramble("udi"), uid?.uid)
            ErrorDispatcher.putParams(this, unscramble("ttrdiaeUg"), content?.peerId, "type", type)
        }
        Logs.Defaults.flush(event, false, 3)
        post(unscramble("all"), unscramble("hpagun"), true)
    }

    /**
     * Sends the same parameters as reportCallEnded but posts nothing. Each layout branch in
     * onCreated calls it once after binding.
     */
    fun reportCallInfo() {
        val uid = UserSession.getUserInfo2()
        val type = getCallTypeName()
        val event = EventBuilder(unscramble("clno_gadwilhsla_o")).apply {
            putParam(unscramble("ci_dath"), content?.channelName)
            putParam(unscramble("ctdali_a_gl"), content?.extraInfo?.callTagId)
            putParam(unscramble("udi"), uid?.uid)
            ErrorDispatcher.putParams(this, unscramble("ttrdiaeUg"), content?.peerId, "type", type)
        }
        Logs.Defaults.flush(event, false, 3)
    }

    /**
     * CallMediaType.VIDEO maps to one name. Every other value, null included, maps to the other
     * name.
     */
    fun getCallTypeName(): String {
        val type = content?.extraInfo?.callType
        return if (type == CallMediaType.VIDEO) unscramble("vieod") else unscramble("auiod")
    }

    fun reportCallStart() {
        // The connecting ringtone plays only when the view model's retryCount equals one of these
        // two exact values. The start event is flushed in every case.
        val isInitRoom = viewModel?.retryCount == 4130 || viewModel?.retryCount == 4132
        if (isInitRoom) {
            CallSoundNotifier.playRingtone(
                content?.channelName,
                AVChatSoundPlayer.RingerTypeEnum.CONNECTING
            )
        }
        val event = EventBuilder(unscramble("benccnfo_on_tmee_oaectlnclorp")).apply {
            putParam(unscramble("ci_dath"), content?.channelName)
            putParam(unscramble("ctdali_a_gl"), content?.extraInfo?.callTagId)
            putParam(
                ListAppender.append("fasel", this, unscramble("icgo_nisnmi"), "ic_rosnha"),
                unscramble("fasel")
            )
        }
        Logs.Defaults.flush(event, false, 3)
    }

    /**
     * Throws on any call. The content shown here is the layout inflated into contentContainer in
     * onCreated.
     */
    override fun getLayoutRes(): Int = throw NullPointerException()

    /**
     * Every event is logged before filtering. Events with any other context, or with an unlisted
     * action, return false so they are left unhandled. Each matched action returns true.
     */
    override fun acceptsEvent(context: String, action: String, data: Any?): Boolean {
        logEvent(context, action, data)
        if (context != "outgoing" && context != "before_connect" && context != "all") return false
        when (action) {
            unscramble("cccnuocessnSet") -> {
                // Stops the preview and the animations before hiding the container, so nothing
                // keeps playing behind the hidden view.
                imageLoader?.resetPlayback()
                callLayout?.stopAnimations()
                contentContainer?.visibility = View.GONE
            }

            unscramble("heCcBoirteeendonf") -> {
                contentContainer?.visibility = View.GONE
            }

            unscramble("beeiirweoSVeirtdifceVnhewvnecCotPwo") -> {
                // The flag is read again here when the event arrives. The post happens only when
                // the gate is off, which is the same condition that chose the old layout.
                lifecycleScope?.launch {
                    if (!CacheRegistry.firstCallGate.value.isEnabled()) {
                        post(
                            unscramble("vieod"),
                            unscramble("shoiecPwieVVvtedwwieir"),
                            true
                        )
                    }
                }
            }

            else -> return false
        }
        return true
    }

    /**
     * Cancels the load before releasing views. Without this, a late user-info result could bind
     * into views of a destroyed fragment. Nulling imageLoader lets a later load build a new
     * preview.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadJob?.cancel()
        loadJob = null
        imageLoader?.resetPlayback()
        imageLoader = null
        callLayout?.stopAnimations()
    }
}
