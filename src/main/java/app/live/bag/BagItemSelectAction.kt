/*
 * Handles a tap on a bag item. It moves the isSelect flag to the tapped position and records the
 * index and item in the view model. For a newRes item it clears that flag and calls the stream API
 * once. It then republishes the list so observers redraw.
 */
package app.live.bag

import android.view.View
import androidx.lifecycle.viewModelScope
import app.live.api2.LiveApi
import app.live.dispatch.toStateHolder

internal class BagItemSelectAction(private val fragment: BagItemFragment) : Function2<View, Int, Unit> {
    override fun invoke(itemView: View, position: Int) {
        val viewModel = this.fragment.viewModel
        // Tapping the position already selected returns at once, so nothing is republished and the
        // API is not called again.
        if(viewModel.selectedIndex == position){
            return
        }
        val items = viewModel.bagItems.value ?: return
        items.forEachIndexed { index, bagPropertyItem ->
            val select = index == position
            if(bagPropertyItem.isSelect != select){
                bagPropertyItem.isSelect = select
            }
            if(select){
                viewModel.selectedIndex = position
                viewModel.selectedItem.setValue(bagPropertyItem)
                // newRes is cleared even when uniqId is null or blank and the call is skipped, so
                // a later tap on the same item never calls the stream API.
                if(bagPropertyItem.newRes){
                    bagPropertyItem.newRes = false
                    bagPropertyItem.uniqId?.takeIf { !it.isBlank() }?.apply {
                        toStateHolder(LiveApi.observeStream(this)).launch(viewModel.viewModelScope)
                    }
                }
            }
        }
        // The same list object is set again after its items were changed in place, so observers of
        // bagItems see the new flags.
        viewModel.bagItems.setValue(items)
    }
}
