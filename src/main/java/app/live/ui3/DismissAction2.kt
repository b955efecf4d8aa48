/*
 * Closes the gift detail dialog, allowing state loss, when invoked.
 */
package app.live.ui3

/** 以 dismissAllowingStateLoss 关闭弹窗。 */
class DismissAction2(
    val fragment: GiftDetailFragment,
    ) : Function0<Unit> {
    override fun invoke() { fragment.dismissAllowingStateLoss() }
}
