/*
 * Runs one of several unrelated UI and media actions on a single stored payload, and the integer
 * kind chooses which one. run casts the payload to the type its branch expects and acts on it. The
 * actions are: releasing a Surface, hanging up a private-room call, invoking a function, launching
 * an anchor reporter coroutine, ticking a face countdown, joining an RTC room, starting a call
 * fragment's video and camera, running script in a web bridge, draining a reference queue, or
 * unregistering a delayed task. Kinds 2, 3, negatives and values above 11 all reach the last
 * branch, and the caller must pair each kind with a payload of the matching type.
 */
package app.camera.dispatch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.view.Surface
import android.widget.FrameLayout
import androidx.lifecycle.viewModelScope
import app.api.FormBodyHolder
import app.call.FakeVideoTimesReporter
import app.call.LifecycleOwnerHolder
import app.call.ui2.CallFragment
import app.callbacks.DelayedTask
import app.dispatch3.EventDispatcher
import app.feedback.Logger
import app.gamesession.LingXianWebBridge
import app.gift.send.PrivateRoomViewModel
import app.live.api.CallApi
import app.live.dispatch.toStateHolder
import app.live.gift2.PrivateRoomCallFragment
import app.live.proto.PrivateRoomAction
import app.live.proto.PrivateRoomEndReason
import app.live.room3.AnchorPositionReporter
import app.live.room3.AnchorTaskPresenter
import app.live.room4.FaceCountdownPresenter
import app.live.rtc.RtcManager
import app.network3.RemoteServiceFactory
import app.util3.Logger2
import app.util3.StringDecoder
import app.util3.ToastUtils
import com.normetra.app.live.R
import com.normetra.app.live.data.model.privat.PrivateRoomCallInfo
import com.normetra.lib.goldeneye.largeimagemonitor.LargeImageTracker
import kotlin.jvm.functions.Function0
import java.lang.ref.Reference
import app.flowstate.FlowHolder
import androidx.lifecycle.lifecycleScope
import tasks.TrackerInfo
import xyz.doikki.videoplayer.player.BaseVideoView

/**
 * Both fields are set once at construction and only read by run, so an instance repeats the same
 * action each time it is run.
 */
class ActionTask(@JvmField val payload: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (payload as Surface).release()
            1 -> throw NullPointerException()
            4 -> {
                val fragment = payload as PrivateRoomCallFragment
                val tag = PrivateRoomCallFragment.TAG
                // Both !! reads need the fragment's view model to be set already; a null call info
                // still logs, with the id written as null.
                val callInfo: PrivateRoomCallInfo? = fragment.privateRoomViewModel!!.callInfo
                val message = StringDecoder.decode("tuemo it") + callInfo?.roomCallId
                Logger2.log(PrivateRoomCallFragment.TAG, message)
                val viewModel = fragment.privateRoomViewModel
                val actionEnum = PrivateRoomAction.PRIVATE_ROOM_ACTION_HANGUP
                // The end reason depends on whether the view model's own userId is the current
                // user: true gives CLIENT_MISS and false gives CLIENT_WAIT_TIMEOUT.
                val reason = if (viewModel!!.isCurrentUserId(viewModel.userId)) {
                    PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_CLIENT_MISS
                } else {
                    PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_CLIENT_WAIT_TIMEOUT
                }
                // The hangup goes to the view model before the fragment ends the call.
                viewModel.onCallAction(actionEnum, reason)
                fragment.endCallWith(StringDecoder.decode("tuotmei"))
                // The view model is read again after endCallWith; unless that call changed it, the
                // toast shows in exactly the WAIT_TIMEOUT case.
                val current = fragment.privateRoomViewModel!!
                if (!current.isCurrentUserId(current.userId)) {
                    ToastUtils.showLongRes(R.string.tvw)
                }
            }
            5 -> {
                (payload as Function0<*>).invoke()
            }
            6 -> {
                val presenter = payload as AnchorTaskPresenter
                // The coroutine runs in the host's lifecycle scope, so it is cancelled when that
                // lifecycle is destroyed; the reporter object itself is the coroutine body.
                val scope = presenter.host.lifecycleScope
                val anchorPositionReporter = AnchorPositionReporter(presenter, null)
                scope.launch(block = anchorPositionReporter as suspend CoroutineScope.() -> Unit)
            }
            7 -> {
                val presenter2 = payload as FaceCountdownPresenter
                // Decrementing first means updateCountdown shows the new value, so 5 becomes 4
                // before the redraw.
                presenter2.remainingSeconds--
                presenter2.updateCountdown()
            }
            8 -> {
                val defaultGroup = payload as FrameLayout
                // The && short-circuits, so prepareAndJoin is skipped unless the entering flag is
                // set, and joinRoom follows only when preparation returns true.
                if (RtcManager.entering.get() && RtcManager.prepareAndJoin(defaultGroup)) {
                    RtcManager.joinRoom()
                }
            }
            9 -> {
                val callFragment = payload as CallFragment
                val isGone = callFragment.isActivityGone
                val breadcrumb = callFragment.logTag
                // When the activity is gone, only a log line is written and nothing is started.
                if (isGone) {
                    Logger2.d(breadcrumb, StringDecoder.decode("piia:esyVnplaee lw eoaVcdleocdcg "))
                } else {
                    callFragment.hasVideoStarted = true
                    callFragment.setupVideoPlayer()
                    val player: BaseVideoView<*>? = callFragment.videoView
                    player?.start()
                    callFragment.bindCamera(callFragment.cameraProvider, callFragment.remotePreview)
                    val callViewModel: LifecycleOwnerHolder? = callFragment.callViewModel
                    // The request is built only when a call view model exists. It is launched in
                    // that view model's viewModelScope, so it is cancelled when the view model is
                    // cleared, and its data goes to FakeVideoTimesReporter.
                    if (callViewModel != null) {
                        val requestFlow: FlowHolder<Any?> = toStateHolder(
                            RemoteServiceFactory.getService(
                                CallApi::class.java,
                                true,
                                true
                            )
                                .bindBody(FormBodyHolder.emptyFormBody)
                        )
                        requestFlow.data.observe(null, FakeVideoTimesReporter)
                        requestFlow.launch(callViewModel.viewModelScope)
                    }
                    Logger2.d(breadcrumb, StringDecoder.decode("piitaosyetVl edwrVa"))
                }
            }
            10 -> {
                val webView = payload as LingXianWebBridge
                val method = StringDecoder.decode("jc:tnate)iaauip(drspovC")
                Logger2.d(webView.name, StringDecoder.decode("cjll  as") + method)
                webView.webView.loadUrl(method)
            }
            11 -> {
                val reporter = payload as LargeImageTracker
                val trackerMap = reporter.viewTrackers
                try {
                    // ReferenceQueue.remove() blocks until a reference is enqueued, so this loop
                    // holds its thread until interrupted, and InterruptedException is its only
                    // exit; each dequeued reference's entry is dropped from the tracker map.
                    while (true) {
                        val ref: Reference<*>? = reporter.referenceQueue.remove()
                        if (ref != null) {
                            val info = trackerMap.get(ref) as TrackerInfo?
                            trackerMap.remove(ref)
                            Logger.d(LargeImageTracker.TAG, "remove imageview ref = $ref")
                        }
                    }
                } catch (e: InterruptedException) {
                    return
                }
            }
            else -> {
                // Reached by every kind not matched above.
                val task = payload as DelayedTask
                (task.dispatcher as EventDispatcher).unregister(task)
            }
        }
    }
}
