/*
 * Shows a centered dialog about the user's withdraw limit when tapped, and does nothing if the
 * context is invalid. The limit, or 0 when the fragment has no user info, is formatted into the
 * message. The confirm button closes the dialog through a delayed-dismiss listener.
 */
package app.live.feature

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.storage.ActivityUtils
import app.upload2.StatusViewUtils
import com.normetra.app.live.R
import com.normetra.app.live.internal.dialog.DelayedDismissClickListener
import com.normetra.lib.images.InflaterProvider
import app.util3.DialogFactory

internal class WithdrawLimitDialogClick(
	private val fragment: MeFragment,
) : Function1<View, Unit> {
	override fun invoke(view: View) {
		val activity = fragment.context
		if (ActivityUtils.isActivityInvalid(activity)) return
		val context = fragment.requireContext()
		val withdrawLimit = fragment.userInfo?.withdrawLimit ?: 0
		// The same limit fills both format arguments, so a limit of 500 is passed as "500" twice.
		val formatArgs = arrayOf<Any>(withdrawLimit.toString(), withdrawLimit.toString())
		val view1 = InflaterProvider.from(context).inflate(R.layout.p7p, null, false)
		val ivClose = view1.findViewById<ConstraintLayout>(R.id.k92)
		val tvSubTitle = view1.findViewById<TextView>(R.id.j56)
		val tvMsg = view1.findViewById<TextView>(R.id.khi)
		val tvCancel = view1.findViewById<TextView>(R.id.j53)
		val tvConfirm = view1.findViewById<TextView>(R.id.j57)
		val centeredDialog = DialogFactory.createCenteredDialog(context, view1, false, false, false, false, false, false, 0f, 508)
		tvMsg.text = StatusViewUtils.getFormattedString(R.string.n1i, *formatArgs)
		tvConfirm.setOnClickListener(DelayedDismissClickListener(tvConfirm, centeredDialog))
		centeredDialog.show()
	}
}
