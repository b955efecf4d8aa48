package app.feed

import androidx.fragment.app.FragmentActivity
import app.events4.EventReporter
import app.util3.AppResources
import app.util3.ClipboardUtil
import app.util3.TextCodec
import app.util3.ToastUtils
import com.normetra.app.live.R

/**
 * Copies the text first, then shows the toast, then reports the click; the toast text is a fixed
 * string resource, not the copied text.
 */
class CopyAndToastHandler(private val activity: FragmentActivity, private val text: String) : () -> Unit {

    override fun invoke() {
        ClipboardUtil.copyToClipboard(activity, text)
        ToastUtils.showShort(AppResources.getAppString(R.string.scf))
        EventReporter.reportInteraction(TextCodec.decode("clcki"), AppResources.getAppString(R.string.tx2))
    }
}
