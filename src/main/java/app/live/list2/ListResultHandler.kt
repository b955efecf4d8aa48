/*
 * Card-list observer: an empty list only sets emptyState, leaving the adapter's rows as they were;
 * otherwise it clears emptyState and replaces the adapter data.
 */
package app.live.list2

class ListResultHandler(
    private val fragment: CardListFragment
) : (MutableList<*>) -> Unit {

    override fun invoke(list: MutableList<*>) {

        if (list.isEmpty()) {
            fragment.viewModel!!.emptyState.update(true)
        } else {
            fragment.viewModel!!.emptyState.update(false)
            fragment.adapterHolder.value.setNewData(list)
        }

    }
}
