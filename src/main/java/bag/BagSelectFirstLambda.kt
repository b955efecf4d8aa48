package bag

import com.normetra.app.live.lib_commons.model.bag.BagPropertyItem

internal class BagSelectFirstLambda(private val viewModel: BagViewModel) : Function1<List<BagPropertyItem>?, Unit> {
    override fun invoke(items: List<BagPropertyItem>?) {
        // Null or empty input only sets props to true; the selection and the list keep their
        // old values.
        if (!items.isNullOrEmpty()) {
            val first = items.first()
            first.apply {
                isSelect = true
            }
            viewModel.selectedItem.value = first
            viewModel.selectedIndex = 0
            viewModel.bagItems.value = items
            viewModel.props.value = false
        } else {
            viewModel.props.value = true
        }
    }
}
