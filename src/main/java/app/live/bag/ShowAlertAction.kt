/*
 * Runs when a coupon row reports expiry. It builds a message dialog from two string resources with
 * callbacks that do nothing. It is guarded by the same activity check as the payment action.
 */
package app.live.bag

import app.storage.ActivityUtils
import app.util3.AppResources
import com.normetra.app.live.R
import ui.dialog2.DialogBuilder

internal class ShowAlertAction(private val fragment: CouponListFragment) : Function0<Unit> {
    override fun invoke() {
        if (ActivityUtils.isAlive(this.fragment.activity)) return

        val title = AppResources.getString(R.string.s3i)
        val message = AppResources.getString(R.string.twm)
        DialogBuilder.createMessageDialog(this.fragment.requireContext(),
            title,
            message,
            NoOpAction, 0, 8388611, NoOpCallback, null, 528)
    }
}
