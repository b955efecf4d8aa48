package app.ui.actions

import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.base.BaseDialogFragment
import app.gift.send.RefreshViewModel
import app.pay.PayPageLauncher
import com.normetra.app.live.R

/**
 * The PK panel's matching banner: while a PK match is being sought it shows the countdown
 * (RefreshViewModel.messageLive), a button that cancels the match (ShowDialogClickListener, through
 * the room's shared RefreshViewModel) and one that closes the banner (DismissAnalyticsClickListener).
 */
class BannerHost : BaseDialogFragment() {

    /** The room's RefreshViewModel, shared with the PK presenters of the same activity. */
    @JvmField
    val stateFlow: Lazy<RefreshViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[RefreshViewModel::class.java]
    }

    private val loadingLazy: Lazy<Dialog> = lazy(LazyThreadSafetyMode.NONE) {
        PayPageLauncher.createLoadingDialog(requireContext())
    }

    /** The loading dialog while the cancel request runs; null once the banner has left its activity. */
    fun getLoadingDialog(): Dialog? = if (isAdded) loadingLazy.value else null

    override fun getLayoutResId(): Int = R.layout.pk_match_banner

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun onViewsBound() {
        val view = contentView ?: return
        val countdown = view.findViewById<TextView>(R.id.pk_match_banner_countdown)
        stateFlow.value.messageLive.observeNonNull(this) { countdown.text = it }
        val cancel = view.findViewById<TextView>(R.id.pk_match_banner_cancel)
        cancel.setOnClickListener(ShowDialogClickListener(cancel, this))
        val close = view.findViewById<TextView>(R.id.pk_match_banner_close)
        close.setOnClickListener(DismissAnalyticsClickListener(close, this))
    }

    override fun onDestroy() {
        if (loadingLazy.isInitialized()) loadingLazy.value.dismiss()
        super.onDestroy()
    }
}
