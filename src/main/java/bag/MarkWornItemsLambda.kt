/*
 * Marks the selected bag item as worn (1) and every other listed item as not worn (0), then
 * republishes the same list.
 */
package bag

import app.model.EmptyResponse

internal class MarkWornItemsLambda(private val viewModel: BagViewModel) : Function1<EmptyResponse?, Unit> {
    override fun invoke(unit: EmptyResponse?) {
        // With no selection the id is empty, so only items whose id equals the empty string get 1.
        val wornId = viewModel.selectedItem.value?.itemId.orEmpty()
        viewModel.bagItems.value?.let { list ->
            for (item in list) {
                item.wearing = if (wornId == item.itemId) 1 else 0
            }
            viewModel.bagItems.setValue(list)
        }
    }
}
