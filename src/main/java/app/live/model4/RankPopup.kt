/*
 * Models a ranking popup with a title, date, deeplink, background URL, style number, popup and
 * rank ids, a list of RankUser items, a list of popup uids and a list of show positions, all read
 * by Gson from the annotated keys. Two helpers test the position list for fixed keys. The rest
 * provides value equality, hashing and a labelled toString.
 */
package app.live.model4

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName

class RankPopup {
    @SerializedName("title")
    val title: String? = AppUtils.unscramble("")

    @SerializedName("date")
    val date: String? = AppUtils.unscramble("")

    @SerializedName("deeplink")
    val deeplink: String? = AppUtils.unscramble("")

    /**
     * RankUser elements are compared with their own equals, so list equality here depends on how
     * RankUser defines it.
     */
    @SerializedName("rank_items")
    val rankItems: List<RankUser>? = ArrayList()

    @SerializedName("bg_url")
    val bgUrl: String? = AppUtils.unscramble("")

    /**
     * Both position helpers below read this list. An absent key keeps the initial empty list, and
     * for an empty list both helpers return false.
     */
    @SerializedName("show_position")
    val showPosition: List<String>? = ArrayList()

    @SerializedName("style")
    val style: Int = 0

    @SerializedName("pop_id")
    val popId: String? = AppUtils.unscramble("")

    @SerializedName("pop_uids")
    val popUids: List<String>? = ArrayList()

    @SerializedName("rank_id")
    val rankId: String? = AppUtils.unscramble("")

    /** Whether [showPosition] contains the first of the two checked position keys. */
    fun matchesFirstShowPosition(): Boolean {
        // The null check short-circuits, so a null list yields false instead of throwing. contains
        // matches by String equality, so case and any spaces must agree exactly.
        return showPosition != null && showPosition.contains(AppUtils.unscramble("borda"))
    }

    /** Whether [showPosition] contains the second of the two checked position keys. */
    fun matchesSecondShowPosition(): Boolean {
        // This check is independent of the first helper. A list holding both keys makes both
        // return true, and a list holding neither makes both return false.
        return showPosition != null && showPosition.contains(AppUtils.unscramble("branen"))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RankPopup) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (date != other.date) {
            return false
        }
        if (deeplink != other.deeplink) {
            return false
        }
        if (rankItems != other.rankItems) {
            return false
        }
        if (bgUrl != other.bgUrl) {
            return false
        }
        if (showPosition != other.showPosition) {
            return false
        }
        if (style != other.style) {
            return false
        }
        if (popId != other.popId) {
            return false
        }
        if (popUids != other.popUids) {
            return false
        }
        if (rankId != other.rankId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds all ten fields with the 31 multiplier in declaration order, and null fields count
        // as 0. Int overflow wraps silently, so the result can be negative.
        var result = title.hashCode()
        result = (result * 31) + date.hashCode()
        result = (result * 31) + deeplink.hashCode()
        result = (result * 31) + rankItems.hashCode()
        result = (result * 31) + bgUrl.hashCode()
        result = (result * 31) + showPosition.hashCode()
        result = (result * 31) + style.hashCode()
        result = (result * 31) + popId.hashCode()
        result = (result * 31) + popUids.hashCode()
        result = (result * 31) + rankId.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder().append(AppUtils.unscramble("Gatniaketmeo=ttn(SefIlRle"))
        .append(title)
        .append(AppUtils.unscramble(",et=da "))
        .append(date)
        .append(AppUtils.unscramble(",p=ldkn eie"))
        .append(deeplink)
        .append(AppUtils.unscramble(",k=Lrts nia"))
        .append(rankItems)
        .append(AppUtils.unscramble(",rgbU= l"))
        .append(bgUrl)
        .append(AppUtils.unscramble(",wt onP=iohsosi"))
        .append(showPosition)
        .append(AppUtils.unscramble(",ltsy= e"))
        .append(style)
        .append(AppUtils.unscramble(",Iopp= d"))
        .append(popId)
        .append(AppUtils.unscramble(",U dpoi=ps"))
        .append(popUids)
        .append(AppUtils.unscramble(",kr=d nIa"))
        .append(rankId)
        .append(')')
        .toString()
    }
}
