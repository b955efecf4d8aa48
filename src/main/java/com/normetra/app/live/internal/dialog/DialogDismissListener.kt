/*
 * Dismiss listener whose behaviour depends on kind. A kind of 0 stops an AnimatorSet and the
 * coroutine Job held in an ObjectRef. Any other kind reports a close event for a GuideData room,
 * unless a shared BooleanRef is set.
 */
package com.normetra.app.live.internal.dialog

import android.animation.AnimatorSet
import android.content.DialogInterface
import app.events4.EventReporter
import util.StringDecoder
import com.normetra.app.live.lib_commons.model.GuideData
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

class DialogDismissListener(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?
) :
    DialogInterface.OnDismissListener {

    override fun onDismiss(p0: DialogInterface?) {

        when (kind) {
            0 -> {
                // target and payload are cast without checks, so they must match the kind or the
                // cast throws.
                val animatorSet = target as AnimatorSet
                val job = payload as Ref.ObjectRef<Job?>

                animatorSet.cancel()
                // The Job is read from the Ref at dismiss time and may still be null, in which
                // case nothing is cancelled.
                job.element?.cancel()
            }

            else -> {
                val booleanRef = target as Ref.BooleanRef
                val room = payload as GuideData


                // Nothing is reported once the shared BooleanRef holds true; the event carries the
                // room type as a string and the owner uid.
                if (!booleanRef.element) {
                    EventReporter.reportSubscription(
                        StringDecoder.decode("clseo"),
                        room.roomType.toString(),
                        room.ownerUid
                    )
                }
            }
        }
    }
}
