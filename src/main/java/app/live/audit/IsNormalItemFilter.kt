/*
 * Keeps wall items whose itemType is 0 and rejects every other type.
 */
package app.live.audit

import com.normetra.app.live.lib_commons.model.LiveWallItemInfo

object IsNormalItemFilter : (LiveWallItemInfo) -> Boolean {
    override fun invoke(item: LiveWallItemInfo) = item.itemType == 0
}
