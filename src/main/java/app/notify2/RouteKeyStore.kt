/*
 * Keeps the latest route key for each route service from notify control messages, with setControl
 * writing and resolve reading the same ConcurrentHashMap.
 */
package app.notify2

import app.chat.protocol.Constants2
import app.chat.protocol.Log2
import app.util3.AppUtils
import org.apache.commons.lang3.StringUtils
import com.normetra.lib.scommon.RspNotifyControl
import java.util.concurrent.ConcurrentHashMap

class RouteKeyStore : RspNotifyHandler {
    val logTag = AppUtils.unscramble("SeearReglyiteKpanmuMo")
    val routes = ConcurrentHashMap<String, String?>()

    override fun setControl(notifyContent: RspNotifyControl?) {
        if (Constants2.debugEnabled) {
            Log2.debug(logTag, AppUtils.unscramble("r tueadoyy kuterd_eae p:") + notifyContent)
        }

        // A message is ignored unless it asks for a route key update and names a non-empty
        // service.
        if (notifyContent == null || !notifyContent.update_route_key) return
        val key = notifyContent.route_service

        if (StringUtils.isEmpty(key)) return

        // A non-empty key that differs from the stored one replaces it, an empty key removes the
        // entry, and an identical key changes nothing. Only non-empty keys are stored, so no null
        // value reaches the map.
        if (!StringUtils.isEmpty(notifyContent.route_key) && routes[key] != notifyContent.route_key) {
            Log2.debug(
                logTag,
                AppUtils.unscramble("uetyau: kteodpr_ e") + notifyContent.route_key + AppUtils.unscramble(
                    " ees:v >rc-i"
                ) + key
            )
            routes[key] = notifyContent.route_key
        } else if (StringUtils.isEmpty(notifyContent.route_key)) {
            Log2.debug(logTag, AppUtils.unscramble("retyou: kveomer_ e") + key)
            routes.remove(key)
        }
    }

    override fun resolve(key: String): String {
        // An unknown service falls back to a fixed string.
        return routes[key] ?: AppUtils.unscramble("")
    }
}
