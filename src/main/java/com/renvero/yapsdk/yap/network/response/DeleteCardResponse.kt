package com.renvero.yapsdk.yap.network.response

/** The answer to a card deletion, with the server's message when it failed. */
class DeleteCardResponse : OdrResponse() {
    var msg: String? = null
}
