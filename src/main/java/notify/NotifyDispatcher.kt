/*
 * Routes gateway pushes to registered hubs. subscribe decodes each push with a Wire adapter chosen
 * by its MIME type and calls dispatch with the push's size, sequence and name on one of two hub
 * lists. dispatch maps the message through each hub and sends the result, using size as a per-hub
 * key so a repeated key reaches a hub once.
 */
package notify

import android.util.Log
import app.flow.NotifyHub
import app.gateway.Gateway
import app.gift4.GiftNotifyBundle
import app.live.proto.NotifyMessage
import app.util3.AppUtils
import com.normetra.lib.ralratia.RalraTia
import com.squareup.wire.Message

object NotifyDispatcher {
    /**
     * Hubs fed with decoded NotifyMessage pushes; callers register by adding to this public list.
     */
    val listeners = ArrayList<NotifyHub<Any?, Any?, Any?>>()

    //送礼通知
    val revenueListeners = ArrayList<NotifyHub<Any?, Any?, Any?>>()

    /**
     * When the Gateway service is not found, the ?. call skips subscribing and nothing is logged.
     */
    fun subscribe(code: String) {
        RalraTia.ServiceLocator.getService(Gateway::class.java)?.subscribe(
            code,
            { push ->
                Log.d(AppUtils.unscramble("TSlariihdshaeDrctinpg"), AppUtils.unscramble("Desssce sdge ueeocasc m:") + push)
                try {
                    val byteArray = push.data
                    val notifyType = push.mimeType
                    // For example, a push typed pbrevenue.Notify is decoded as GiftNotifyBundle
                    // and reaches only revenueListeners.
                    if (notifyType == "api.hiiu.Notify") {
                        dispatch(NotifyMessage.ADAPTER.decode(byteArray), push.size, push.sequence, push.name, listeners)
                    } else if (notifyType == "pbrevenue.Notify") {
                        dispatch(GiftNotifyBundle.ADAPTER.decode(byteArray), push.size, push.sequence, push.name, revenueListeners)
                    } else {
                        // Pushes of any other type are logged with the subscription code and
                        // dropped.
                        Log.e(AppUtils.unscramble("TSlariihdshaeDrctinpg"), AppUtils.unscramble("Upds omepene: ugastsr") + code)
                    }
                } catch (e: Exception) {
                    Log.e(
                        AppUtils.unscramble("TSlariihdshaeDrctinpg"),
                        AppUtils.unscramble("Deicoetd(yonf ") + code + AppUtils.unscramble(")oe : rrr") + e
                    )
                }
            },
            { error ->
                Log.e(
                    AppUtils.unscramble("TSlariihdshaeDrctinpg"),
                    AppUtils.unscramble("Deseme (sdoegca") + code + AppUtils.unscramble(")oe : rrr") + error
                )
            }
        )
    }

    /**
     * timeStamp receives the push sequence.
     */
    fun dispatch(message: Message<*, *>, size: Long, timeStamp: Long?, name: String?, listeners: ArrayList<NotifyHub<Any?, Any?, Any?>>) {
        Log.d(AppUtils.unscramble("TSlariihdshaeDrctinpg"), AppUtils.unscramble("dtihapc s:") + message)
        listeners.forEach {
            // A null from inMapper skips the hub without caching the key, so a later message with
            // the same key can still reach it.
            val mappedMessage = it.inMapper(message)
            if (mappedMessage != null) {
                // Each key is delivered only once per listener
                synchronized(it) {
                    // Checking and marking under the hub's lock stops two threads from both
                    // passing with one key; sizes 7 then 7 deliver once, 7 then 8 twice.
                    if (it.cacheFactory.value.get(size) == true) return@forEach
                    it.cacheFactory.value.put(size, true)
                }
                // The key is already marked, so if mapping or sending throws, that key is never
                // delivered to this hub.
                val mappedResult = it.outMapper(mappedMessage)
                it.sendNotification(mappedResult, timeStamp, name, false)
            }
        }
    }
}
