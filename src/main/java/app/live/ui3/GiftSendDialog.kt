/*
 * Centred, wrap-content dialog that shows a gift confirmation built in Compose from the MicGift
 * and the auto-send flag in its arguments. The content receives a GiftSendConfirmAction and a
 * GiftSendCloseAction bound to this dialog. Both read gift and autoSend back from the dialog and
 * then dismiss it. A show event is reported once the view is created, and touches outside the
 * dialog do not cancel it.
 */
package app.live.ui3

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.base.BaseDialogFragment
import app.events4.EventReporter
import ftp.AppThemeProvider
import com.normetra.app.live.live.data.MicGift

class GiftSendDialog : BaseDialogFragment() {
    /**
     * Read once, on first access; null when there are no arguments or no gift under the key.
     */
    internal val gift by lazy {
        arguments?.let {
            val key = "tmieg_t_cfkia"
            // The typed lookup only exists from API 33 on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(key, MicGift::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<MicGift>(key)
            }
        }
    }
    /**
     * False when the arguments are missing or lack the key.
     */
    internal val autoSend by lazy {
        arguments?.getBoolean("lppo_yoa") ?: false
    }

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getGravity(): Int = Gravity.CENTER

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Width matches the parent and height wraps its content, inside a window that itself wraps
        // its content.
        return ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            setContent {
                AppThemeProvider {
                    // Each gift field is null when the gift is missing.
                    GiftSendDialogContent(
                        logo = gift?.giftIcon,
                        price = gift?.giftDisplayCoins,
                        imageSize = gift?.amount,
                        autoSend = autoSend,
                        onConfirm = GiftSendConfirmAction(this@GiftSendDialog),
                        onClose = GiftSendCloseAction(this@GiftSendDialog),
                    )
                }
            }
        }
    }

    /**
     * Only the content's own actions close the dialog.
     */
    override fun isCanceledOnTouchOutside(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventReporter.reportApplyEvent("show")
    }

    companion object {
        /** Read by its callers (RoomInvitePanel) only to load this class. */
        const val DEFAULT_FLAG = 0
    }
}
