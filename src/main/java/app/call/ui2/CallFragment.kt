/*
 * Hosts a call screen that either plays a video in a VideoView or, for non-video content, starts a
 * 60-second countdown and resolves an image URL in the background. It keeps its own
 * LifecycleRegistry, moved by hand from the fragment's callbacks, and that registry owns the
 * LiveData observers and the CameraX preview binding. onLaunch fetches the activity-scoped
 * LifecycleOwnerHolder, copies call content into it and inflates the layout. onCreated then uses
 * that view model and container, so it needs onLaunch to have run first. String actions in
 * acceptsEvent and a bus event drive call start, hang-up and camera binding, and onDestroy tears
 * everything down.
 */
package app.call.ui2

import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.base.WindowInsetsHelper
import app.base.FragmentBridge
import app.call.CountdownJob
import app.call.LifecycleOwnerHolder
import app.call.resolveFolderJob
import app.callstate.CallState
import androidx.camera.lifecycle.ProcessCameraProvider
import app.camera.dispatch.ActionTask
import androidx.camera.core.Preview
import androidx.camera.core.CameraSelector
import androidx.core.content.ContextCompat
import com.google.common.util.concurrent.ListenableFuture
import app.config2.AccountEvent
import app.data.CoinSync
import org.greenrobot.eventbus.Subscribe
import app.call.state.GameType
import app.events5.EventBus
import app.events5.Subscribe as EventHost
import app.live.lifecycle.LifecycleHolder
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
import app.operator.WatchOperator
import app.player.PlayerStateListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.imageload.AppUtils as ThreadChecks
import app.ui2.ViewHelper
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.ToastUtils
import com.normetra.app.live.R
import com.normetra.app.live.diagnostics.LiveEventHandler
import com.normetra.lib.images.InflaterProvider
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import org.greenrobot.eventbus.ThreadMode
import xyz.doikki.videoplayer.player.VideoView

@EventHost
class CallFragment : FragmentBridge<CallState>() {
  var placeholderView: View? = null
  var videoContainer: ViewGroup? = null
  var localPreview: PreviewView? = null
  var remotePreview: PreviewView? = null
  var videoView: VideoView? = null
  /**
   * Activity-scoped view model, shared with other fragments of the same activity; it stays null
   * until onLaunch, so calls made before then skip their work.
   */
  var callViewModel: LifecycleOwnerHolder? = null
  var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null
  /**
   * Null until the provider future completes; bindCamera does nothing while it is null, and
   * onDestroy unbinds cameras only if it was set.
   */
  var cameraProvider: ProcessCameraProvider? = null
  /**
   * Set once playback reports playing; after that onFakeVideoEvent no longer shows the local
   * preview or binds the camera.
   */
  var hasVideoStarted: Boolean = false

  val logTag13 = AppUtils.unscramble("FiamnVlokCndoepoateCel")
  /**
   * A separate lifecycle owner whose state is moved only by this class, so observers and the
   * camera follow these callbacks rather than the fragment's own lifecycle.
   */
  val lifecycleRegistry = LifecycleHolder().also { it.lifecycleRegistry = LifecycleRegistry(it) }
  var rootContainer: ViewGroup? = null
  /**
   * Set by cancelPendingTimeout with its default argument and never cleared in this class.
   */
  var isStopped = false
  var pendingTimeout: ActionTask? = null

  /**
   * With no activity, both activity checks give false, so the result then rests on isStopped
   * alone.
   */
  val isActivityGone: Boolean
    get() = isStopped || activity?.isFinishing == true || activity?.isDestroyed == true

  /**
   * Logs, shows a short toast and finishes the activity; with no activity attached, only the log
   * and the toast happen.
   */
  fun finishWithMessage() {
    Logger2.i(logTag13, AppUtils.unscramble("rteaceCljl"))
    ToastUtils.showShort(AppResources.getAppString(R.string.t7d))
    activity?.finish()
  }

  override fun onCreated() {
    super.onCreated()
    // Find views by ID
    placeholderView = rootView?.findViewById(R.id.keg)
    videoContainer = rootView?.findViewById(R.id.i_z)
    localPreview = rootView?.findViewById(R.id.k6j)
    remotePreview = rootView?.findViewById(R.id.k5x)

    val content = content
    // Only an explicit true picks the video player; false or null content takes the countdown path
    // with avatarUrl, which may be null.
    if (content?.isVideo == true) {
      setupVideoPlayer()
    } else {
      observeViewModel(content?.avatarUrl)
    }

    activity?.let {
      val future = ProcessCameraProvider.getInstance(it)
      cameraProviderFuture = future
      // The listener runs on the main executor, so cameraProvider is written on the main thread.
      future.addListener({ cameraProvider = future.get() }, ContextCompat.getMainExecutor(it))
    }
    val lifecycleOwner = lifecycleRegistry

    // statusEvent is observed only when checkReviewVersion returns false.
    if (!AppUtils.checkReviewVersion()) {
      callViewModel?.statusEvent?.observe(lifecycleOwner, OnBooleanResult(this))
    }
    // Observed through the custom lifecycle, so delivery ends once onDestroy moves that lifecycle
    // to DESTROYED.
    callViewModel?.resultEvent?.observe(lifecycleOwner, HandleResultCallback(this))

    rootContainer?.let { WindowInsetsHelper.applyInsetsPadding(it, false, true, false) }
  }

  override fun onReady() {
    super.onReady()
    // Starts the view model's tick on its handler; onDestroy removes the same runnable.
    callViewModel?.let { it.handler.post(it.tickRunnable) }
  }

  private fun observeViewModel(imageUrl: String?) {
    callViewModel?.let { vm ->
      vm.enterTimeMillis = System.currentTimeMillis()
      Logger2.i(
        AppUtils.unscramble("FaeeCwaVliedoklMl"),
        AppUtils.unscramble("gkeeeVihiPaletFoaFdt")
      )
      // A running countdown is kept as it is, so re-entering does not reset it; a null or finished
      // job is replaced and restarted from 60 seconds.
      if (vm.countdownJob == null || !vm.countdownJob!!.isActive) {
        vm.countdownSeconds = 60
        vm.countdownJob = vm.viewModelScope.launch(block = CountdownJob(vm, null))
      } else {
        Logger2.d(
          AppUtils.unscramble("FaeeCwaVliedoklMl"),
          AppUtils.unscramble("sCDrnowutnttrortean u")
        )
      }
      // Runs on the IO dispatcher inside viewModelScope, so it is cancelled when the view model is
      // cleared, not when this fragment goes.
      vm.viewModelScope.launch(Dispatchers.IO) { resolveFolderJob(imageUrl, vm) }
    }
  }

  override fun onLaunch() {
    super.onLaunch()
    EventBus.registerIfAnnotated(this)
    // activity!! throws if the fragment is not attached at this point.
    val instance = ViewModelProvider(activity!!).get(LifecycleOwnerHolder::class.java)
    instance.onFinish = FinishCallAction(this)
    callViewModel = instance
    // Null content leaves every copied field null.
    callViewModel?.let { vm ->
      val content = content
      vm.peerId = content?.peerId
      vm.channelName = content?.channelName
      vm.isVideo = content?.isVideo
      vm.isMuted = content?.isMuted
      vm.extraInfo = content?.extraInfo
      vm.region = content?.region
    }
    // Moves the custom lifecycle to CREATED, so the observers added in onCreated attach to a
    // created owner.
    lifecycleRegistry.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    // Inflated with no parent, so MATCH_PARENT params are given explicitly when adding.
    val root = InflaterProvider.from(activity).inflate(R.layout.p2s, null)
    rootContainer = rootView?.findViewById(R.id.id_)
    rootContainer?.addView(root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
  }

  /**
   * This callback and the next three forward the matching event into lifecycleRegistry.
   */
  override fun onPause() {
    super.onPause()
    lifecycleRegistry.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  }

  override fun onResume() {
    super.onResume()
    lifecycleRegistry.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
  }

  override fun onStart() {
    super.onStart()
    lifecycleRegistry.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
  }

  override fun onStop() {
    super.onStop()
    lifecycleRegistry.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Runs first, so isStopped is true and no pending timeout fires during teardown.
    cancelPendingTimeout()
    EventBus.unregister(this)
    // Destroying the custom lifecycle removes the LiveData observers bound to it.
    lifecycleRegistry.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    // The tick, the sound player and CoinSync are stopped only when a view model exists.
    callViewModel?.let {
      it.handler.removeCallbacks(it.tickRunnable)
      AVChatSoundPlayer.instance().stop()
      CoinSync.stopAll()
    }
    callViewModel?.release()
    videoView?.release()
    cameraProvider?.let {
      // The unbinding below must run on the main thread.
      ThreadChecks.assertMainThread()
      val repository = it.repository
      // Remove every use case from each bound camera and deactivate its owner
      synchronized(repository.lock) {
        for (key in repository.cameras.keys) {
          // The !! holds because the key comes from the same map while its lock is held.
          val camera = repository.cameras[key]!!
          synchronized(camera.lock) {
            val adapter = camera.useCaseAdapter
            adapter.removeUseCases(adapter.useCases)
          }
          repository.setInactive(camera.lifecycleOwner)
        }
      }
    }
  }

  /**
   * Acts only for code 73730, and only before playback has started; binding then uses whatever
   * provider has resolved by now, which may still be null.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onFakeVideoEvent(event: GameType) {
    Logger2.d(logTag13, AppUtils.unscramble("oeotdisec=VvivCtskeP csdbwSFneuirneineann oeEc") + hasVideoStarted)
    if (event.code == 73730 && !hasVideoStarted) {
      ViewHelper.show(localPreview)
      bindCamera(cameraProvider, localPreview)
    }
  }

  /**
   * Binds a single Preview use case to the custom lifecycle, so the camera runs only while that
   * lifecycle is at least STARTED. A null provider does nothing, and a null pv leaves the preview
   * without a surface provider.
   */
  fun bindCamera(provider: ProcessCameraProvider?, pv: PreviewView?) {
    val tag = logTag13
    if (provider != null) {
      try {
        val preview = Preview.Builder().build()
        val selectorBuilder = CameraSelector.Builder()
        selectorBuilder.requireLensFacing(0)
        val selector = selectorBuilder.build()
        preview.setSurfaceProvider(pv?.surfaceProvider)
        provider.bindToLifecycle(lifecycleRegistry, selector, preview)
        Logger2.i(tag, AppUtils.unscramble("s  rrwasmteoatha c") + pv)
      } catch (e: Exception) {
        // Any failure while building or binding is logged and not rethrown.
        LiveEventHandler.appendAndLogError("brwodererPrinive  ", StringBuilder(), e, Logger2, tag)
      }
    }
  }

  /**
   * Pass false to drop the pending timeout without marking the fragment stopped; calling again
   * when nothing is pending only resets the field.
   */
  fun cancelPendingTimeout(isStopping: Boolean = true) {
    if (isStopping) isStopped = true
    pendingTimeout?.let { rootView?.removeCallbacks(it) }
    pendingTimeout = null
  }

  override fun getLayoutRes(): Int = throw NullPointerException()

  /**
   * Creates a VideoView that fills videoContainer, uses the platform MediaPlayer backend and loads
   * avatarUrl; playback itself starts only in the acceptsEvent case that calls videoView.start.
   */
  fun setupVideoPlayer() {
    videoView = VideoView(activity!!, null, 0).also {
      videoContainer?.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
      it.setPlayerFactory(AndroidMediaPlayerFactory())
      it.setScreenScaleType(5)
      val listener = PlayerStateListener().apply {
        // On playing, stores the duration in whole seconds in retryCount (45300 ms becomes 45) and
        // marks playback started. It then swaps the local preview for the remote one and steps the
        // custom lifecycle through pause, stop, start and resume, so the bound camera and
        // observers go through a stop and a restart.
        onPlayingCallback = {
          Logger2.d(logTag13, AppUtils.unscramble("otyiernaitdoegriPsate=ntLSu nanl") + videoView?.duration)
          videoView?.duration?.let { duration ->
            content?.retryCount = (duration / 1000).toInt()
          }

          hasVideoStarted = true
          callViewModel?.onVideoPlaying()
          videoContainer?.visibility = View.VISIBLE
          ViewHelper.hide(localPreview)
          ViewHelper.show(remotePreview)
          lifecycleRegistry.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
          lifecycleRegistry.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
          lifecycleRegistry.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
          lifecycleRegistry.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)

          post(
            AppUtils.unscramble("arr_cesnouh"),
            AppUtils.unscramble("fVFidmieotsearr"),
            true
          )
          val cnt = content
          if (cnt?.isCaller == true) callViewModel?.let {
            // Reported only when this side is the caller.
            LifecycleOwnerHolder.reportOperator(
              cnt.peerId ?: AppUtils.unscramble(""),
              WatchOperator.OPERATOR_USED
            )
          }
        }
        // A pause is never kept: playback is resumed straight away.
        onPausedCallback = {
          Logger2.d(logTag13, AppUtils.unscramble("otssrednaLnueetetSaiP"))
          videoView?.resume()
        }
        // Hides the video container, reports OPERATOR_TOTALLY_WATCHED when this side is the
        // caller, and posts two events.
        onBufferingCallback = {
          Logger2.d(logTag13, AppUtils.unscramble("oyCeieaoeelmLnksbtPdcrnaltp"))
          content?.let { cnt ->
            if (cnt.isCaller) callViewModel?.let {
              LifecycleOwnerHolder.reportOperator(cnt.peerId ?: AppUtils.unscramble(""), WatchOperator.OPERATOR_TOTALLY_WATCHED)
            }
          }
          videoContainer?.visibility = View.GONE

          post(
            AppUtils.unscramble("user"),
            AppUtils.unscramble("faylkaPaCle"),
            AppUtils.unscramble("v__lilmdaeoppeocteyd")
          )
          post(AppUtils.unscramble("user"), AppUtils.unscramble("vPotomiyeCeeldapl"), true)
        }
      }
      it.addOnStateChangeListener(listener)
      it.setUrl(content?.avatarUrl)
    }
  }

  /**
   * Logs every call and accepts only the event names video, video_audio and all; it returns true
   * only when actionType matches one of the cases below.
   */
  override fun acceptsEvent(event: String, actionType: String, data: Any?): Boolean {
    logEvent(event, actionType, data)
    if (event != "video" && event != "video_audio" && event != "all") return false

    when (actionType) {
      // Matched and accepted with no further action.
      AppUtils.unscramble("shoiecPwieVVvtedwwieir") -> {
        return true
      }

      AppUtils.unscramble("arnwes") -> {
        // Starts the call with durationSec and the activity, then starts video playback if a
        // player exists.
        callViewModel?.startCall(content?.durationSec, activity)
        videoView?.start()
        return true
      }

      AppUtils.unscramble("oinpHpaspuoegt") -> {
        // Ends the call with AccountEvent.OppositeHangup and no extra data.
        callViewModel?.hangUpWithReason(AccountEvent.OppositeHangup, null)
        return true
      }

      AppUtils.unscramble("hpagun") -> {
        Logger2.d(logTag13, AppUtils.unscramble("hpheaanidye i a lgotv ptw tus") + videoView?.currentPlayState)
        // Marks the fragment stopped and drops any pending timeout before hanging up.
        cancelPendingTimeout()
        if (content?.isCaller == true) {
          // OPERATOR_STOP_WATCH is reported only for a caller whose player is in state 3 at
          // hang-up.
          if (videoView?.currentPlayState == 3) {
            callViewModel?.let {
              LifecycleOwnerHolder.reportOperator(content?.peerId ?: AppUtils.unscramble(""), WatchOperator.OPERATOR_STOP_WATCH)
            }
          }
        }
        callViewModel?.hangUp()
        return true
      }

      else -> {
        return false
      }
    }
  }
}
