/*
 * Callback that shows one trader order dialog on the home activity for each command in the list; a
 * null list shows nothing.
 */
package app.live.flow

import app.home.HomeActivity
import com.normetra.app.live.lib_commons.model.TraderCmdModel

internal class CommandListConsumer(
    private val tradeService: HomeActivity
) : (List<TraderCmdModel>?) -> Unit {
    override fun invoke(list: List<TraderCmdModel>?) {
        list?.forEach { model ->
            tradeService.showTraderOrderDialog(model)
        }
    }
}
