/*
 * Holds the result of sending a gift, as parsed by Gson from the server, plus fields the client
 * fills in itself, such as combo counters, the target user and the selected position. Computed
 * getters turn scaled integers into display floats. Helpers read the first batch entry as the
 * owner's values and turn the batch or super-lucky lists back into JSON strings, logging each one.
 * equals and hashCode are written by hand over every constructor property, so any new property
 * must be added to both.
 */
package com.normetra.app.live.lib_commons.model

import app.json.GsonHelper
import app.util3.AppUtils
import app.util3.Logger2
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.gift.ComboLuckyGift

/**
 * Only sendResult and sendGiftFrom have no default, so every direct construction in Kotlin must
 * pass them. luckyGiftFreeRemaining and selectGiftPosition default to -1 rather than 0, which
 * keeps an unset value apart from a real zero count or the first position. Because this data class
 * declares equals and hashCode itself, Kotlin uses those two bodies instead of generating its own.
 */
data class GiftResultInfo(

    var coins: Int = 0,

    @SerializedName("display_coins")
    var displayCoins: Int = 0,

    var specie: Int = 0,

    var specieType: Int = 0,

    @SerializedName("record_id")
    var recordId: String = "",

    @SerializedName("wish_gift_remaining")
    var wishGiftRemaining: Int = 0,
    @SerializedName("gift_details")
    var batchGiftDetails: List<BatchGiftDetails>? = null,

    var giftInfo: GiftInfo? = null,

    var type: String = "",

    var sendResult: String, //发送礼物结果

    var sendGiftFrom: String,

    var comboId: String? = null, //连击id

    var comboCount: Int = 0, //连击连发第几次

    var singleComboAmount: Int = 0, //单次连击礼物数量

    var comboLuckyGift: ComboLuckyGift? = null, //连击幸运礼物

    var sendGiftType: String? = null,

    var targetUser: UserInfo? = null, //目标用户

    var senderUid: String? = null,

    @SerializedName("lucky_gift_free_remaining")
    var luckyGiftFreeRemaining: Int = -1, // 免费次数

    @SerializedName("lucky_gift_won_detail")
    var luckyGiftDetail: List<LuckyGiftItem>? = null,

    @SerializedName("lucky_gift_won_mul")
    var totalLuckyGiftWonMul: Int = 0,

    @SerializedName("lucky_gift_won_mul_show")
    val totalLuckyGiftWonMulShow: Int = 0,

    @SerializedName("display_lucky_gift_won_coins")
    var totalDisplayLuckyGiftWonCoins: Int = 0,

    @SerializedName("lucky_gift_won_msg_type")
    var totalLuckyGiftWonMsgType: Int = 0,

    @SerializedName("lucky_gift_type")
    var luckyGiftType: Int = 0,

    @SerializedName("lucky_gift_won_list")
    var luckyGiftWonList: List<LuckyGiftWon>? = arrayListOf(),

    @SerializedName("gift_cnt")
    var giftAmount: Int = 0,

    @SerializedName("super_lucky_gift_won_data")
    var superLuckyGiftList: List<SuperLuckyGiftItem>? = null, // 豪运礼物详情

    @SerializedName("super_lucky_gift_total_won_coins")
    var superLuckyGiftTotalWonCoins: Int = 0, // 总的豪运金币
    @SerializedName("super_lucky_gift_total_won_mul")
    var superLuckyGiftTotalWonMul: Int = 0, // 总的豪运倍数
    @SerializedName("super_lucky_gift_won_msg_type")
    var superLuckyGiftWonMsgType: Int = 0,

    @SerializedName("need_refresh")
    var needRefresh: Int = 0,

    var giftFrom: String? = null,
    var meldeLorCount: Int = 0,
    var liveId: String? = null,
    var selectGiftPosition: Int = -1,

    var errorCode: String? = null,

    @SerializedName("is_advance_give")
    var isAdvanceGive: Int = 0, // 是否预投礼物

    @SerializedName("advance_give_scene")
    var advanceScene: String? = null,

    /**
     * 服务端给的送礼状态提示文案
     */
    @SerializedName("toast")
    var toast: String? = "",

    /**
     * 关系字段
     */
    @SerializedName("relation_type")
    val relationType: Int = 0
) {

    // Float division by 10000, so a stored 25000 shows as 2.5 and 5 shows as 0.0005; it is read
    // from the val totalLuckyGiftWonMulShow, not from totalLuckyGiftWonMul.
    val realTotalLuckyGiftWonMulShow: Float
        get() = (totalLuckyGiftWonMulShow.toFloat() / 10000F)

    // Uses a scale of 100, not the 10000 used just above, so a stored 350 shows as 3.5; the two
    // multipliers must not be swapped.
    val superLuckyGiftTotalWonMulDisplay: Float
        get() = (superLuckyGiftTotalWonMul.toFloat() / 100F)

    // Integer division drops any remainder, e.g. specie 300 with singleComboAmount 3 gives 100,
    // and 301 still gives 100. An unset singleComboAmount (0) counts as 1, as
    // GiftMsgAttachment.getSingleComboAmount reads it.
    val unitPrice: Int
        get() = specie / singleComboAmount.coerceAtLeast(1)


    // Only specieType values of 2 and above count; the defaults 0 and 1 both return false.
    fun isNewSpecieType(): Boolean {
        return specieType > 1
    }

    // Needs at least two batch entries; a null list, an empty list or a single recipient all
    // return false.
    fun isSendAllMic(): Boolean {
        return (batchGiftDetails?.size?:0) > 1
    }

    // Takes the first batch entry as the owner's; a null or empty list gives 0 instead of
    // throwing.
    fun getOwnerSpecie(): Int {
        return batchGiftDetails?.getOrNull(0)?.specie ?: 0
    }

    // Falls back to 1, not 0 as getOwnerSpecie does; 1 is also below the threshold that
    // isNewSpecieType uses for this object's own specieType.
    fun getOwnerSpecieType(): Int {
        return batchGiftDetails?.getOrNull(0)?.specieType ?: 1
    }

    // Returns JSON only for the batch entries addressed to targetUid. It returns null when the
    // list is null or empty, when no entry matches, or when serializing throws, in which case the
    // stack trace is printed.
    fun getBatchGiftDetailsJson(targetUid: String): String? {
        if (!batchGiftDetails.isNullOrEmpty()) {
            try {
                // The filter runs over a fresh ArrayList copy of the list read at this moment, and
                // the match on toUid is exact string equality.
                val list = batchGiftDetails?.let { ArrayList(it) }?.filter {
                    it.toUid == targetUid
                }
                // When nothing matches, the method returns null, never the string "[]", so callers
                // only need to check for null.
                if (list.isNullOrEmpty()) {
                    return null
                }
                // The matching entries are serialized, logged at debug level and returned as they
                // are.
                val json = GsonHelper.toJson(list)
                Logger2.d(AppUtils.unscramble("gtfasBiinhtetJGoecaDstl"), json)
                return json
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    // Serializes the whole batch list with no filtering by recipient. It returns null when the
    // list is null or empty, or when serializing throws.
    fun getTargetUserListJson() : String? {
        if (!batchGiftDetails.isNullOrEmpty()) {
            try {
                // The !! relies on the isNullOrEmpty check just above having seen a non-null list.
                val json = GsonHelper.toJson(batchGiftDetails!!)
                Logger2.d(AppUtils.unscramble("grssngrsaLeUoeTJtttie"), json)
                return json
            } catch (ex : Exception) {
                ex.printStackTrace()
            }
        }
        return null
    }

    // Works like getTargetUserListJson but on superLuckyGiftList: null when that list is null or
    // empty or when serializing fails, otherwise the logged JSON.
    fun getSuperLuckyGiftListJson() : String? {
        if (!superLuckyGiftList.isNullOrEmpty()) {
            try {
                val json = GsonHelper.toJson(superLuckyGiftList!!)
                Logger2.d(AppUtils.unscramble("gpcfterGstuLnkJeiLotisuyS"), json)
                return json
            } catch (ex : Exception) {
                ex.printStackTrace()
            }
        }
        return null
    }

    // Case-sensitive exact match against "bag"; a null giftFrom, or any other source, returns
    // false.
    fun isFromBag(): Boolean {
        return "bag" == giftFrom
    }

    // Only luckyGiftType 1 counts; the default 0 and every other value return false.
    fun isShareLuckyGift(): Boolean {
        return luckyGiftType == 1
    }

    // Compares all 41 constructor properties in declaration order and returns at the first
    // difference. The computed getters are left out because they are derived from these
    // properties. Lists compare by their elements through the list's equals.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GiftResultInfo) return false

        if (coins != other.coins) return false
        if (displayCoins != other.displayCoins) return false
        if (specie != other.specie) return false
        if (specieType != other.specieType) return false
        if (recordId != other.recordId) return false
        if (wishGiftRemaining != other.wishGiftRemaining) return false
        if (batchGiftDetails != other.batchGiftDetails) return false
        if (giftInfo != other.giftInfo) return false
        if (type != other.type) return false
        if (sendResult != other.sendResult) return false
        if (sendGiftFrom != other.sendGiftFrom) return false
        if (comboId != other.comboId) return false
        if (comboCount != other.comboCount) return false
        if (singleComboAmount != other.singleComboAmount) return false
        if (comboLuckyGift != other.comboLuckyGift) return false
        if (sendGiftType != other.sendGiftType) return false
        if (targetUser != other.targetUser) return false
        if (senderUid != other.senderUid) return false
        if (luckyGiftFreeRemaining != other.luckyGiftFreeRemaining) return false
        if (luckyGiftDetail != other.luckyGiftDetail) return false
        if (totalLuckyGiftWonMul != other.totalLuckyGiftWonMul) return false
        if (totalLuckyGiftWonMulShow != other.totalLuckyGiftWonMulShow) return false
        if (totalDisplayLuckyGiftWonCoins != other.totalDisplayLuckyGiftWonCoins) return false
        if (totalLuckyGiftWonMsgType != other.totalLuckyGiftWonMsgType) return false
        if (luckyGiftType != other.luckyGiftType) return false
        if (luckyGiftWonList != other.luckyGiftWonList) return false
        if (giftAmount != other.giftAmount) return false
        if (superLuckyGiftList != other.superLuckyGiftList) return false
        if (superLuckyGiftTotalWonCoins != other.superLuckyGiftTotalWonCoins) return false
        if (superLuckyGiftTotalWonMul != other.superLuckyGiftTotalWonMul) return false
        if (superLuckyGiftWonMsgType != other.superLuckyGiftWonMsgType) return false
        if (needRefresh != other.needRefresh) return false
        if (giftFrom != other.giftFrom) return false
        if (meldeLorCount != other.meldeLorCount) return false
        if (liveId != other.liveId) return false
        if (selectGiftPosition != other.selectGiftPosition) return false
        if (errorCode != other.errorCode) return false
        if (isAdvanceGive != other.isAdvanceGive) return false
        if (advanceScene != other.advanceScene) return false
        if (toast != other.toast) return false
        if (relationType != other.relationType) return false

        return true
    }

    // Folds the same properties as equals, in the same order, with the usual multiplier of 31. Int
    // properties enter as they are, and a null nullable property adds 0. Int overflow wraps
    // silently, which is harmless for a hash. Objects that are equal therefore always get the same
    // hash.
    override fun hashCode(): Int {
        var result = coins
        result = 31 * result + displayCoins
        result = 31 * result + specie
        result = 31 * result + specieType
        result = 31 * result + recordId.hashCode()
        result = 31 * result + wishGiftRemaining
        result = 31 * result + (batchGiftDetails?.hashCode() ?: 0)
        result = 31 * result + (giftInfo?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + sendResult.hashCode()
        result = 31 * result + sendGiftFrom.hashCode()
        result = 31 * result + (comboId?.hashCode() ?: 0)
        result = 31 * result + comboCount
        result = 31 * result + singleComboAmount
        result = 31 * result + (comboLuckyGift?.hashCode() ?: 0)
        result = 31 * result + (sendGiftType?.hashCode() ?: 0)
        result = 31 * result + (targetUser?.hashCode() ?: 0)
        result = 31 * result + (senderUid?.hashCode() ?: 0)
        result = 31 * result + luckyGiftFreeRemaining
        result = 31 * result + (luckyGiftDetail?.hashCode() ?: 0)
        result = 31 * result + totalLuckyGiftWonMul
        result = 31 * result + totalLuckyGiftWonMulShow
        result = 31 * result + totalDisplayLuckyGiftWonCoins
        result = 31 * result + totalLuckyGiftWonMsgType
        result = 31 * result + luckyGiftType
        result = 31 * result + (luckyGiftWonList?.hashCode() ?: 0)
        result = 31 * result + giftAmount
        result = 31 * result + (superLuckyGiftList?.hashCode() ?: 0)
        result = 31 * result + superLuckyGiftTotalWonCoins
        result = 31 * result + superLuckyGiftTotalWonMul
        result = 31 * result + superLuckyGiftWonMsgType
        result = 31 * result + needRefresh
        result = 31 * result + (giftFrom?.hashCode() ?: 0)
        result = 31 * result + meldeLorCount
        result = 31 * result + (liveId?.hashCode() ?: 0)
        result = 31 * result + selectGiftPosition
        result = 31 * result + (errorCode?.hashCode() ?: 0)
        result = 31 * result + isAdvanceGive
        result = 31 * result + (advanceScene?.hashCode() ?: 0)
        result = 31 * result + (toast?.hashCode() ?: 0)
        result = 31 * result + relationType
        return result
    }
}
