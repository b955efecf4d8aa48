/*
 * Returns the status bar height for the view's context as a Float, read again on each call.
 */
package notification

import app.imageload.AppUtils
import com.normetra.app.live.internal.widget.NotificationInnerView

/**
 * 状态栏高度提供器
 */
class DpProvider(
    private val view: NotificationInnerView
) : () -> Float {
    override fun invoke(): Float {
        return with(AppUtils) { view.context.getStatusBarHeight() }.toFloat()
    }
}
