/*
 * When the wear request fails with code "4001", reloads the bag fragment's data; every other code
 * is ignored here.
 */
package app.live.bag

import com.normetra.lib.frame.network.model.NetException

internal class ErrorCodeHandler(private val fragment: BagItemFragment) : Function1<NetException, Unit> {
    override fun invoke(event: NetException) {
        if (event.code == "4001") {
            this.fragment.loadData()
        }
    }
}
