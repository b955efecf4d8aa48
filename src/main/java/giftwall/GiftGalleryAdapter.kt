package giftwall

import adapter.GiftWallAdapter
import com.normetra.app.live.lib_commons.model.user.UserGiftItem

/**
 * The profile's gift gallery grid (UserGiftGalleryView): the gift wall's cells, filled with the
 * user's gift wall as it comes with the profile.
 */
class GiftGalleryAdapter : GiftWallAdapter() {
    fun setItems(items: List<UserGiftItem>?) {
        setNewData(items)
    }
}
