/*
 * Binds a queued RankPopup to the controller's rank view, returning without binding if that view
 * is not a GameRankFloatAnimView.
 */
package app.live.gift2

import app.live.model4.RankPopup
import com.normetra.app.live.live.view.GameRankFloatAnimView

class GameRankBinder(
    private val controller: FloatAnimController,
    private val data: Any
) : () -> Unit {
    override fun invoke() {
        val view = controller.gameRankView as? GameRankFloatAnimView ?: return
        view.setData(data as RankPopup)
    }
}
