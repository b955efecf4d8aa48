/*
 * Forwards a close click to the view's inCloseClick callback, and does nothing when that callback
 * is null.
 */
package notification

import android.view.View
import com.normetra.app.live.internal.widget.SignInEnterView

/**
 * 关闭按钮点击回调
 */
class SignInCloseHandler(
    private val view: SignInEnterView
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        view.inCloseClick?.invoke()
    }
}
