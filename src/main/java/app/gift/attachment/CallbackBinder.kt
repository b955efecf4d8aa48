/*
 * Wraps a JSONObject and exposes nine text values from it. Each value comes through a CachedPref
 * delegate that is given the key, String as the class and a lambda producing the fallback.
 * toString joins fixed labels with the values.
 */
package app.gift.attachment

import com.alibaba.fastjson.JSONObject
import app.prefs.CachedPref
import app.util3.AppUtils

class CallbackBinder(private val values: JSONObject) {
    /**
     * Every property in this class uses String and the same kind of fallback lambda, so the
     * properties differ only by key.
     */
    val header by CachedPref(values, AppUtils.unscramble("tilet"), String::class.java) { AppUtils.unscramble("") }
    val subtitle by CachedPref(values, AppUtils.unscramble("branen"), String::class.java) { AppUtils.unscramble("") }
    val body by CachedPref(values, AppUtils.unscramble("cnetnto"), String::class.java) { AppUtils.unscramble("") }
    val footer by CachedPref(values, AppUtils.unscramble("cno_ett2nv"), String::class.java) { AppUtils.unscramble("") }
    val caption by CachedPref(values, AppUtils.unscramble("jtmtxu_ep"), String::class.java) { AppUtils.unscramble("") }
    val label by CachedPref(values, AppUtils.unscramble("jupm_lur"), String::class.java) { AppUtils.unscramble("") }
    val note by CachedPref(values, AppUtils.unscramble("scnee"), String::class.java) { AppUtils.unscramble("") }
    val extra by CachedPref(values, AppUtils.unscramble("exrat"), String::class.java) { AppUtils.unscramble("") }
    val tail by CachedPref(values, AppUtils.unscramble("nylfetit_toi"), String::class.java) { AppUtils.unscramble("") }

    /**
     * Reads each delegated property while concatenating, so calling this pulls the value through
     * CachedPref for every field it includes.
     */
    override fun toString(): String {
        return AppUtils.unscramble("t ilet") + header  + AppUtils.unscramble(" enan br") + subtitle + AppUtils.unscramble(" eo tctnn") + body + AppUtils.unscramble(" _ tutxjpem") + caption + AppUtils.unscramble(" _jrpmu ul") + label + AppUtils.unscramble(" en ces") + note + AppUtils.unscramble(" ar xte") + extra + AppUtils.unscramble(",fltti:iTeoyn") + tail
    }
}
