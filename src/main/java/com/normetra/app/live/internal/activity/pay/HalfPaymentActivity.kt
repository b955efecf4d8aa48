package com.normetra.app.live.internal.activity.pay

import android.view.Gravity
import android.view.WindowManager
import app.home.account.bind.ui.CoinCheckoutActivity

/**
 * The checkout that PaymentFlow opens instead of CoinCheckoutActivity when the user config's
 * clientPayConfig.directPay is on: the same page, laid out in the lower half of the window over the
 * screen that asked for it. PayResultDialog closes it after a successful payment.
 */
class HalfPaymentActivity : CoinCheckoutActivity() {

    override fun applyBackground() {
        super.applyBackground()
        window.setGravity(Gravity.BOTTOM)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, resources.displayMetrics.heightPixels / 2)
    }
}
