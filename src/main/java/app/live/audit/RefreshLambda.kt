package app.live.audit

/** The tick of DetailResponse's idle ticker (ScrollIdleListener): reloads the theme's rooms. */
class RefreshLambda(private val fragment: DetailResponse) : () -> Unit {
    override fun invoke() {
        fragment.loadRooms()
    }
}
