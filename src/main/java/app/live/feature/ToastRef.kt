/*
 * Shows a short toast of one fixed string resource each time it is invoked.
 */
package app.live.feature

import app.upload2.StatusViewUtils
import app.util3.ToastUtils
import com.normetra.app.live.R

internal class ToastRef(private val receiver: MeFragment) : Function0<Unit> {
	override fun invoke() {
		ToastUtils.showShort(
			StatusViewUtils.getString2(R.string.t6s)
		)
	}
}
