/*
 * Shows a centered dialog, sized to its content, for one MicGift, drawn with Compose under
 * AppThemeProvider. The gift and a sender name are read lazily from the fragment arguments. Two
 * joint services are built through ChatUtils only the first time they are accessed.
 */
package app.live.ui3

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import app.base.BaseDialogFragment
import app.chat.compose.ChatUtils
import gift2.GiftDialogs
import pay4.PayService
import ftp.AppThemeProvider
import app.util3.AppUtils
import com.normetra.app.live.live.data.MicGift

class GiftDetailFragment : BaseDialogFragment() {

    /**
     * Returns null when there are no arguments. LazyThreadSafetyMode.NONE skips locking, so read
     * this from one thread.
     */
    val gift: MicGift? by lazy(LazyThreadSafetyMode.NONE) {
        getArguments()?.let {
            // The typed getParcelable overload exists only from API 33. Older versions use the
            // untyped call with a reified type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(AppUtils.unscramble("tmieg_t_cfkia"), MicGift::class.java)
            } else {
                it.getParcelable<MicGift>(AppUtils.unscramble("tmieg_t_cfkia"))
            }
        }
    }

    private val senderName: String? by lazy(LazyThreadSafetyMode.NONE) {
        // The value is null when there are no arguments or the key is missing.
        getArguments()?.getString(AppUtils.unscramble("arnuoh_dci"))
    }

    /**
     * Both services use the default synchronized lazy and are created on first access.
     */
    private val apiService by lazy { ChatUtils.getJointService(GiftDialogs::class.java) }
    private val walletService by lazy { ChatUtils.getJointService(PayService::class.java) }

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun isCanceledOnTouchOutside(): Boolean = false

    override fun getGravity(): Int = Gravity.CENTER

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        // The content fills the width of the wrap-content window.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Builds GiftDialogContent for this fragment and invokes it directly with the current
        // composer.
        setContent { AppThemeProvider { GiftDialogContent(this@GiftDetailFragment).invoke(currentComposer, 0) } }
    }

    /**
     * This override adds nothing beyond the base call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
