package app.live.upload

import app.util3.AppResources
import com.normetra.app.live.R

/** The pay flow's error values that PayViewModel reports. */
object PayConstants {

    /** The pay failure text, the same one PayViewModel shows when products can't be loaded. */
    val PAY_ERROR: String?
        get() = AppResources.getAppString(R.string.tmm)

    object ErrorCode {
        // The failure code the order flow already posts (OrderPaymentCoroutine's resultCode -1)
        const val PM_ERROR_PAY = -1
    }
}
