package app.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * Dialog base with a fixed hook order: getLayoutResId() is inflated into contentView, then initViews,
 * onViewsBound, initData, initListeners, onSetup and onViewReady run in onViewCreated. The window
 * takes the size, gravity and dim that the subclass gives when the dialog starts.
 */
abstract class BaseDialogFragment : DialogFragment() {
    /** A field, as the Java subclasses read it (this.contentView). */
    @JvmField
    var contentView: View? = null

    val dialogInstance: Dialog?
        get() = dialog

    /** Runs once each time the dialog is dismissed; subclasses set it, null runs nothing. */
    @JvmField
    var dismissCallback: (() -> Unit)? = null

    /** 0 when the subclass builds its own view in onCreateView. */
    open fun getLayoutResId(): Int = 0

    open fun getWindowWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getWindowHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getGravity(): Int = Gravity.CENTER

    /** The dim behind the window; by default the one its theme gives. */
    open fun getDimAmount(): Float = dialog?.window?.attributes?.dimAmount ?: 0f

    open fun isCanceledOnTouchOutside(): Boolean = true

    open fun initViews() {}

    open fun onViewsBound() {}

    open fun initData() {}

    open fun initListeners() {}

    open fun onSetup() {}

    open fun onViewReady() {}

    fun <T : View> findViewById(id: Int): T = requireView().findViewById<T>(id)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = getLayoutResId()
        contentView = if (layout != 0) inflater.inflate(layout, container, false) else null
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView = view
        initViews()
        onViewsBound()
        initData()
        initListeners()
        onSetup()
        onViewReady()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside())
        val window = dialog.window ?: return
        window.setLayout(getWindowWidth(), getWindowHeight())
        window.setGravity(getGravity())
        window.setDimAmount(getDimAmount())
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        contentView = null
    }
}
