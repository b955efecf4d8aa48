package app.ui.actions

/**
 * The reply to the matching banner's cancel request (ShowDialogClickListener): the match is
 * cancelled, so the loading dialog and the banner close.
 */
class TabRegistry(private val banner: BannerHost) : (Any?) -> Unit {
    override fun invoke(reply: Any?) {
        banner.getLoadingDialog()?.dismiss()
        if (banner.isAdded) banner.dismissAllowingStateLoss()
    }
}
