/*
 * Shows a bottom dialog whose tappable views report results or a cancel through a ResultCallback,
 * and turns a content URI into a LocalMedia. The dialog's listeners share one BooleanRef: a
 * confirming click sets it before dismissing, so the dismiss listener only calls onCancel when
 * nothing set it. queryLocalMedia grants read access on the URI to the app's own package, then
 * fills a LocalMedia from the first fully readable row of a five-column query.
 */
package app.dialog6

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.normetra.app.live.R
import com.normetra.app.live.internal.dialog.DialogClickListener2
import com.normetra.lib.images.InflaterProvider
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.entity.LocalMedia
import app.storage.ActivityUtils
import app.util3.AppUtils
import app.util3.DialogFactory
import app.util3.Logger2
import kotlin.jvm.internal.Ref

object MediaUtils {
    @JvmStatic
    fun showDialog(activity: Activity, cancelable: Boolean, callback: ResultCallback) {
        val layoutView = InflaterProvider.get(activity).inflate(R.layout.p75, null)
        val dialog = DialogFactory.createBottomDialog(activity, layoutView, cancelable, 0, false, false, 56)
        // Starts false and is shared by the click listeners and the dismiss listener.
        val confirmed = Ref.BooleanRef()
        layoutView.findViewById<TextView>(R.id.j20).setOnClickListener(
            DialogClickListener2(confirmed, 1, callback, dialog)
        )
        layoutView.findViewById<TextView>(R.id.j7h).setOnClickListener(
            ConfirmClickListener(confirmed, callback, dialog)
        )
        dialog.setOnDismissListener(CancelOnDismissListener(confirmed, callback))
        // The same cancelable value also decides whether a touch outside closes the dialog.
        dialog.setCanceledOnTouchOutside(cancelable)
        // If the activity is invalid, the dialog is never shown, so none of its listeners can run.
        if (!ActivityUtils.isInvalid(activity)) {
            dialog.show()
        }
    }

    @JvmStatic
    fun queryLocalMedia(activity: PictureSelectorActivity, uri: Uri?): LocalMedia? {
        if (uri == null) {
            return null
        }
        // A failed grant is only logged, and the query is still attempted.
        runCatching {
            activity.grantUriPermission(activity.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }.onFailure {
            Logger2.instance.e(AppUtils.unscramble("KneireltHpol"), AppUtils.unscramble("gdfrirtIeooepneosVmr rsnoiei "))
        }
        // Rows are read below by position in this array, so indices 0 to 4 must keep this order.
        val columns = arrayOf(
            AppUtils.unscramble("_dtaa"),
            AppUtils.unscramble("mtmepi_ye"),
            AppUtils.unscramble("_szei"),
            AppUtils.unscramble("withd"),
            AppUtils.unscramble("hteghi")
        )
        val contentResolver = activity.contentResolver
        return try {
            val cursor = contentResolver.query(uri, columns, null, null, null)
            // A null cursor makes the whole result null; use closes the cursor on every path.
            cursor?.use {
                // The first row that can be read completely fills the result; unreadable rows are logged and skipped.
                while (it.moveToNext()) {
                    try {
                        // getColumnIndexOrThrow throws for a missing column, which skips the row.
                        val firstString = it.getString(it.getColumnIndexOrThrow(columns[0]))
                        val secondString = it.getString(it.getColumnIndexOrThrow(columns[1]))
                        val longValue = it.getLong(it.getColumnIndexOrThrow(columns[2]))
                        val width = it.getInt(it.getColumnIndexOrThrow(columns[3]))
                        val height = it.getInt(it.getColumnIndexOrThrow(columns[4]))
                        return@use LocalMedia().apply {
                            // The path is the URI itself, while the real path comes from column 0.
                            setPath(uri.toString())
                            setRealPath(firstString)
                            setMimeType(secondString)
                            setSize(longValue)
                            setWidth(width)
                            setHeight(height)
                        }
                    } catch (e: Exception) {
                        Logger2.instance.e(AppUtils.unscramble("xolgs-h"), e.toString())
                    }
                }
                // Reached when the cursor has no rows or when every row failed to read.
                return@use null
            }
        } catch (e: Exception) {
            Logger2.instance.e(AppUtils.unscramble("xolgs-h"), e.toString())
            null
        }
    }
}
