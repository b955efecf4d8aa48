package app.live.dispatch

import android.util.Log
import android.view.View
import androidx.appcompat.app.eN_2
import binders.ElementUpdater
import capture.CaptureCallbackRelay
import capture.CaptureResultData
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.appevents.codeless.ViewIndexer as TimerHolder
import com.facebook.internal.FetchedAppSettings as LoginState
import sdkinternal.PayloadCipher
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.widget.LoginButton
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.normetra.app.live.web.RoomGameJsImp
import com.normetra.lib.game.engine.Cocos2dxGLSurfaceView
import com.normetra.lib.offline_webview.web.OfflineWebView
import common.StringCodec
import coroutines.AppScope
import coroutines.FlowObserver
import coroutines.WorkerContext
import holders.ElementHolder
import listeners.StateListener
import app.flowstate.FlowHolder
import state.StateSnapshot
import java.util.Arrays
import org.cocos2dx.lib.CanvasRenderingContext2DImpl
import org.cocos2dx.lib.Cocos2dxHelper
import org.cocos2dx.lib.Cocos2dxLib

/**
 * Same contract as RunnableDispatcher: caseId selects the branch and both arguments are cast to
 * its types on run.
 */
class RunnableDispatcherTwo(
  val caseId: Int,
  val firstArg: Any?,
  val secondArg: Any?
) : Runnable {
  @Suppress("UNCHECKED_CAST")
  override fun run() {
    when(caseId) {
        0 -> (firstArg as CaptureCallbackRelay).dispatchResult(secondArg as CaptureResultData)
        1 -> {
            val launcher = firstArg as FlowHolder<*>
            val values = secondArg as Array<String>
            val copy = Arrays.copyOf(values, values.size)
            throw NullPointerException()
        }
        2 -> {
            val listeners = firstArg as List<StateListener>
            val snapshot = secondArg as StateSnapshot
            // Every listener gets the same value in list order; an exception from one stops the
            // rest.
            for (listener in listeners) {
                listener.onChanged(snapshot.value)
            }
        }
        3 -> {
            val payload = firstArg as String
            val holder = secondArg as TimerHolder

            if (!CrashShieldHandler.isObjectCrashing(TimerHolder::class.java)) {
              try {
                val algorithm = StringCodec.decode("M5D")
                // Equal payloads give equal digests, so a repeat of the last payload is skipped; a
                // null digest never counts as a repeat and always sends.
                val digest = PayloadCipher.cipherPostPayload(algorithm, payload.toByteArray())
                val token = AccessToken.getCurrentAccessToken()

                // Only send when the digest differs from the last one sent
                if (digest == null || digest != holder.lastToken) {
                  val request = TimerHolder.buildAppIndexingRequest(payload, token, FacebookSdk.getApplicationId(), StringCodec.decode("annige_pdipx"))
                  holder.processRequest(request, digest)
                }
              } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, TimerHolder::class.java)
              }
            }
        }
        4 -> {
            val button = firstArg as LoginButton
            val state = secondArg as LoginState?

            if (!CrashShieldHandler.isObjectCrashing(button) && state != null) {
              try {
                // Text is set only for a logged-in state on a visible button; otherwise the button
                // is left unchanged.
                if (state.nuxEnabled && button.visibility == View.VISIBLE) {
                  button.bD(state.nuxContent)
                }
              } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, button)
              }
            }
        }
        5 -> AudioRendererEventListener.EventDispatcher.ab(
                firstArg as AudioRendererEventListener.EventDispatcher,
                secondArg as DecoderCounters
        )
        6 -> RoomGameJsImp.handleOnActivity(firstArg as eN_2, secondArg as String)
        7 -> {
          val view = firstArg as Cocos2dxGLSurfaceView
          val target = secondArg as Cocos2dxGLSurfaceView
          val released = Cocos2dxLib.nativeReleaseSyncGLThread()

          // Engine globals are torn down only when the native GL thread was released and this view
          // is still the registered instance; otherwise only a warning is logged.
          if (released && view == Cocos2dxGLSurfaceView.ViewHolder.getInstance()) {
                Cocos2dxHelper.release()
                CanvasRenderingContext2DImpl.destroy()
                Cocos2dxGLSurfaceView.currentView?.clear()
          } else {
                Log.w("Cocos2dxGLSurfaceView", StringCodec.decode("oaFi 'cn coonoierw eDmasnWtndctheseg hdon") + target)
          }

          // The restart task starts in both outcomes and is told whether the release succeeded.
          FlowObserver.startFlow(
              AppScope.instance,
              WorkerContext.instance,
              null,
              Cocos2dxGLSurfaceView.EngineRestartTask(target, released, null),
              2
          )
        }
        8 -> OfflineWebView.loadContent(firstArg as OfflineWebView, secondArg as String)
        else -> {
            val holder = firstArg as ElementHolder
            val value = secondArg as String
            ElementUpdater.update(holder.element, value)
        }
    }
  }
}
