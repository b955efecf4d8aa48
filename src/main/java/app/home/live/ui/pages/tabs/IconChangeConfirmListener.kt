package app.home.live.ui.pages.tabs

/** The confirm action of the launcher-icon change dialog: applies the picked icon. */
class IconChangeConfirmListener(private val activity: AppIconActivity) : () -> Unit {
    override fun invoke() {
        AppIconActivity.applyChange(activity)
    }
}
