/*
 * Callback that casts its argument to GiftListResult and, when the result and its items are
 * non-null, sets the items on giftList.
 */
package app.live.upload

import app.gift.GiftListResult

class ListCallback(val viewModel: GiftListViewModel) : Function1<Any?, Unit> {
    override fun invoke(response: Any?) {
        val result = response as GiftListResult?
        result?.items?.let { list ->
            viewModel.giftList.setValue(list)
        }
    }
}
