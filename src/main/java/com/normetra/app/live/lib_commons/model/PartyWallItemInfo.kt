package com.normetra.app.live.lib_commons.model

/**
 * One row of the party wall's list (PartyWallCache keeps them per tab): a room card with the user
 * whose room it is, or, for [TYPE_BANNER], the banner row that carries the wall's banners. The row's
 * measured tag width is kept so that a rebuilt row keeps it (BannerDataUpdater).
 */
class PartyWallItemInfo(
    val type: Int,
    val userInfo: UserInfo?,
    bannerData: List<*>? = null,
) {
    private var banners: List<*>? = bannerData
    private var measuredTagWidth = 0

    val bannerData: List<*>?
        get() = banners

    val tagWidth: Int
        get() = measuredTagWidth

    fun setBannerData(data: List<*>?) {
        banners = data
    }

    fun setTagWidth(width: Int) {
        measuredTagWidth = width
    }

    /** Whether the row is a room card rather than the banner row (MultiCallbackDispatcher lists their users). */
    fun isPartyType(): Boolean = type != TYPE_BANNER

    companion object {
        const val TYPE_BANNER = 1
    }
}
