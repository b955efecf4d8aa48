/*
 * Callback that forwards each invocation to the holder's retryAction.
 */
package app.live.audit

class ForwardInvokeAction(private val owner: BannerHolder) : () -> Unit {
    override fun invoke() {
        owner.retryAction.invoke()
    }
}
