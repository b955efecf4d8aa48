package app.live.audit

/**
 * The lock actions of a wall page's header: [dismissAction] runs when the lock icon is clicked
 * (ClickForwardAction), [retryAction] when the recharge-to-unlock mask is clicked
 * (ForwardInvokeAction). Both are read at call time, so the page may set them again.
 */
class BannerHolder(var dismissAction: () -> Unit, var retryAction: () -> Unit)
