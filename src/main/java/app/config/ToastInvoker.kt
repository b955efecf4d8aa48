package app.config

import android.content.Context
import app.util3.ToastUtils
import com.normetra.app.live.R

/**
 * Shows [message] as a toast; when it is null or empty, shows the `R.string.nvu` text
 * formatted with the two values instead.
 */
class ToastInvoker(private val context: Context) : (Long, Long, String?) -> Unit {
    override fun invoke(low: Long, high: Long, message: String?) {
        // Both null and empty fall back to the formatted resource; a message of only spaces is
        // still shown as it is.
        val text = message.takeIf { !it.isNullOrEmpty() }
            ?: context.getString(
                R.string.nvu,
                low.toString(),
                high.toString()
            )
        ToastUtils.showShort(text)
    }
}
