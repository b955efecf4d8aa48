/*
 * Predicate that is true only for a HalfPaymentActivity; null gives false, and a non-Activity
 * argument throws ClassCastException.
 */
package app.live.order

import android.app.Activity
import com.normetra.app.live.internal.activity.pay.HalfPaymentActivity

object HalfPaymentFilter : (Any?) -> Boolean {
    override operator fun invoke(p1: Any?): Boolean {
        return p1 as Activity? is HalfPaymentActivity
    }
}
