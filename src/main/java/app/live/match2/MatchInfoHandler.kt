/*
 * Fills the fragment's list when match info is observed: it appends the info's picsOnEarth items
 * to bannerHolder and refreshes it, and returns early while bannerHolder is null.
 */
package app.live.match2

import androidx.lifecycle.coroutineScope
import com.normetra.app.live.lib_commons.model.MatchBaseInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class MatchInfoHandler(private val owner: MatchFragment) : (MatchBaseInfo?) -> Unit {
    override fun invoke(baseInfo: MatchBaseInfo?) {
        val d = owner
        val adapter = d.bannerHolder
        if (adapter == null) return
        if (baseInfo != null) {
            // Items are appended, so repeated emissions add up rather than replace.
            adapter.items.addAll(baseInfo.picsOnEarth)
            adapter.notifyDataSetChanged()
        }
        d.lifecycle.coroutineScope.launch(Dispatchers.Default) {
            delay(1000)
        }
    }
}
