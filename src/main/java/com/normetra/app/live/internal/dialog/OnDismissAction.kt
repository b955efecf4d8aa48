/*
 * Dismiss listener that runs a cleanup selected by mode, using the two constructor arguments as
 * the objects that cleanup needs.
 */
package com.normetra.app.live.internal.dialog

import android.content.DialogInterface
import androidx.cardview.widget.CardView
import call.CallStateEvent
import app.events5.EventBus
import com.normetra.app.live.lib_commons.widget.AnimEffectView
import kotlin.jvm.internal.Ref

/**
 * Argument types are not checked here; a mismatch with the mode throws ClassCastException inside
 * onDismiss, and a null ObjectRef element is skipped.
 */
internal class OnDismissAction(
  private val mode: Int,
  private val firstArg: Any,
  private val secondArg: Any,
) : DialogInterface.OnDismissListener {
  override fun onDismiss(dialog: DialogInterface) {
    when (mode) {
      // mode 0: stop and release both animation views.
      0 -> {
        (firstArg as com.normetra.app.live.lib_commons.widget.AnimEffectView).stopCurrent(); firstArg.release()
        (secondArg as com.normetra.app.live.lib_commons.widget.AnimEffectView).stopCurrent(); secondArg.release()
      }
      // other modes: empty the card container, post a CallStateEvent and run the callback.
      else -> {
        ((firstArg as Ref.ObjectRef<*>).element as CardView?)?.removeAllViews()
        EventBus.post(CallStateEvent(false, 1))
        // The callback's return value is discarded.
        val callback = secondArg as Function0<*>
        callback.invoke()
      }
    }
  }
}
