/*
 * Wraps a ComposeContentFragment as a callback with no arguments that dismisses it, even after its
 * state was saved.
 */
package app.live.ui3

/**
 * 类名：DismissAction
 * 描述：关闭弹窗
 */
class DismissAction(
    private val fragment: ComposeContentFragment
) : () -> Unit {
    override fun invoke() {
        fragment.dismissAllowingStateLoss()
    }
}
