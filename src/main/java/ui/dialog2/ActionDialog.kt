/*
 * Builds and shows a bottom dialog with five text actions. Each action, after a 50 ms click
 * debounce, calls one DialogCallback method and then dismisses the dialog. show is a thin entry
 * for activities that forwards to create. create inflates the layout, wires each TextView,
 * registers a CancelListener for cancels, applies the three visibility flags, and shows the dialog
 * before returning it.
 */
package ui.dialog2

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.storage.UiUtils
import app.util3.DialogFactory
import app.util3.setClickDebounce
import com.normetra.app.live.R
import com.normetra.lib.images.InflaterProvider

/**
 * 动作对话框窗口
 *
 */
object ActionDialog {

    /**
     * 显示一个对话框
     *
     * @param showFirst 第一个动作
     * @param showFifth 第五个动作
     * @param showThird 第三个动作
     */
    @JvmStatic
    fun show(
        fragment: FragmentActivity,
        callback: DialogCallback,
        showFirst: Boolean = false,
        showFifth: Boolean = false,
        showThird: Boolean = true,
    ) {
        // show defaults showThird to true while create defaults it to false, so callers going
        // through show get the third action unless they pass false.
        create(
            fragment,
            callback,
            showFirst = showFirst,
            showFifth = showFifth,
            showThird = showThird
        )
    }

    /**
     * 创建
     */
    fun create(
        context: Context,
        callback: DialogCallback,
        showFirst: Boolean = false,
        showFifth: Boolean = false,
        showThird: Boolean = false,
    ): Dialog {
        val view =
            InflaterProvider.from(context).inflate(R.layout.p4y, null)
        val dialog = DialogFactory.createBottomDialog(
            context,
            view,
            true, 0, false, false, 56
        )
        val tvFirst = view.findViewById<TextView>(R.id.jmf)
        val tvSecond = view.findViewById<TextView>(R.id.jip)
        val tvThird = view.findViewById<TextView>(R.id.jcm)
        val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
        val tvFifth = view.findViewById<TextView>(R.id.jge)

        // The callback runs before dismiss, so it still sees the dialog showing. The second and
        // third actions also pass the dialog instance to their callbacks.
        tvFirst.setClickDebounce(50L) {
            callback.onConfirmed()
            dialog.dismiss()
        }
        tvSecond.setClickDebounce(50L) {
            callback.onShown(dialog)
            dialog.dismiss()
        }
        tvThird.setClickDebounce(50L) {
            callback.onDismissed(dialog)
            dialog.dismiss()
        }
        tvCancel.setClickDebounce(50L) {
            callback.onCancel()
            dialog.dismiss()
        }

        tvFifth.setClickDebounce(50L) {
            callback.onNegative()
            dialog.dismiss()
        }

        dialog.setOnCancelListener(CancelListener(callback,dialog))

        // Only the first, third and fifth actions are toggled here. The second and cancel views
        // keep whatever visibility the layout gives them.
        UiUtils.setVisibleIfTrue(tvFifth, showFifth)
        UiUtils.setVisibleIfTrue(tvFirst, showFirst)
        UiUtils.setVisibleIfTrue(tvThird, showThird)
        dialog.show()

        return dialog
    }

}
