/*
 * Shows a centered, non-cancellable dialog with an amount line and a hint line, each with an
 * inline icon drawn in place of a placeholder token. Showing, cancelling and confirming each send
 * a pickup event with the count, name and message. Confirm launches MelraRaActionCoroutine in the
 * scope of a view model tied to this fragment. The dialog closes only through cancel or through
 * the view model's state observer set up in initListeners, so its dismissal rests on that state
 * emitting.
 */
package app.live.dialogs

import android.text.Spannable
import android.text.SpannableString
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.base.BaseDialogFragment
import app.events4.EventReporter
import app.gift.send.MelraRaActionCoroutine
import app.gift.send.MelraRaViewModel
import com.normetra.app.live.R
import app.ui.dpToPxInt
import app.text.span.DrawableSpan
import app.util3.AppResources
import app.util3.StringDecoder
import app.util3.ViewClicks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class InfoDialogFragment : BaseDialogFragment() {
    private var confirmButton: TextView? = null
    private var cancelButton: TextView? = null
    private var amountView: TextView? = null
    private var hintView: TextView? = null


    private val itemName: String? by lazy {
        arguments?.getString(StringDecoder.decode("kidvyi_ele_"), StringDecoder.decode(""))
    }
    private val message: String by lazy {
        arguments?.getString(StringDecoder.decode("mtdepo_ye"), StringDecoder.decode(""))
            ?: StringDecoder.decode("")
    }
    private val itemCount: Int by lazy { arguments?.getInt(StringDecoder.decode("rtoepo_ym")) ?: 0 }
    /**
     * Read once and formatted into the amount text; it is 0 when there are no arguments or the key
     * is missing.
     */
    private val amount: Int by lazy { arguments?.getInt(StringDecoder.decode("meiutn")) ?: 0 }
    /**
     * Assigned in initListeners; while it is null, confirm sends only its event and launches
     * nothing.
     */
    private var viewModel: MelraRaViewModel? = null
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
        return R.layout.p5g
    }

    override fun onViewsBound() {

        ViewClicks.setDebouncedClick(cancelButton) {

            //统计关闭弹窗
            EventReporter.reportPickup(
                StringDecoder.decode("clacen"), itemCount.toString(), itemName.toString(), message
            )
            dismiss()
        }
        ViewClicks.setDebouncedClick(confirmButton) {
            viewModel?.let {
                val name = itemName ?: StringDecoder.decode("")
                // Runs in viewModelScope, so the action survives configuration changes and is
                // cancelled only when the view model is cleared; a null name becomes the decoded
                // default first.
                it.viewModelScope.launch(block = MelraRaActionCoroutine(
                        name, it, null
                    ) as suspend CoroutineScope.() -> Unit)
            }
            // Confirm never dismisses here; closing is left to the state observer.
            EventReporter.reportPickup(
                StringDecoder.decode("crimnfo"), itemCount.toString(), itemName.toString(), message
            )
        }
    }

    override fun initViews() {
        contentView?.apply {
            amountView = findViewById(R.id.j6x)
            hintView = findViewById(R.id.j6v)
            cancelButton = findViewById(R.id.tvCancel)
            confirmButton = findViewById(R.id.jff)

        }
        dialog?.setCancelable(false)
        // The amount and the placeholder token are both formatted into the string, and the token's
        // position is looked up afterwards.
        val content1 =
            AppResources.getString3(R.string.tpn, amount, StringDecoder.decode("[]ionc"))
        val spannable1 = SpannableString(content1)
        AppResources.getDrawable(R.mipmap.m1e)?.apply {
            // The span draws the drawable within these bounds, so they fix the icon at 18 by 15
            // dp.
            setBounds(0, 0, 18.dpToPxInt(), 15.dpToPxInt())
            val span = DrawableSpan(this)
            // the placeholder token is replaced by the icon
            val start = content1.indexOf(StringDecoder.decode("[]ionc"))
            if (start >= 0) {
                // The span covers six characters from the token's start; for example, a token
                // found at index 10 gets the span over 10 until 16.
                val end = start + 6
                // The span is set only if the token fits within the string, so a token at the very
                // end of the string still gets the icon.
                if (end <= spannable1.length) {
                    spannable1.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        // The non-null assertion throws if the layout has no view with this id.
        amountView!!.setText(spannable1)

        // Unlike the amount line, this string takes only the token, and its icon is 16 dp tall.
        val content2 = AppResources.getString3(R.string.tpo, StringDecoder.decode("[]ionc"))
        val spannable2 = SpannableString(content2)
        AppResources.getDrawable(R.mipmap.m1g)?.apply {
            setBounds(0, 0, 18.dpToPxInt(), 16.dpToPxInt())
            val span = DrawableSpan(this)
            val start = content2.indexOf(StringDecoder.decode("[]ionc"))
            if (start >= 0) {
                val end = start + 6
                if (end <= spannable2.length) {
                    spannable2.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        hintView!!.setText(spannable2)
        //统计展示弹窗
        EventReporter.reportPickup(
            StringDecoder.decode("show"), itemCount.toString(), itemName.toString(), message
        )

    }

    override fun initListeners() {

        // Scoped to this fragment, so the instance is kept across configuration changes and
        // cleared when the fragment is finally destroyed.
        viewModel = ViewModelProvider(this).get(
            MelraRaViewModel::class.java
        )

        // Any emitted value dismisses the dialog, whatever it holds; with this fragment as owner,
        // delivery stops once it is destroyed.
        viewModel?.state?.observe(this) {
            dismiss()
        }
    }
}
