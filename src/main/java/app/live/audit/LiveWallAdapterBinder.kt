/*
 * Prepares each page of live-wall items before handing it to the adapter. When the enabled
 * provider returns true, it either strips CMS banner rows or inserts one banner row and installs a
 * span lookup that makes banners wider than ordinary cells. First pages replace the adapter data;
 * later pages are only kept in items and logged.
 */
package app.live.audit

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.live.content.LiveWallAdapter
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.lib_commons.model.LiveWallItemInfo
import kotlin.math.min

class LiveWallAdapterBinder(
    private val adapter: LiveWallAdapter,
    private val recyclerProvider: () -> RecyclerView?,
    private val isEnabledProvider: () -> Boolean
) {
    private val logTag = AppUtils.unscramble("LasavLdetriipllUeWt")
    private val spanCount = 4
    private var items: MutableList<LiveWallItemInfo>? = null

    fun updateItems(newList: MutableList<LiveWallItemInfo>, any: Boolean, isFirstPage: Boolean) {
        if (isEnabledProvider.invoke()) {
            // When any is true, every CMS banner row is removed; otherwise a banner is added only
            // if the list has none.
            if (any) {
                newList.removeAll { m -> m.isCmsBanner }
            } else {
                val hasBanner = newList.any { it.isCmsBanner }
                if (!hasBanner) {
                    // The banner goes after the first row of four cells: 10 items put it at index
                    // 4, while 2 items put it at the end, index 2.
                    val bannerIndex = min(newList.size, spanCount)
                    // Without a grid layout no span lookup is set
                    val layout = recyclerProvider.invoke()?.layoutManager as? GridLayoutManager
                    // Ordinary items take 1 of the 4 spans; banner rows and positions past the
                    // adapter data take 2.
                    layout?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            if (adapter.data.size > position &&
                                !adapter.data[position].isCmsBanner
                            ) {
                                return 1
                            }
                            return spanCount / 2
                        }
                    }
                    if (newList.size >= bannerIndex) {
                        newList.add(bannerIndex, LiveWallItemInfo(true))
                    }
                }
            }
        }
        if (isFirstPage) {
            this.items = null
            adapter.setNewData(newList)
        } else {
            this.items = newList
            Logger2.log(logTag, AppUtils.unscramble("wfae trhis"))
        }
    }
}
