package com.renvero.yapsdk.yap.network.response

import com.renvero.yapsdk.yap.model.Card

/**
 * The saved cards of a user (CardListRequest parses it; CardListCallback reads the list, or the
 * server's message when it failed). JSON keys are the field names.
 */
class CardListResponse : OdrResponse() {
    var cardList: MutableList<Card>? = null
    var msg: String? = null
}
