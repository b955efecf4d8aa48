/*
 * Handles the equip click. It sends a wear request for the selected item under the fragment's bag
 * type and wires handlers for success and error. It starts the request in the view model's scope
 * and shows a dialog bound to the request holder.
 */
package app.live.bag

import android.view.View
import androidx.lifecycle.viewModelScope
import app.live.api2.LiveApi
import app.live.dispatch.toStateHolder
import app.ui2.DialogHelper
import app.util3.AppUtils
import bag.BagDetailLabelLambda
import bag.MarkWornItemsLambda
import kotlinx.coroutines.CoroutineStart

internal class ItemRequestAction(private val fragment: BagItemFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Nothing happens while the fragment has no activity.
        this.fragment.activity?.apply {
            val viewModel = this@ItemRequestAction.fragment.viewModel
            val type = this@ItemRequestAction.fragment.bagType ?: AppUtils.unscramble("")
            val itemId = viewModel.selectedItem.getValue()?.itemId ?: AppUtils.unscramble("")
            val flowStateHolder = toStateHolder(LiveApi.service.wearItem(type, itemId, null))
            val successHandler = MarkWornItemsLambda(viewModel)
            // Each stream gets two handlers. The pair with a null owner is registered before
            // launch. The pair owned by the fragment is added after launch and disables the button
            // or reloads on code 4001.
            flowStateHolder.data.observe(null, successHandler)
            val errorHandler = BagDetailLabelLambda
            flowStateHolder.error.observe(null, errorHandler)
            flowStateHolder.launch(viewModel.viewModelScope, CoroutineStart.DEFAULT)
            flowStateHolder.data.observe(this@ItemRequestAction.fragment, DisableButtonAction(this@ItemRequestAction.fragment))
            flowStateHolder.error.observe(this@ItemRequestAction.fragment, ErrorCodeHandler(this@ItemRequestAction.fragment))
            DialogHelper.showDialogAndFinish(flowStateHolder, this)
        }
    }
}
