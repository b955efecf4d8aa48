/*
 * Shows a centered, wrap-content confirmation dialog that neither an outside touch nor the back
 * key can dismiss, and that reads an item name, message and count lazily from its arguments.
 * Showing, cancelling and confirming each send a cloud event carrying the count, name and message.
 * Cancel then dismisses, while confirm launches MelraRaActionJob on the main dispatcher in the
 * fragment's lifecycle scope. onViewsBound depends on the button fields that initViews looks up.
 */
package app.live.dialogs

import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import app.base.BaseDialogFragment
import app.events4.EventReporter
import app.live.dialogs.MelraRaActionJob
import com.normetra.app.live.R
import app.util3.StringDecoder
import app.util3.ViewClicks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConfirmDialogFragment : BaseDialogFragment() {
    private var confirmButton: TextView? = null
    private var cancelButton: TextView? = null


    /**
     * Read on first access, so the arguments must be set by then; with no arguments it stays null,
     * and toString then reports the text null.
     */
    val itemName: String? by lazy {
        arguments?.getString(StringDecoder.decode("kidvyi_ele_"), StringDecoder.decode(""))
    }
    private val message: String by lazy {
        arguments?.getString(StringDecoder.decode("mtdepo_ye"), StringDecoder.decode(""))
            ?: StringDecoder.decode("")
    }
    /**
     * Falls back to 0 when there are no arguments, and Bundle.getInt also returns 0 for a missing
     * key.
     */
    private val itemCount: Int by lazy { arguments?.getInt(StringDecoder.decode("rtoepo_ym")) ?: 0 }

    override fun isCanceledOnTouchOutside(): Boolean {
        //不可点击外部取消
        return false;
    }

    override fun getWindowWidth(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun getWindowHeight(): Int {

        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun getDimAmount(): Float {
        return 0.6f
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getLayoutResId(): Int {
        return R.layout.p7t
    }

    override fun onViewsBound() {

        ViewClicks.setDebouncedClick(cancelButton) {
            //统计关闭弹窗
            EventReporter.reportCloudEvent(
                StringDecoder.decode("clacen"), itemCount.toString(), itemName.toString(), message
            )
            dismiss()
        }
        ViewClicks.setDebouncedClick(confirmButton) {
            EventReporter.reportCloudEvent(
                StringDecoder.decode("crimnfo"), itemCount.toString(), itemName.toString(), message
            )
            // The job gets this fragment and runs in the lifecycle scope, so it is cancelled once
            // the fragment's lifecycle is destroyed; unlike cancel, this path does not call
            // dismiss itself.
            lifecycle.coroutineScope.launch(Dispatchers.Main, block = MelraRaActionJob(this@ConfirmDialogFragment, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    override fun initViews() {
        contentView?.apply {
            confirmButton = findViewById(R.id.tvConfirm)
            cancelButton = findViewById(R.id.tvCancel)
        }
        // Also blocks cancelling with the back key, which goes with isCanceledOnTouchOutside
        // returning false.
        dialog?.setCancelable(false)

        //统计展示弹窗
        EventReporter.reportCloudEvent(
            StringDecoder.decode("show"), itemCount.toString(), itemName.toString(), message
        )

    }
}
