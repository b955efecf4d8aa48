/*
 * A centered, dimmed dialog with a confirm and a cancel action. initViews finds the views and gets
 * the TimerViewModel from the activity's ViewModelProvider, and onViewsBound then wires the two
 * clicks. Cancel only dismisses the dialog. Confirm builds a request from ApiService.submit using
 * the message argument, routes errors to SubmitErrorHandler and launches it in the view model's
 * scope. When data arrives, it shows a toast and closes.
 */
package app.live.gamelist

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.base.BaseDialogFragment
import app.live.dispatch.toStateHolder
import app.gift.send.SubmitErrorHandler
import app.gift.send.TimerViewModel
import app.ui2.DialogHelper
import app.util3.AppUtils
import app.util3.ToastUtils
import app.util3.setDebouncedClick
import com.normetra.app.live.R
import kotlinx.coroutines.CoroutineStart

class CenterDialogFragment : BaseDialogFragment() {
    override fun getLayoutResId() = R.layout.p5j

    private var confirmText: TextView? = null
    private var cancelText: TextView? = null
    /**
     * Set only in initViews. Because it comes from the activity's ViewModelProvider, other
     * fragments of the same activity get this same instance. Reading it before initViews has run
     * throws.
     */
    private lateinit var viewModel: TimerViewModel
    /**
     * Read once, on first access. It becomes an empty string when there are no arguments or no
     * value under the key.
     */
    private val messageArg by lazy {
        arguments?.getString(AppUtils.unscramble("kidvyi_ele_")) ?: ""
    }
    private var divider: View? = null

    override fun onViewReady() {
    }

    override fun getWindowWidth() = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun getWindowHeight() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getDimAmount() = 0.7f
    override fun getGravity() = Gravity.CENTER

    override fun initViews() {
        // The view model is scoped to the activity, so its viewModelScope is not tied to this
        // dialog's own lifecycle.
        viewModel = ViewModelProvider(requireActivity())[TimerViewModel::class.java]
        contentView?.apply {
            confirmText = findViewById(R.id.ivb)
            cancelText = findViewById(R.id.ivd)
            val titleText = findViewById<TextView>(R.id.ivh)
            val contentText = findViewById<TextView>(R.id.ivf)
            val tipText = findViewById<TextView>(R.id.ivg)
            val packageImage = findViewById<ImageView>(R.id.iph)
            divider = findViewById(R.id.ipi)
        }
    }

    override fun onViewsBound() {
        cancelText?.setDebouncedClick {
            dismiss()
        }
        confirmText?.setDebouncedClick {
            // Submits the request in the view model's scope; on success shows a toast and closes.
            val request = toStateHolder(
                ApiService.getInstance().submit(messageArg, AppUtils.unscramble("s_pniurwe"))
            )
            request.error.observe(null, SubmitErrorHandler)
            // The scope belongs to the activity-scoped view model, so the launch is not bound to
            // this dialog's views.
            request.launch(viewModel.viewModelScope, CoroutineStart.DEFAULT)
            request.data.observe(this) {
                ToastUtils.showShortRes(R.string.nwi)
                dismiss()
            }
            DialogHelper.notifyDismissed(request)
        }
    }
}
