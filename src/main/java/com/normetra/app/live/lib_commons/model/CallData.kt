/*
 * Holds the call setup data that Gson maps from JSON through the SerializedName keys: channel,
 * tokens, the opposite party's busy and online status, pricing, free-gift and free-call details.
 * The class implements Parcelable by hand. writeToParcel and Creator.createFromParcel walk the
 * same fields in the same order, so the two must change together. isAllow2Call and isOnline turn
 * the raw numbers into yes/no answers. toString builds its text from labels that are passed around
 * in encoded form.
 */
package com.normetra.app.live.lib_commons.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import codec.StringDecoder
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.diagnostics.LiveEventHandler
import app.text.StringFieldAppender
import output.StringFieldPrinter
import pay.LongFieldAppender
import app.support.CommonHelpers.Companion.isInterviewee
import app.data.UserSession
import app.chat.compose.ListAppender

/**
 * Creator passes the values by position. Inserting a property here shifts every later parcel read
 * unless writeToParcel and createFromParcel are changed in step.
 */
data class CallData(
   @SerializedName("channel_id") val channelId: String?,
   @SerializedName("max_call_seconds") val maxCallSeconds: Int,
   val rate: Int,
   @SerializedName("display_rate") val displayRate: Int,
   @SerializedName("opposite_busy_status") val busyStatus: Int?,
   @SerializedName("anchor_token") val oppositeToken: String?,
   @SerializedName("opposite_online_status") val onlineStatus: Int?,
   @SerializedName("token") val agoraToken: String?,
   @SerializedName("serv_time") val servTime: Long,
   @SerializedName("transfer") val transfer: Transfer?,
   var isBlocked: Boolean = false,
   @SerializedName("priority") val priority: Int = 0,
   @SerializedName("retry_sec") val retrySec: Int,
   @SerializedName("signal") val signal: Int = 0,
   @SerializedName("free_gift") val freeGift: GiftInfo?,   // 该嘉宾的礼物信息
   @SerializedName("free_call_seconds") val freeCallSeconds: Int = 0,    // 赠送给用户的free call时间
   @SerializedName("target_uid") val targetUid: String? = null, // 匹配到的嘉宾uid
   @SerializedName("remain_coins") val remainCoins: Int? = null,   // 用户呼叫时 剩余的金币数量
   @SerializedName("pay_per_min") val payPerMin: Int? = null,     //嘉宾pay/min 金币数
   @SerializedName("base_pay") val basePay: Int? = null,     //嘉宾 base pay 金币数
   @SerializedName("specie_per_min") val speciePerMin: Int? = null,
   @SerializedName("call_version") val newProcess: String? = null,
   @SerializedName("call_rebate_minute") val callRebateMinute: Int = 0,
   @SerializedName("premium_style_protrude") val premiumStyleProtrude: Boolean = false,
): Parcelable {
    // Declared in the body, so it is outside the constructor and therefore outside equals,
    // hashCode and copy. It is not written to the parcel either, so an instance rebuilt by Creator
    // starts at 1 again.
    var code: Int = 1

    // Zero means no special objects such as file descriptors are held.
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable Int and nested Parcelable is preceded by a presence flag, 0 for absent and 1
    // for present. Plain Ints, Longs and Strings are written directly.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channelId)
        parcel.writeInt(maxCallSeconds)
        parcel.writeInt(rate)
        parcel.writeInt(displayRate)
        // With busyStatus null only a single 0 is written. With busyStatus 2 the writer emits 1
        // and then 2, and the reader consumes the value only after it sees the 1.
        if (busyStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(busyStatus)
        }
        parcel.writeString(oppositeToken)
        if (onlineStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(onlineStatus)
        }
        parcel.writeString(agoraToken)
        parcel.writeLong(servTime)
        // Transfer writes its own fields after the flag, and Transfer.CREATOR reads them back at
        // this same position.
        if (transfer == null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            transfer.writeToParcel(parcel, flags)
        }
        // The Boolean is stored as an Int; the reader treats any nonzero value as true.
        parcel.writeInt(if (isBlocked) 1 else 0)
        parcel.writeInt(priority)
        parcel.writeInt(retrySec)
        parcel.writeInt(signal)

        // On the read side, GiftInfo is rebuilt with kotlinx.parcelize's parcelableCreator, not
        // through a CREATOR field.
        if (freeGift == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            freeGift.writeToParcel(parcel, flags)
        }

        parcel.writeInt(freeCallSeconds)
        parcel.writeString(targetUid)
        if (remainCoins == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(remainCoins)
        }

        if (payPerMin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(payPerMin)
        }

        if (basePay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(basePay)
        }

        if (speciePerMin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(speciePerMin)
        }

        // writeString accepts null, so newProcess needs no flag, unlike the nullable Ints.
        parcel.writeString(newProcess)

        parcel.writeInt(callRebateMinute)

        // This is the last value in the parcel and must stay the last read in createFromParcel.
        parcel.writeInt(if (premiumStyleProtrude) 1 else 0)
    }

    // The call is allowed when paid time remains. Otherwise, with maxCallSeconds 0, it is allowed
    // only when both isInterviewee() and UserSession.isAnchor() return true.
    fun isAllow2Call() : Boolean {
        return this.isEnough() || (isInterviewee() && UserSession.isAnchor())
    }

    fun isOnline(): Boolean {
        // A missing status counts as offline.
        val status = onlineStatus ?: return false
        return when (status) {
            // Only the value 1 means online; 0, 2 or any other value returns false.
            1 -> true
            else -> false
        }
    }

    // A negative maxCallSeconds is treated the same as zero.
    private fun isEnough(): Boolean = maxCallSeconds > 0

    // Field labels are kept encoded and decoded while building the text
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("Cahll(ela=canatndDI"))
        StringFieldAppender.appendString(builder, channelId, ",Cesxc l=Sadnmloa")
        StringFieldPrinter.appendString(builder, maxCallSeconds, ",et=ra ")
        StringFieldPrinter.appendString(builder, rate, ",pady Rs=eiatl")
        StringFieldPrinter.appendString(builder, displayRate, ",yuuts=atsbS ")
        LiveEventHandler.appendInteger(builder, busyStatus, ",oT=skpopneteoi ")
        StringFieldAppender.appendString(builder, oppositeToken, ",ia esn=tlnSuot")
        LiveEventHandler.appendInteger(builder, onlineStatus, ",regko=oTnaa ")
        StringFieldAppender.appendString(builder, agoraToken, ",v=Tsem rie")
        LongFieldAppender.appendLong(builder, servTime, ",n=stre afr")
        // StringBuilder.append(Any?) uses Transfer's toString, or writes "null" when transfer is
        // absent. freeGift below is handled the same way.
        builder.append(transfer)
        builder.append(StringDecoder.decode(",ldB=csioe k"))
        LongFieldAppender.appendBoolean(builder, isBlocked, ",o=rpyt iir")
        StringFieldPrinter.appendString(builder, priority, ",r=yrce tSe")
        StringFieldPrinter.appendString(builder, retrySec, ",ns=l gai")
        StringFieldPrinter.appendString(builder, signal, ",e=Gftf eir")
        builder.append(freeGift)
        builder.append(StringDecoder.decode(",eSdrlsCoenlf ac=e"))
        StringFieldPrinter.appendString(builder, freeCallSeconds, ",gdr=tatei U")
        StringFieldAppender.appendString(builder, targetUid, ",airC om=senni")
        LiveEventHandler.appendInteger(builder, remainCoins, ",Pny=rapei M")
        LiveEventHandler.appendInteger(builder, payPerMin, ",e asaP=by")
        LiveEventHandler.appendInteger(builder, basePay, ",ed=co ")
        // The closing step appends code and ')', so code shows up in the text even though it never
        // travels through the parcel.
        return ListAppender.appendLast(builder, code, ')')
    }

    companion object {
        /**
         * Compile-time constant; this class itself never reads it.
         */
        const val NEW_PROCESS = "v2"

        /**
         * JvmField exposes CREATOR as a static Java field, which is how the Android framework
         * looks up a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CallData> = Creator()
    }

    class Creator : Parcelable.Creator<CallData> {
        override fun createFromParcel(parcel: Parcel): CallData {
            // Kotlin evaluates these arguments left to right, so the reads happen in the order
            // they are listed here. That order matches writeToParcel, where each flag read decides
            // whether the value after it is read.
            val callData = CallData(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else Transfer.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcelableCreator<GiftInfo>().createFromParcel(parcel),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
            return callData
        }

        /**
         * The slots start out null and are filled by the framework.
         */
        override fun newArray(size: Int): Array<CallData?> {
            return arrayOfNulls(size)
        }
    }
}
