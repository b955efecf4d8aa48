/*
 * Boolean result callback. On true it shows a short toast and dismisses the FriendResponse owner.
 * False does nothing.
 */
package app.live.ui3

import app.util3.ToastUtils
import com.normetra.app.live.R

class DismissOnSuccess(
        private val owner: FriendResponse
) : (Boolean) -> Unit  {
    override fun invoke(succ: Boolean) {
        if (succ) {
            ToastUtils.showShortRes(R.string.nwi)
            owner.dismiss()
        }
    }
}
