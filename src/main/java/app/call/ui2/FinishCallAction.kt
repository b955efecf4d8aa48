/*
 * Set as the view model's onFinish; with an attached activity it posts a finishing event and then
 * finishes that activity.
 */
package app.call.ui2

import app.util3.AppUtils
import app.util3.Logger2

class FinishCallAction(val fragment: CallFragment) : () -> Unit {
  override fun invoke() {
    Logger2.i(fragment.logTag13, AppUtils.unscramble("pfh libd case eomgisn"))
    fragment.activity?.let {
      fragment.post(
        AppUtils.unscramble("user"),
        AppUtils.unscramble("piaiFenhgs"),
        true
      )
      it.finish()
    }
  }
}
