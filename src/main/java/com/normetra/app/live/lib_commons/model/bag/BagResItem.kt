/*
 * Serializable Gson model of the resources behind one bag item. canWear checks expireAt against
 * server-adjusted time and logs each check. getAvatarFrameUrl and getChatFrame go through canWear,
 * so they return null once the item has expired.
 */
package com.normetra.app.live.lib_commons.model.bag

import app.camera.dispatch.FieldAppender
import app.textformat.FieldFormatter
import app.upload2.ServerTimeSync
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.diagnostics.MessageFilter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BagResItem(
    @SerializedName("item_name")
    val name: String? = null,
    @SerializedName("item_rsc_type")
    val rscType: String? = null,
    @SerializedName("item_display_url")
    val icon: String? = null,
    @SerializedName("item_anim_url")
    val animUrl: String? = null,
    @SerializedName("item_rsc_url")
    var rscUrl: String? = null,
    @SerializedName("expire_at")
    val expireAt: Long = 0,
    @SerializedName("chat_frame_rsc")
    val chatFrameRsc: ChatFrameRsc? = null
) : Serializable {
    /**
     * The match is exact and case-sensitive, so "SVGA" or "MP4" gives false.
     */
    val isAnim: Boolean get() = rscType == "svga" || rscType == "mp4"
    /**
     * An expireAt of 0 means the item never expires. Otherwise, the device clock plus
     * ServerTimeSync.offsetMillis, in seconds, must not pass expireAt, so the expiry second itself still
     * allows wearing. Each check is logged.
     */
    fun canWear(): Boolean {
        if (expireAt == 0L) return true
        // expireAt is compared in seconds
        val now = System.currentTimeMillis().plus(ServerTimeSync.offsetMillis) / 1000
        // Example: a device clock of 997500 ms plus an offset of 2500 ms gives 1000 s; expireAt
        // 1000 yields true, 999 yields false. Integer division drops partial seconds.
        val result = now <= expireAt
        val tag = AppUtils.unscramble("BsateRImge")
        // Collects the result, offset, expireAt and now into one message, which is logged with the
        // item name under tag.
        val builder = StringBuilder()
        FieldFormatter.appendBetween("iWsanae=Cr", builder, result, " ii=efTmx")
        FieldAppender.appendLong(builder, ServerTimeSync.offsetMillis, " reAipe=xt")
        FieldAppender.appendLong(builder, expireAt, " nw=o")
        FieldAppender.appendLong(builder, now, " =nmea")
        MessageFilter.appendAndLog(builder, name, Logger2, tag)
        return result
    }

    fun getAvatarFrameUrl(): String? {
        // Each call re-runs canWear, so every lookup writes a log entry and sees the current time.
        return if (canWear())rscUrl else null
    }

    /**
     * Also gated by canWear, so an expired item yields null here too, even if chatFrameRsc is set.
     */
    fun getChatFrame(): ChatFrameRsc? {
        return if (canWear()) chatFrameRsc else null
    }
}
