package com.renvero.yapsdk.yap.network.response

/**
 * The answer to a transaction submit (SendTranRequest parses it): the transaction id it was
 * recorded under, the transaction's state (MtpResponseListener: 2 paid, 3 failed, any other still
 * open) and the service's message.
 */
class SendTranParamResponse : OdrResponse() {
    var tid: String? = null
    var tranStatus: Int = 0
    var resMsg: String? = null
}
