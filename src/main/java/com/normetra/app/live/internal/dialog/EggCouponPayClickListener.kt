/*
 * Handles the pay click on the egg coupon dialog. It reports a completion event with code, closes
 * the dialog, and then starts a payment that carries the coupon.
 */
package com.normetra.app.live.internal.dialog

import app.events4.EventReporter
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.base.LayoutDirDialog
import com.normetra.app.live.lib_commons.model.PayExtraInfo
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.app.live.repository.repo.coupon.CouponInfo
import app.torraren.reward.PayLauncher
import util.AppUtils

class EggCouponPayClickListener(@JvmField val code: String, @JvmField val dialog: LayoutDirDialog, @JvmField val fragment: FragmentActivity, @JvmField val coupon: CouponInfo) : (View) -> Unit {
    override fun invoke(it: View) {
        EventReporter.reportCompleteEvent(AppUtils.decode("ues"), code)
        dialog.dismiss()
        // autoPay is false and the scene is EggCouponAct. The dialog has already been dismissed by
        // the time payment starts.
        PayLauncher.startPayment(fragment, PayExtraInfo(autoPay = false, coupon = coupon), EventScene.EggCouponAct, null)
    }
}
