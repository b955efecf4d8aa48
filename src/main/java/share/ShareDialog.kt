package share

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.util3.ClipboardUtil
import app.util3.ToastUtils
import com.normetra.app.live.R

/**
 * The web page's share call: a dialog that hands the link to the system's share sheet or copies it.
 */
object ShareDialog {
    /** Shows the two choices; share sends the content that content builds, copy runs copy. */
    @JvmStatic
    fun show(activity: Activity, content: () -> Intent, copy: () -> Unit) {
        val choices = arrayOf(activity.getString(R.string.share), activity.getString(R.string.copy_link))
        AlertDialog.Builder(activity)
            .setItems(choices) { dialog, which ->
                dialog.dismiss()
                if (which == 0) {
                    activity.startActivity(Intent.createChooser(content(), choices[0]))
                } else {
                    copy()
                }
            }
            .show()
    }

    /** The send intent of url as text of type mime (plain text when the page gives none). */
    @JvmStatic
    fun buildContent(mime: String?, url: String?): Intent =
        Intent(Intent.ACTION_SEND)
            .setType(if (mime.isNullOrEmpty()) "text/plain" else mime)
            .putExtra(Intent.EXTRA_TEXT, url.orEmpty())

    /** Copies url to the clipboard and says so. */
    @JvmStatic
    fun copyLink(activity: Activity, url: String?) {
        ClipboardUtil.copyToClipboard(activity, url.orEmpty())
        ToastUtils.showShort(activity.getString(R.string.link_copied))
    }
}
