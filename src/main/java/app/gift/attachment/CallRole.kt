/*
 * Holds one attachment's fields (the constructor passes 9 to BaseAttachment) and converts them
 * between a fastjson JSONObject and typed fields. parseData fills the fields from incoming JSON,
 * and update sets them all directly. toPayload writes them back under the same keys that parseData
 * reads, so a parsed instance serializes to the same key set. Callers can read a few of the fields
 * but not change them, and isUser derives a flag from the stored type string.
 */
package app.gift.attachment

import com.alibaba.fastjson.JSONObject
import app.convert.anyToFloatOrNull
import app.util3.AppUtils

class CallRole : BaseAttachment(9) {
    private var userId: String? = null
    private var nickName: String? = null
    private var wonTimes = 0
    /**
     * Float copy of the count, stored separately from wonTimes and parsed more leniently.
     */
    private var wonTimesShow = 0f
    private var wonCoins = 0
    var giftUrl = AppUtils.unscramble("")
        private set
    /**
     * Callers can read this but not change it; only parseData and update assign it.
     */
    var isPrivate = true
        private set
    private var comboId = AppUtils.unscramble("")
    var cashLevel = 0
        private set
    private var uType = AppUtils.unscramble("")

    override fun parseData(data: JSONObject?) {
        // A null payload leaves every field unchanged. getString yields null for a missing key and
        // getIntValue yields 0, so strings may become null and numbers reset to 0.
        data?.run {
            userId = getString(AppUtils.unscramble("ui_ders"))
            nickName = getString(AppUtils.unscramble("unarn_ekcmeis"))
            wonTimes = getIntValue(AppUtils.unscramble("winseotm_"))
            // The raw value may be of any type; anything not convertible counts as 0
            wonTimesShow = anyToFloatOrNull(get(AppUtils.unscramble("wisnso_two_ehm"))) ?: 0f
            wonCoins = getIntValue(AppUtils.unscramble("wonsnoci_"))
            giftUrl = getString(AppUtils.unscramble("gutf_lir"))
            // getBoolean returns a nullable Boolean. The elvis operator keeps the current value
            // (initially true) when the key is missing or null, instead of forcing false.
            isPrivate = getBoolean(AppUtils.unscramble("iisarpve_t")) ?: isPrivate
            comboId = getString(AppUtils.unscramble("c_bmodoi"))
            cashLevel = getIntValue(AppUtils.unscramble("clav_helse"))
            uType = getString(AppUtils.unscramble("ue_ypt"))
        }
    }

    override fun getSummary(): String {
        return AppUtils.unscramble("lGctfuyik")
    }

    /**
     * True only for an exact, case-sensitive match of the stored type string. A null type gives
     * false.
     */
    val isUser: Boolean
        get() = uType == "user"

    fun getNickName(): String? {
        return nickName
    }

    /**
     * Builds a new JSONObject on each call from the current fields, so later changes to this
     * instance do not alter a payload already returned.
     */
    override fun toPayload(): JSONObject {
        return JSONObject().apply {
            put(AppUtils.unscramble("ui_ders"), userId)
            put(AppUtils.unscramble("unarn_ekcmeis"), nickName)
            put(AppUtils.unscramble("winseotm_"), wonTimes)
            put(AppUtils.unscramble("wisnso_two_ehm"), wonTimesShow)
            put(AppUtils.unscramble("wonsnoci_"), wonCoins)
            put(AppUtils.unscramble("gutf_lir"), giftUrl)
            put(AppUtils.unscramble("iisarpve_t"), isPrivate)
            put(AppUtils.unscramble("c_bmodoi"), comboId)
            put(AppUtils.unscramble("clav_helse"), cashLevel)
            put(AppUtils.unscramble("ue_ypt"), uType)
        }
    }

    @JvmName("getUserId")
    fun getUserId(): String? {
        return userId
    }

    /**
     * Unlike parseData, this overwrites every field unconditionally with non-null arguments,
     * including isPrivate, and validates none of them.
     */
    fun update(
        userId: String,
        userNickname: String,
        wonTimes: Int,
        wonTimesShow: Float,
        wonCoins: Int,
        giftUrl: String,
        isPrivate: Boolean,
        comboId: String,
        cashLevel: Int,
        uType: String
    ) {
        this.userId = userId
        nickName = userNickname
        this.wonTimes = wonTimes
        this.wonTimesShow = wonTimesShow
        this.wonCoins = wonCoins
        this.giftUrl = giftUrl
        this.isPrivate = isPrivate
        this.comboId = comboId
        this.cashLevel = cashLevel
        this.uType = uType
    }

    override fun toString(): String {
        return AppUtils.unscramble("LGtmudytnrka(uAsiectt=Ifhec") + userId + AppUtils.unscramble(",k=Nnem cai") + nickName + AppUtils.unscramble(",T=iwse nmo") + wonTimes + AppUtils.unscramble(",TS mwi=snoeowh") + wonTimesShow + AppUtils.unscramble(",C=owsn nio") + wonCoins + AppUtils.unscramble(",t rfiU=gl") + giftUrl + AppUtils.unscramble(",reP=vsiit a") + isPrivate + AppUtils.unscramble(",b Imoo=cd") + comboId + AppUtils.unscramble(",pTuy= e") + uType + ')'
    }

    fun getWonCoins(): Int {
        return wonCoins
    }

    companion object {
        private const val USER_ID = "user_id"
        private const val USER_NICKNAME = "user_nickname"
        private const val WON_TIMES = "won_times"
        private const val WON_TIMES_SHOW = "won_times_show"
        private const val WON_COINS = "won_coins"
        private const val GIFT_URL = "gift_url"
        private const val IS_PRIVATE = "is_private"
        private const val COMBO_ID = "combo_id"
        private const val CASH_LEVEL = "cash_level"
        private const val USER_TYPE = "u_type"
    }
}
