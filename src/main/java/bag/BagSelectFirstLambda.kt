package bag

import com.normetra.app.live.lib_commons.model.bag.BagPropertyItem

internal class BagSelectFirstLambda(private val viewModel: BagViewModel) : Function1<List<BagPropertyItem>?, Unit> {
    override fun invoke(items: List<BagPropertyItem>?) {
        // ObservableValue's own `value` field shadows LiveData's, so the setter is called by name.
        // Null or empty input only sets props to true; the selection and the list keep their
        // old values.
        if (!items.isNullOrEmpty()) {
            val first = items.first()
            first.apply {
                isSelect = true
            }
            viewModel.selectedItem.setValue(first)
            viewModel.selectedIndex = 0
            viewModel.bagItems.setValue(items)
            viewModel.props.setValue(false)
        } else {
            viewModel.props.setValue(true)
        }
    }
}
