/*
 * Extends UserInfo with a follow relationship code and a rank time. Identity is based only on uid,
 * and toDBInfo copies these values into a FollowDBInfo for storage.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName
import app.util3.AppUtils

open class FollowInfo : UserInfo() {
    @SerializedName("link_status")
    var relationship: String? = null
        get() = field ?: AppUtils.unscramble("")

    @SerializedName("rank_time")
    var rankTime: Int? = 0
        get() = field ?: 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FollowInfo

        // Only uid is compared, so two instances with different relationship or rankTime still
        // count as equal.
        if (uid != other.uid) return false

        return true
    }

    override fun hashCode(): Int {
        // Follows equals by hashing only uid, and a null uid hashes to 0.
        return uid?.hashCode() ?: 0
    }

    // "<>" marks a mutual follow
    fun isFollowEachOther() = relationship == "<>"

    fun toDBInfo(): FollowDBInfo {
        return FollowDBInfo().also { dbInfo ->
            dbInfo.uid = uid
            // Uses the relationship getter, so the fallback value is stored instead of null.
            dbInfo.relationship = relationship
            dbInfo.rankTime = rankTime
        }
    }

}
