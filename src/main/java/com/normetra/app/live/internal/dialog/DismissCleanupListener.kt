/*
 * Dismiss listener that undoes setup held in Ref holders. It removes the lifecycle observer,
 * releases CallUtils.tag's callback and empties the card, skipping any holder that is null. It
 * then posts CallStateEvent(false, 1) and runs onDismissed.
 */
package com.normetra.app.live.internal.dialog

import android.content.DialogInterface
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleEventObserver
import call.CallStateEvent
import app.events5.EventBus
import app.monitor.CallUtils
import app.monitor.ResultCallback
import kotlin.jvm.internal.Ref

internal class DismissCleanupListener(
    private val lifecycleObserverRef: Ref.ObjectRef<LifecycleEventObserver?>,
    private val listenerRef: Ref.ObjectRef<ResultCallback?>,
    private val cardRef: Ref.ObjectRef<CardView?>,
    private val onDismissed: () -> Unit,
    private val activity: FragmentActivity,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        lifecycleObserverRef.element?.let { activity.lifecycle.removeObserver(it) }
        listenerRef.element?.let {
            val state = CallUtils.tag
            // Identity check: callback is cleared only if it still holds this listener, so a
            // newer one is kept.
            if (state.callback === it) {
                state.callback = null
            }
        }
        cardRef.element?.removeAllViews()
        EventBus.post(CallStateEvent(false, 1))
        // Runs last, after every cleanup step and the event post.
        onDismissed()
    }
}
