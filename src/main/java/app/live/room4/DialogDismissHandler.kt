package app.live.room4

/**
 * CoverUploadHolder's keyboard watcher (ActiveStateObserver's callback): when the keyboard closes,
 * the title edit dialog that ShowTitleDialogAction opened is dismissed with it.
 */
class DialogDismissHandler(private val owner: CoverUploadHolder) : (Boolean) -> Unit {
    override fun invoke(keyboardVisible: Boolean) {
        if (!keyboardVisible) {
            owner.loadingDialog?.dismiss()
        }
    }
}
