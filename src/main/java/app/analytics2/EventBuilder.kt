package app.analytics2

import android.os.Bundle
import app.core.App
import app.log.Logs
import app.log.Reporter
import app.purchase.tracking.PurchaseTracker
import app.analytics.Analytics
import app.util3.AppUtils
import ftp.DeviceLocaleHelper

/**
 * Gathers string params for one event and sends them to several channels. A null eventName makes
 * every send method return without doing anything.
 */
class EventBuilder(@JvmField val eventName: String?) : Reporter {
    val params: HashMap<String, String> by lazy { hashMapOf<String, String>() }

    /**
     * A null value is replaced, so params never holds null.
     */
    fun put(key: String, value: String?) {
        params[key] = value ?: AppUtils.unscramble("")
    }

    /**
     * put under the name most callers use, for a value of any type in its text form; returns this
     * builder so that calls chain.
     */
    fun putParam(key: String, value: Any?): EventBuilder {
        put(key, value?.toString())
        return this
    }

    fun notifyTag(key: String, value: Any?) = putParam(key, value)

    fun putEntry(key: String, value: Any?) = putParam(key, value)

    fun add(key: String, value: Any?) = putParam(key, value)

    fun putParamIfNotEmpty(key: String, value: String?) {
        if (!value.isNullOrEmpty()) put(key, value)
    }

    fun putAllParams(map: Map<String?, String?>) {
        for ((key, value) in map) {
            if (key != null) put(key, value)
        }
    }

    fun putAll(map: HashMap<String, String?>) {
        for ((key, value) in map) {
            params[key] = value ?: AppUtils.unscramble("")
        }
    }

    /**
     * Sends the collected params; the analytics event is always committed.
     * @param withGiftResource also send to GiftResource
     * @param withPurchase also send to the purchase tracker
     */
    override fun send(withGiftResource: Boolean, withPurchase: Boolean) {
        if (eventName == null) return
        // This overload always commits the analytics event. BaseMessage only gets the timestamp
        // bundle from logWithSession, not the params.
        send(withGiftResource, withPurchase, withFirebase = false, withMatomo = true)
    }

    /**
     * @param withGiftResource send to GiftResource
     * @param withPurchase send to the purchase tracker
     * @param withFirebase send the params bundle to BaseMessage
     * @param withMatomo commit the analytics event
     */
    fun send(withGiftResource: Boolean, withPurchase: Boolean, withFirebase: Boolean, withMatomo: Boolean) {
        val name = eventName ?: return
        // put() changes params itself, so the timestamp stays in the builder after this send.
        if (DeviceLocaleHelper.cachedTimeMillis > 0) {
            put(AppUtils.unscramble("f_psomarttn"), DeviceLocaleHelper.cachedTimeMillis.toString())
        }
        // Read after the timestamp is added, so params is not empty whenever a positive cached
        // time exists.
        val isEmpty = params.isEmpty()

        if (withMatomo) {
            if (isEmpty) {
                Analytics.event(name).build()
            } else {
                val event = Analytics.event(name)
                event.putAll(params)
                event.build()
            }
        }

        // null when there are no params
        val bundle: Bundle? = if (isEmpty) null else Bundle().apply {
            for ((key, value) in params) {
                putString(key, value)
            }
        }

        // Even without withFirebase, BaseMessage still receives the event name, but only with the
        // timestamp bundle.
        if (withFirebase) {
            BaseMessage.addChatMsg(name, bundle)
        } else {
            logWithSession(name)
        }

        if (withGiftResource) {
            GiftResource.addChatMsg(name, params)
        }

        if (withPurchase) {
            val tracker = PurchaseTracker.TrackerInitializer.create(App.instance)
            // getInstance runs before the enabled check. A null sdk or client skips the send
            // silently.
            if (PurchaseTracker.enabled) {
                tracker.sink?.logEvent(name, bundle)
            }
        }
    }

    /** Sends this event as Logs.Defaults.flush does, with its default flags. */
    fun flush() = Logs.Defaults.flush(this, false, 3)

    fun sendWithOptions(withGiftResource: Boolean, withPurchase: Boolean, withFirebase: Boolean, withMatomo: Boolean) =
        send(withGiftResource, withPurchase, withFirebase, withMatomo)

    /**
     * Sends the given bundle with a value per channel.
     * @param purchaseValue value for the purchase tracker
     * @param baseMessageValue value for BaseMessage
     * @param giftResourceValue value for GiftResource
     * @param withGiftResource send to GiftResource
     * @param withPurchase send to the purchase tracker
     * @param withFirebase send to BaseMessage
     */
    fun sendWithValues(
        bundle: Bundle,
        purchaseValue: Double,
        baseMessageValue: Double,
        giftResourceValue: Double,
        withGiftResource: Boolean,
        withPurchase: Boolean,
        withFirebase: Boolean
    ) {
        val eventName = eventName ?: return

        if (DeviceLocaleHelper.cachedTimeMillis > 0) {
            // This writes into the caller's bundle, so the caller sees the timestamp afterwards.
            bundle.putString(AppUtils.unscramble("f_psomarttn"), DeviceLocaleHelper.cachedTimeMillis.toString())
        }

        if (withFirebase) {
            // logWithValue copies only for a value above 0. With 0.0, each channel gets this same
            // bundle object.
            BaseMessage.addChatMsg(eventName, logWithValue(baseMessageValue, bundle))
        } else {
            logWithSession(eventName)
        }

        if (withPurchase) {
            val tracker = PurchaseTracker.TrackerInitializer.create(App.instance)
            val purchaseBundle = logWithValue(purchaseValue, bundle)
            if (PurchaseTracker.enabled) {
                tracker.sink?.logEvent(eventName, purchaseBundle)
            }
        }

        if (withGiftResource) {
            GiftResource.addChatMsg(eventName, bundleToMap(logWithValue(giftResourceValue, bundle)))
        }

        // The analytics event always gets all three values
        val metaData = bundleToMap(bundle)
        // These are added after bundleToMap, so they overwrite any bundle keys with the same name.
        // The values are Double text, e.g. 0.0 becomes "0.0".
        metaData[AppUtils.unscramble("flv_aebu")] = purchaseValue.toString()
        metaData[AppUtils.unscramble("flv_aeru")] = baseMessageValue.toString()
        metaData[AppUtils.unscramble("klv_aeou")] = giftResourceValue.toString()
        val event = Analytics.event(eventName)
        event.putAll(metaData)
        event.build()
    }

    /**
     * Uses only the analytics channel. Flags are set on the event; nothing else is sent.
     */
    fun commitWithFlags(flags: Int) {
        val name = eventName ?: return
        if (params.isEmpty()) {
            Analytics.event(name).setFlags(flags)
        } else {
            val event = Analytics.event(name)
            event.putAll(params)
            event.setFlags(flags)
        }
    }

    companion object {

        @JvmStatic
        fun logWithSession(eventName: String) {
            val bundle = Bundle()
            val timeStamp = DeviceLocaleHelper.cachedTimeMillis
            if (timeStamp > 0) {
                bundle.putString(AppUtils.unscramble("f_psomarttn"), timeStamp.toString())
            }
            BaseMessage.addChatMsg(eventName, bundle)
        }

        /**
         * Returns a copy of the bundle with the value added, or the bundle itself if the value is not positive.
         */
        @JvmStatic
        fun logWithValue(value: Double, bundle: Bundle): Bundle {
            if (value > 0) {
                val enhancedBundle = Bundle()
                enhancedBundle.putAll(bundle)
                // The same value is stored under two keys. 9.99 gives both keys 9.99, while 0.0 or
                // a negative value returns the input bundle untouched.
                enhancedBundle.putDouble(AppUtils.unscramble("prcei"), value)
                enhancedBundle.putDouble(AppUtils.unscramble("vauel"), value)
                return enhancedBundle
            } else {
                return bundle
            }
        }

        @JvmStatic
        fun sendBundle(builder: EventBuilder, bundle: Bundle) {
            // All values are 0.0, so every channel gets the bundle unchanged. The analytics event
            // still gets three "0.0" entries.
            builder.sendWithValues(bundle, 0.0, 0.0, 0.0, withGiftResource = true, withPurchase = false, withFirebase = false)
        }

        /**
         * Bundle → HashMap
         */
        @JvmStatic
        fun bundleToMap(bundle: Bundle): HashMap<String, String> {
            val map = hashMapOf<String, String>()
            // A null entry becomes the text "null", and numbers use their toString form, e.g. 1.5
            // becomes "1.5".
            bundle.keySet().forEach { key ->
                map[key] = bundle.get(key).toString()
            }
            return map
        }
    }
}
