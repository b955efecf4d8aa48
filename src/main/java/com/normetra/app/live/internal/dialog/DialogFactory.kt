/*
 * Builds three dialogs from inflated layouts: an option dialog, a task dialog with cancel and
 * confirm choices, and a coin dialog. In the task dialog, one BooleanRef is shared by the choice
 * listeners and by DialogDismissHandler. A click sets it before dismiss, and a dismiss while it is
 * still false reaches the callback as onCanceled. The expanded flag picks the layout and decides
 * which extra views are changed or wired.
 */
package com.normetra.app.live.internal.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.base.LayoutDirDialog
import com.normetra.app.live.lib_commons.jsb.CommonWebActivity
import app.support.CommonHelpers
import app.ui2.ViewHelper
import app.upload2.StatusViewUtils
import app.util3.DialogFactory as DialogBuilder
import app.util3.ViewClicks
import com.normetra.app.live.R
import com.normetra.lib.images.InflaterProvider
import kotlin.jvm.internal.Ref

object DialogFactory {
    /**
     * Inflates the expanded or compact layout. Either way, the jbi view gets DialogDismissClickListener
     * with code 1.
     */
    fun createOptionDialog(
        context: Context,
        expanded: Boolean,
    ): LayoutDirDialog {
        val i = if (expanded) R.layout.p5v else R.layout.p5y
        val view = InflaterProvider.from(context).inflate(i, null)
        val launchPhotoModifier = DialogBuilder.createCenteredDialog(context, view, false, false, false, false, false, false, 0f, 508)
        view.findViewById<View>(R.id.jbi).setOnClickListener(DialogDismissClickListener(launchPhotoModifier, 1))
        return launchPhotoModifier
    }

    fun createTaskDialog(
        source: String,
        context: Context,
        expanded: Boolean,
        callback: DialogResultCallback,
    ): Dialog {
        val i = if (expanded) R.layout.p5x else R.layout.p5s
        val view = InflaterProvider.from(context).inflate(i, null)
        val dialog = DialogBuilder.createBottomDialog(context, view, true, 0, false, false, 56)
        val cancelView = view.findViewById<View>(R.id.jmn)
        val tvDes = view.findViewById<TextView>(R.id.tvDes)
        // Only the expanded layout gets the formatted description text, built with the arguments
        // 15 and 30.
        if (expanded) {
            tvDes.text = StatusViewUtils.getFormattedString(R.string.sd_, 15, 30)
        }
        // In the expanded layout, interviewees and CommonWebActivity hosts get no cancel button.
        if (expanded && (CommonHelpers.isInterviewee() || context is CommonWebActivity)) {
            cancelView.visibility = View.GONE
        }
        // For source "from_web_jsb", the expanded layout also hides the description and, when
        // present, the j4k view.
        if (expanded && source == "from_web_jsb") {
            ViewHelper.hide(tvDes)
            view.findViewById<View?>(R.id.j4k)?.let { ViewHelper.hide(it) }
        }
        // One flag shared by the jmn and jmu click listeners and the dismiss handler registered
        // below.
        val clicked = Ref.BooleanRef()
        // The jmn view passes 1 to the callback in the expanded layout and 0 in the compact one.
        cancelView.setOnClickListener(ChoiceClickListener(clicked, callback, dialog, expanded))
        // Only the expanded layout wires a jmu view, and it uses the same clicked flag.
        if (expanded) {
            view.findViewById<View>(R.id.jmu).setOnClickListener(
                ConfirmDismissClickListener(
                    clicked,
                    callback,
                    dialog,
                ),
            )
        }
        // The optional kyw view does not set the clicked flag, so its dismiss is reported as a
        // cancel. It stays unclickable for 600 ms after a tap.
        val closeView = view.findViewById<View?>(R.id.kyw)
        if (closeView != null) {
            closeView.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        closeView.isClickable = false
                        dialog.dismiss()
                        closeView.postDelayed(ClickReenableRunnable(closeView), 600L)
                    }
                },
            )
        }
        // Any dismiss, including one from back or from kyw, goes through this handler with type 0.
        dialog.setOnDismissListener(DialogDismissHandler(0, clicked, callback))
        return dialog
    }

    fun createCoinDialog(
        context: Context,
        amount: Long,
        desc: String,
        onClick: () -> Unit,
    ): LayoutDirDialog {
        val view = InflaterProvider.from(context).inflate(R.layout.p4a, null)
        view.findViewById<TextView>(R.id.jpd).text = amount.toString()
        val tvDesc = view.findViewById<TextView>(R.id.jpb)
        val image = view.findViewById<ImageView>(R.id.kgq)
        // Amounts below 75 use n3x and larger ones use n3v. For example, 74 gives n3x and 75 gives
        // n3v.
        if (amount < 75L) {
            image.setImageResource(R.mipmap.n3x)
        } else {
            image.setImageResource(R.mipmap.n3v)
        }
        tvDesc.text = desc
        val launchPhotoModifier = DialogBuilder.createCenteredDialog(context, view, false, false, false, false, false, false, 0f, 508)
        // jk3 uses a debounced click that runs onClick before dismissing. i68 gets
        // DismissClickListenerA with code 1.
        ViewClicks.setDebouncedClick(
            view.findViewById(R.id.jk3),
            DismissDialogLambda2(
                launchPhotoModifier,
                onClick,
            ),
        )
        view.findViewById<View>(R.id.i68).setOnClickListener(
            DismissClickListenerA(launchPhotoModifier, 1),
        )
        return launchPhotoModifier
    }
}
