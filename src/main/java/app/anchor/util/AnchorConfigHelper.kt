/*
 * Holds the current anchor configuration in a process-wide singleton and answers feature questions
 * from it, falling back to 0 or false whenever the config or a nested section is null. It also
 * forwards cloud config lookups to ConfigManager, runs a sync transaction inside a Room
 * transaction, and builds a centered confirm dialog from a layout. showConfirmDialog only fills
 * createConfirmDialog with fixed texts, background and flags. Until setConfig receives data, every
 * reader returns its default.
 */
package app.anchor.util

import android.widget.TextView
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.fragment.app.FragmentActivity
import app.data.UserDbSyncTransaction
import app.live.ui3.DialogActionListener
import app.live.ui3.DismissWithActionListener
import app.storage.ActivityUtils
import app.ui2.ViewHelper
import app.util3.AppResources
import app.util3.DialogFactory
import app.util3.ViewClicks
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.database.ImDatabase
import com.normetra.app.live.lib_commons.model.AnchorConfigData
import androidx.room.withTransaction
import com.normetra.lib.cloudconfig.core.ConfigManager
import com.normetra.lib.images.InflaterProvider
import app.config12.JsonConfig
import app.base.LayoutDirDialog

object AnchorConfigHelper {
    @JvmField
    var config: AnchorConfigData? = null

    /**
     * Replaces the whole config at once; passing null resets every reader to its default.
     */
    fun setConfig(data: AnchorConfigData?) {
        config = data
    }

    /**
     * Builds a fixed prefix, then data in double quotes, then a trailing period.
     */
    fun quoteMessage(data: String): String {
        return "Iarelptea\"ale lm gr" + data + "\"."
    }

    /**
     * Yields 0 when the config, its albumConfig or the count itself is null.
     */
    fun needUploadCount(): Int {
        return config?.albumConfig?.needUploadCount ?: 0
    }

    @JvmStatic
    fun isImListMerge(): Boolean {
        // Any null link in the chain gives false.
        return config?.showUseConfig?.imListMerge ?: false
    }

    /**
     * Runs the transaction body inside a Room transaction on the database's transaction thread.
     * Room's withTransaction reuses the dispatcher of an enclosing transaction, so a nested call
     * made from within the block does not acquire a second transaction thread; the transaction's
     * lifetime is tied to the caller's job.
     */
    @JvmStatic
    suspend fun syncDatabase(db: ImDatabase, transaction: UserDbSyncTransaction): Any? {
        // The value the transaction block returns is passed back unchanged as the result.
        @Suppress("UNCHECKED_CAST")
        return db.withTransaction(transaction as suspend () -> Any?)
    }

    @JvmStatic
    fun fetchConfig(tag: String?, str: String?): JsonConfig {
        return ConfigManager.getConfig(tag, str)
    }

    /** fetchConfig under the other names that callers use. */
    fun section(tag: String?, str: String?): JsonConfig = fetchConfig(tag, str)

    fun getConfig(tag: String?, str: String?): JsonConfig = fetchConfig(tag, str)

    /**
     * Same shape as quoteMessage with a different prefix; a null data is concatenated as the text
     * "null".
     */
    @JvmStatic
    fun quoteTag(data: String?): String {
        return "Mnresptsa\"aie gm ir" + data + "\"."
    }

    fun showConfirmDialog(
        activity: FragmentActivity?,
        title: String?,
        msg: String?,
        ok: ((Any?) -> Unit)?
    ) {
        // Uses fixed cancel and ok strings and a fixed ok background, sets needCoin and
        // isCancelable to true, and passes no cancel listener.
        createConfirmDialog(
            activity,
            title,
            msg,
            R.string.nr9,
            R.string.nxv,
            R.drawable.hre,
            true,
            true,
            null,
            ok
        )
    }

    fun createConfirmDialog(
        activity: FragmentActivity?,
        title: String?,
        msg: String?,
        cancelText: Int,
        okText: Int,
        okBackground: Int,
        needCoin: Boolean, isCancelable: Boolean, onCancelListener: (() -> Unit)?, okClickListener: ((Any?) -> Unit)?
    ): LayoutDirDialog? {
        // Returns before inflating anything, so callers must handle a null dialog.
        if (activity == null || ActivityUtils.isFinishing(activity)) {
            return null
        }
        val inflate = InflaterProvider.from(activity).inflate(R.layout.p57, null)

        val dialog = DialogFactory.createCenteredDialog(
            activity, inflate, false, false, false, false, false, false, 0.0f, 508
        )
        // With isCancelable false, neither a touch outside nor the back key closes the dialog.
        dialog.setCanceledOnTouchOutside(isCancelable)
        dialog.setCancelable(isCancelable)

        val tvCancel = inflate.findViewById<TextView>(R.id.tvCancel)
        val tvOk = inflate.findViewById<TextView>(R.id.tvConfirm)
        val tvTitle = inflate.findViewById<TextView>(R.id.jgy)
        val tvMessage = inflate.findViewById<TextView>(R.id.j6y)
        tvCancel.setText(
            AppResources.getString(cancelText)
        )
        tvOk.setText(
            AppResources.getString(okText)
        )
        tvOk.background =
            AppResources.getDrawable(okBackground)
        tvTitle.text = title
        // A blank message such as "  " hides the view instead of leaving an empty line.
        if (msg == null || msg.isBlank()) {
            ViewHelper.gone(tvMessage)
        } else {
            tvMessage.text = msg
            ViewHelper.visible(tvMessage)
        }
        ViewClicks.setOnClick(tvCancel, DismissWithActionListener(dialog, onCancelListener))
        ViewClicks.setOnClick(tvOk, DialogActionListener(okClickListener!!, dialog, needCoin))
        // The finishing state is checked again right before showing, but the dialog is returned
        // either way, so a caller may receive one that was never shown.
        if (!ActivityUtils.isFinishing(activity)) {
            dialog.show()
        }
        return dialog
    }

    /**
     * Shows item [index] of [items] inside the saved state kept under [key]; the Compose
     * compiler skips it when none of the four arguments changed.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun LazyListItem(
        items: LazyLayoutItemProvider,
        holder: Any?,
        index: Int,
        key: Any,
    ) {
        (holder as SaveableStateHolder).SaveableStateProvider(key) {
            items.Item(index, key)
        }
    }

}
