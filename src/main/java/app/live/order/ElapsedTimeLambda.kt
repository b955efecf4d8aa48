/*
 * Fills the JsonObject passed in with a fixed-key string property and the milliseconds elapsed
 * since the pay view model's start time.
 */
package app.live.order

import app.util3.AppUtils
import com.google.gson.JsonObject

class ElapsedTimeLambda(
    private val viewModel: PaymentDialog
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        (p1 as JsonObject).apply {
            addProperty(AppUtils.unscramble("erorr"), AppUtils.unscramble("nltwooal_"))
            // The elapsed time is now minus startTime, stored as a string: a start of 1000 and a
            // now of 4500 give "3500". startTime must hold a non-null Number, or the cast throws.
            addProperty(
                AppUtils.unscramble("ts"),
                (System.currentTimeMillis() - (viewModel.getPayViewModel().startTime.getValue() as Number).toLong()).toString()
            )
        }
    }
}
