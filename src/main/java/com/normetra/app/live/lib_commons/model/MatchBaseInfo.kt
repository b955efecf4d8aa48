/*
 * Holds match entry data read by Gson: the price, a list of picture strings, the number of free
 * chances and the online anchor count. equals compares all four fields and hashCode folds in the
 * same four, with the list compared element by element in order.
 */
package com.normetra.app.live.lib_commons.model

import charfmt.IntCharAppender
import com.google.gson.annotations.SerializedName
import hashhelper.HashCombiner
import intfmt.IntTextAppender
import app.util3.AppUtils

data class MatchBaseInfo(
    @SerializedName("price")
    var price: Int,
    @SerializedName("pics_on_earth")
    var picsOnEarth: ArrayList<String> = arrayListOf(),
    @SerializedName("free_chance")
    var freeChance: Int = 0,
    @SerializedName("online_anchor")
    var anchorCnt: Int = 0
) {

    override fun hashCode(): Int {
        var result = price.hashCode() * 31
        // The list's hashCode depends on each element and its position, which matches the ordered
        // list comparison in equals.
        result = (picsOnEarth.hashCode() + result) * 31
        result = HashCombiner.combineOffsets(freeChance, result, 31)
        return anchorCnt.hashCode() + result
    }

    override fun toString(): String {
        val result = StringBuilder().append(AppUtils.unscramble("MBnras(=eihpaeofccIt"))
        IntTextAppender.appendIntAndText(result, price, ",srpE ac=hintO")
        result.append(picsOnEarth).append(AppUtils.unscramble(",ecrne=ahefC "))
        IntTextAppender.appendIntAndText(result, freeChance, ",htc=rnaon C")
        return IntCharAppender.appendIntAndChar(result, anchorCnt, ')')
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is MatchBaseInfo)
            return false
        val typedOther = other
        if (price != typedOther.price)
            return false
        if (picsOnEarth != typedOther.picsOnEarth)
            return false
        if (freeChance != typedOther.freeChance)
            return false
        return anchorCnt == typedOther.anchorCnt
    }
}
