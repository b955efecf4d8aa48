package app.notify2

import com.normetra.lib.scommon.RspNotifyControl

/**
 * Keeps the route keys that the server's responses announce, looked up as a joint service
 * (RequestSender, ResultDelivery); RouteKeyStore implements it and RalraTia registers it.
 */
interface RspNotifyHandler {
    fun setControl(notifyContent: RspNotifyControl?)

    fun resolve(key: String): String
}
