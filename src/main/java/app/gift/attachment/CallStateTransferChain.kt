/*
 * Exposes four read-only values from the given JSONObject through CachedPref delegates; each
 * delegate gets a key, an expected class and a lambda giving the fallback (empty text, -1 or
 * null).
 */
package app.gift.attachment

import com.alibaba.fastjson.JSONObject
import app.prefs.CachedPref
import app.util3.AppUtils

class CallStateTransferChain(private val values: JSONObject) {
    val description by CachedPref(values, AppUtils.unscramble("desc"), String::class.java) { AppUtils.unscramble("") }
    /**
     * javaObjectType passes the boxed java.lang.Integer class rather than the primitive int class.
     */
    val width by CachedPref(values, AppUtils.unscramble("rdearw"), Int::class.javaObjectType) { -1 }
    val icon by CachedPref(values, AppUtils.unscramble("icon"), String::class.java) { null }
    val state by CachedPref(values, AppUtils.unscramble("ssttua"), Int::class.javaObjectType) { -1 }

}
