package com.renvero.yapsdk.yap.network.response

import com.renvero.yapsdk.yap.model.Walts

/**
 * The wallet list of an order (WaltsListRequest parses it; WaltsListCallback and
 * WalletListCallback read every wallet).
 */
class WaltsListResponse : OdrResponse() {
    var allList: List<Walts>? = null
}
