/*
 * Click action that shows a short toast only when the captured flag is false; a true flag does
 * nothing.
 */
package app.live.gamepanel

import app.util3.ToastUtils
import com.normetra.app.live.R

internal class HiddenToastAction(private val shown: Boolean) : () -> Unit {
  override fun invoke() {
    if (!shown) {
      ToastUtils.showShortRes(R.string.tzh)
    }
  }
}
