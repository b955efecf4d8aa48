package app.live.gift2

import android.view.View

/**
 * The click on a locked gift tab's notice banner: hands the notice text to the adapter's
 * [GiftPagerAdapter.onTabSelected] callback.
 */
class GameSession(
    private val adapter: GiftPagerAdapter,
    private val notice: String,
) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onTabSelected(notice)
    }
}
