package app.dranotix

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import app.gift.model.DownloadQueue
import app.gift.model.GiftRecord
import app.gift.model.GiftResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The gift queue of one fragment or activity host: the records that wait for their send result
 * ([giftRecords]) and the results told about them ([resultFlow]), on the host's [scope].
 */
class GiftSendViewModel(
    @JvmField val fragment: FragmentActivity?,
    owner: LifecycleOwner,
    storeOwner: ViewModelStoreOwner,
) : DownloadQueue {
    val scope: Lifecycle = owner.lifecycle

    val giftRecords: MutableList<GiftRecord> = mutableListOf()

    val resultFlow = MutableSharedFlow<GiftResult>()

    override fun enqueue(gift: GiftRecord) {
        giftRecords.add(gift)
    }

    override fun events(): SharedFlow<GiftResult> = resultFlow
}
