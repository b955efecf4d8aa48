/*
 * Holds the data of a gift chat message and converts it to and from a fastjson JSONObject. An
 * incoming message fills the fields through parseData, and an outgoing one through the companion
 * populate; toPayload writes the same keys back out and URL-encodes the URL fields that parseData
 * decodes. Several list fields arrive as raw JSON strings and are turned into lists only when
 * their getters are first called, and the result is cached in a field. Derived values such as
 * diamondValue and targetExtraSpecie pick the batch entry whose receiver is the signed-in user,
 * and fall back to the flat diamond fields when there is none.
 */
package app.gift.attachment

import app.session.isCurrentUser
import app.data.UserSession
import app.device.AppUtils2
import com.alibaba.fastjson.JSONObject
import app.prefs2.JsonUtil
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.Logger2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.BatchGiftDetails
import com.normetra.app.live.lib_commons.model.GiftCbInfo
import com.normetra.app.live.lib_commons.model.LuckyGiftWon
import com.normetra.app.live.lib_commons.model.SuperLuckyGiftItem
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * One mutable object serves both directions: setters are private, so values change only through
 * parseData, populate and the lazy getters that cache parsed lists or a generated combo id.
 */
class GiftMsgAttachment(type: Int) : BaseAttachment(type) {
    /**
     * Raw JSON text of the per-receiver batch details; getBatchGiftDetails parses it into
     * batchGiftSpecieList.
     */
    private var batchGiftSpecie: String? = null
    /**
     * Cache for getBatchGiftDetails. Null or empty means the next call parses batchGiftSpecie
     * again.
     */
    private var batchGiftSpecieList: MutableList<BatchGiftDetails>? =
        null
    /**
     * Cache for giftRecordDuration, filled once from giftCbInfoJson and then reused.
     */
    private var giftCbInfo: GiftCbInfo? = null
    /**
     * Set only by parseData; populate leaves it untouched, so locally built messages report a
     * record duration of 0.
     */
    private var giftCbInfoJson: String? = null
    private var isFree = false
    /**
     * Per-gift diamond count. diamondValue uses it only when mTotalDiamond is not positive and no
     * batch entry matches the current user.
     */
    private var mDiamond = 0
    private var mGiftAnimSec = 0
    /**
     * Total diamonds. diamondValue prefers it over mDiamond whenever it is above zero.
     */
    private var mTotalDiamond = 0
    private var mVipExpire: Long = 0
    private var mVipLevel = 0
    /**
     * Cache for getSuperLuckyGiftWonList, parsed from superLuckyGiftWonListStr.
     */
    private var superLuckyGiftWonList: MutableList<SuperLuckyGiftItem>? =
        null
    var superLuckyGiftWonListStr: String? = null
        private set
    /**
     * Cache for getTargetUserList when versionCodeGift is positive.
     */
    private var targetUserList: MutableList<BatchGiftDetails>? = null
    private var targetUserListJson: String? = null
    /**
     * Gate for where getTargetUserList reads from. 0, which is also what a missing key gives,
     * routes to the batch details, and populate sets it to VERSION_CODE.
     */
    private var versionCodeGift = 0
    var liveId: String? = null
        private set
    var specieType: Int = 0
        private set
    var luckyGiftType: Int = 0
        private set
    var giftType: String = AppUtils.unscramble("gnlofami_rt")
        private set
    var giftName: String = AppUtils.unscramble("")
        private set
    var iconUrl: String = AppUtils.unscramble("")
        private set
    var giftSoundUrl: String = AppUtils.unscramble("")
        private set
    var userId: String = AppUtils.unscramble("")
        private set
    /**
     * Set by parseData and populate and written out by toPayload; no getter exposes it.
     */
    private var mRecordId = AppUtils.unscramble("")
    var targetUid: String = AppUtils.unscramble("")
        private set
    var giftAnimUrl: String = AppUtils.unscramble("")
        private set
    var giftAnimExtUrl: String = AppUtils.unscramble("")
        private set
    var giftAnimType: String = AppUtils.unscramble("")
        private set
    var giftId: String? = AppUtils.unscramble("")
        private set
    var portraitFrameType: String? = null
        private set
    var portraitFrameUrl: String? = null
        private set
    var giftCoins: Int = 0
        private set
    var userAvatar: String = AppUtils.unscramble("")
        private set
    var userNickname: String = AppUtils.unscramble("")
        private set
    var userGender: String = AppUtils.unscramble("")
        private set
    var scene: String = AppUtils.unscramble(SCENE_IM)
        private set
    /**
     * Backing value for comboId. If it is blank, the comboId getter generates a value and stores
     * it here, so toPayload then writes the generated id.
     */
    private var mComboId = AppUtils.unscramble("")
    /**
     * Raw combo count, which can be 0 after parsing a payload without the key. getComboCount
     * clamps it, but toPayload writes the raw value.
     */
    private var mComboCount = 1
    private var mSingleComboAmount = 1
    var targetNickname: String = AppUtils.unscramble("")
        private set
    var isSmallReward: Boolean = false
        private set
    var totalLuckyGiftWonMul: Int = 0
        private set
    var totalLuckyGiftWonMulShow: Int = 0
        private set
    var totalLuckyGiftWonCoins: Int = 0
        private set
    var isBigReward: Boolean = false
        private set
    var bigLuckyGiftWonMul: Int = 0
        private set
    var bigLuckyGiftWonMulShow: Int = 0
        private set
    var bigLuckyGiftWonCoins: Int = 0
        private set
    /**
     * Assigned in init and replaced by parseData, so a received message carries the sender's mark
     * rather than a local one.
     */
    var msgMark: String
        private set
    var advanceScene: String
        private set

    /**
     * Raw JSON text behind getLuckyGiftWonList.
     */
    private var luckyGiftWonListStr: String? = null

    /**
     * Cache for getLuckyGiftWonList. It is refilled only while null or empty.
     */
    private var luckyGiftWonList: MutableList<LuckyGiftWon>? = null
    var giftAmount: Int = 0
        private set

    init {
        // Builds a local mark from the saved uid followed by the current time in milliseconds. For
        // example, uid "123" at 1700000000000 ms gives "1231700000000000". populate does not touch
        // it, so locally built messages keep this value.
        this.msgMark = UserSession.getSavedUid() + System.currentTimeMillis()
        this.advanceScene = AppUtils.unscramble("")
    }

    /**
     * 连送次数
     */
    fun getComboCount(): Int {
        // A stored count of 0 or less, for example a payload without the combo key, is reported as
        // 1.
        return Math.max(mComboCount, 1)
    }

    /**
     * Clamped to at least 1 in the same way as getComboCount, so a stored 0 reads as 1.
     */
    fun getSingleComboAmount(): Int {
        return Math.max(mSingleComboAmount, 1)
    }

    val comboId: String
        get() {
            // isBlank covers both an empty id and one of only whitespace.
            if (mComboId.isBlank()) {
                // The generated id is kept in mComboId, so repeated reads return the same id and
                // later payloads include it.
                mComboId = AppUtils2.uniqueName(targetUid)
            }
            return mComboId
        }

    //超级幸运礼物 获得的金币
    fun getSuperLuckyGiftWonList(): MutableList<SuperLuckyGiftItem>? {
        // The string is copied to a local val so the null and blank checks are smart-cast safe.
        val listStr = superLuckyGiftWonListStr
        // Parses only while the cache is null or empty. A JSON text of "[]" therefore gets parsed
        // again on every call.
        if (listStr != null && !listStr.isBlank()
            && (superLuckyGiftWonList == null || superLuckyGiftWonList!!.isEmpty())
        ) {
            try {
                Logger2.d(
                    AppUtils.unscramble("GsanMcittttemfAhg"),
                    AppUtils.unscramble("sLGotuctspyL=iSuikrnWtrfe") + superLuckyGiftWonListStr
                )
                // A parameterized TypeToken gives Gson the element type, so the elements come back
                // as SuperLuckyGiftItem and not as generic maps.
                val type =
                    TypeToken.getParameterized(MutableList::class.java, SuperLuckyGiftItem::class.java).type
                superLuckyGiftWonList =
                    Gson().fromJson<MutableList<SuperLuckyGiftItem>?>(superLuckyGiftWonListStr, type)
            } catch (e: Exception) {
                e.printStackTrace()
                // On a parse failure this returns null without touching the cache, so the next
                // call tries to parse again.
                return null
            }
        }
        return superLuckyGiftWonList
    }

    /**
     * Matches on targetUid, not on the signed-in user as diamondValue does. Returns null when
     * there is no batch list or no entry for targetUid.
     */
    fun findTargetUserDetails(): BatchGiftDetails? {
        val list = getBatchGiftDetails()
        return if (list == null) null else list.firstOrNull { it.toUid == targetUid }
    }

    fun getTargetUserList(): MutableList<BatchGiftDetails>? {
        // A positive version value means the sender filled a separate target list JSON. Otherwise
        // the batch details stand in for the target list.
        if (versionCodeGift > 0) {
            val listJson = targetUserListJson
            // Same lazy parse-and-cache rule as getBatchGiftDetails, applied to
            // targetUserListJson.
            if ((listJson != null && !listJson.isBlank())
                && (targetUserList == null || targetUserList!!.isEmpty())
            ) {
                try {
                    Logger2.d(
                        AppUtils.unscramble("GsanMcittttemfAhg"),
                        AppUtils.unscramble("ttLsreJgi=ratsUsneo") + targetUserListJson
                    )
                    val type =
                        TypeToken.getParameterized(MutableList::class.java, BatchGiftDetails::class.java).type
                    targetUserList =
                        Gson().fromJson<MutableList<BatchGiftDetails>?>(targetUserListJson, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Parse failure yields null and leaves targetUserList as it was.
                    return null
                }
            }
            return targetUserList
        }
        // Fallback for version 0. For example, a payload without the version key makes getIntValue
        // return 0 and lands here.
        return getBatchGiftDetails()
    }

    val diamondValue: Int
        get() {
            // This may trigger the first parse of batchGiftSpecie.
            val list = getBatchGiftDetails()
            if (!list.isNullOrEmpty()) {
                val info = list.firstOrNull { UserSession.isCurrentUser(it.toUid) }
                // Only the entry for the signed-in user (matched through isCurrentUser on the
                // session) wins here, not the entry for targetUid. A receiver in a batch send sees
                // their own share.
                if (info != null) {
                    //对应uid的钻石
                    return info.specie
                }
            }
            // Fallback when no batch entry matches: with mDiamond 10 and mTotalDiamond 0 the
            // result is 10; with mTotalDiamond 50 it is 50.
            return if (mTotalDiamond <= 0) mDiamond else mTotalDiamond
        }

    fun isAdvanceSceneRelation(): Boolean {
        // Compares advanceScene with the companion constant ADVANCE_SCENE_RELATION_GIFT by exact
        // string equality.
        return this.advanceScene == ADVANCE_SCENE_RELATION_GIFT
    }

    fun isSummonBell(): Boolean {
        // Exact match against SCENE_SUMMON_BELL, which is case-sensitive.
        return this.scene == SCENE_SUMMON_BELL
    }

    val isFemale: Boolean
        get() = userGender == "F"

    /**
     * True only when the parsed batch list has at least two entries. A missing or unparseable
     * batch string gives false.
     */
    fun hasMultipleBatchGifts(): Boolean {
        val list = getBatchGiftDetails()
        return list != null && list.size > 1
    }

    /**
     * Wraps the app string resource R.string.tfb in square brackets.
     */
    override fun getSummary(): String? =
        "[" + AppResources.getAppString(R.string.tfb) + "]"

    fun getBatchGiftDetails(): MutableList<BatchGiftDetails>? {
        val specie = batchGiftSpecie
        // The list is parsed from batchGiftSpecie on demand. A blank string means no batch list,
        // so the method returns the cache, which is null unless set before.
        if ((specie != null && !specie.isBlank())
            && (batchGiftSpecieList == null || batchGiftSpecieList!!.isEmpty())
        ) {
            try {
                Logger2.d(
                    AppUtils.unscramble("GsanMcittttemfAhg"),
                    AppUtils.unscramble("bGp=icceheStitfa") + batchGiftSpecie
                )
                val type =
                    TypeToken.getParameterized(MutableList::class.java, BatchGiftDetails::class.java).type
                // A new Gson instance is built on each parse. The result replaces the cache even
                // if the JSON holds an empty array.
                batchGiftSpecieList =
                    Gson().fromJson<MutableList<BatchGiftDetails>?>(batchGiftSpecie, type)
            } catch (e: Exception) {
                e.printStackTrace()
                // Returns null on a parse failure; callers such as diamondValue then fall back to
                // the flat fields.
                return null
            }
        }
        return batchGiftSpecieList
    }

    val targetExtraSpecie: Int
        get() {
            val list = getBatchGiftDetails()
            if (!list.isNullOrEmpty()) {
                // Same lookup as diamondValue: the first entry whose toUid belongs to the
                // signed-in user. Its extraSpecie is returned, or 0 when no such entry exists.
                val info = list.firstOrNull { UserSession.isCurrentUser(it.toUid) }
                if (info != null) {
                    //对应uid的加赠钻石
                    return info.extraSpecie
                }
            }
            return 0
        }

    /**
     * Declares UnsupportedEncodingException because the URL fields are decoded with URLDecoder.
     */
    @Throws(UnsupportedEncodingException::class)
    public override fun parseData(data: JSONObject?) {
        // A null object leaves every field at its current value, including the init-time msgMark.
        if (data != null) {
            // String fields fall back through the elvis operator when a key is absent. Integer and
            // boolean fields rely on fastjson getIntValue and getBooleanValue, which give 0 or
            // false for a missing key.
            this.giftType =
                data.getString(AppUtils.unscramble("gtfepi_yt")) ?: AppUtils.unscramble("gnlofami_rt")
            this.giftName =
                data.getString(AppUtils.unscramble("gnfemi_at")) ?: AppUtils.unscramble("")
            this.scene =
                data.getString(AppUtils.unscramble("gsie_tcefn")) ?: AppUtils.unscramble("")
            this.mDiamond = data.getIntValue(AppUtils.unscramble("gdn_datfioim"))
            this.mTotalDiamond = data.getIntValue(AppUtils.unscramble("gt_otlnoa_mafitidd"))
            this.giftCoins = data.getIntValue(AppUtils.unscramble("gcii_tosfn"))
            this.mGiftAnimSec = data.getIntValue(AppUtils.unscramble("gadit_ona_tmfiirnu"))
            // Unlike the other string fields, giftId has no fallback and can become null.
            this.giftId = data.getString(AppUtils.unscramble("gi_dfti"))
            this.userNickname =
                data.getString(AppUtils.unscramble("unarn_ekcmeis")) ?: AppUtils.unscramble("")
            this.userGender =
                data.getString(AppUtils.unscramble("ugreeeds_nr")) ?: AppUtils.unscramble("")
            this.targetUid =
                data.getString(AppUtils.unscramble("gttiriade_tguf_")) ?: AppUtils.unscramble("")
            this.userId =
                data.getString(AppUtils.unscramble("gui_detfs_ir")) ?: AppUtils.unscramble("")
            this.giftAnimType =
                data.getString(AppUtils.unscramble("gatfmi__eptiyn")) ?: AppUtils.unscramble("")
            this.mRecordId =
                data.getString(AppUtils.unscramble("grdfoir_ditc_e")) ?: AppUtils.unscramble("")

            //解析URL
            this.userAvatar = URLDecoder.decode(
                data.getString(AppUtils.unscramble("uarveats_ar")) ?: AppUtils.unscramble(""),
                AppUtils.unscramble("UT-8F")
            )
            // The URL fields arrive URL-encoded (toPayload encodes them) and are decoded here. A
            // decoding error in this block escapes parseData, and the fields after it are then
            // left unset.
            this.iconUrl = URLDecoder.decode(
                data.getString(AppUtils.unscramble("giut__lnorfci")) ?: AppUtils.unscramble(""),
                AppUtils.unscramble("UT-8F")
            )
            this.giftAnimUrl = URLDecoder.decode(
                data.getString(AppUtils.unscramble("gaut__lmirfni"))
                    ?: AppUtils.unscramble(""), AppUtils.unscramble("UT-8F")
            )

            this.mVipExpire = data.getLongValue(AppUtils.unscramble("vxiie_pepr"))
            this.mVipLevel = data.getIntValue(AppUtils.unscramble("vepleilv_"))
            this.isFree = data.getBooleanValue(AppUtils.unscramble("iere_fs"))
            this.portraitFrameType =
                data.getString(
                    AppUtils.unscramble("partr__taefoetimpry")
                ) ?: AppUtils.unscramble("")
            this.portraitFrameUrl =
                data.getString(
                    AppUtils.unscramble("parutfrier__rotmla")
                ) ?: AppUtils.unscramble("")
            // Stored raw and may be 0; getComboCount and getSingleComboAmount clamp to 1 only when
            // read.
            this.mComboCount = data.getIntValue(AppUtils.unscramble("gc_tootc_nobufmi"))
            this.mSingleComboAmount = data.getIntValue(AppUtils.unscramble("gsebofgmu_cmioiota_l_tnn"))
            this.mComboId =
                data.getString(AppUtils.unscramble("gc_to_dbmifoi")) ?: AppUtils.unscramble("")

            this.targetNickname =
                data.getString(AppUtils.unscramble("ttkanm_ecegiarn")) ?: AppUtils.unscramble("")
            this.isSmallReward = data.getBooleanValue(AppUtils.unscramble("iaeslrldrms_a_w"))
            this.totalLuckyGiftWonMul =
                data.getIntValue(AppUtils.unscramble("t_yt_tcfmlgnl_oiao_kwluu"))
            this.totalLuckyGiftWonMulShow =
                data.getIntValue(AppUtils.unscramble("t_yt_stcfmoliuo_na_hgwokuw_ll"))
            this.totalLuckyGiftWonCoins =
                data.getIntValue(AppUtils.unscramble("t_yt_slgonufol_o_iiacntkwc"))
            this.isBigReward = data.getBooleanValue(AppUtils.unscramble("igabwiderr__s"))
            this.bigLuckyGiftWonMul =
                data.getIntValue(AppUtils.unscramble("bugwuling__c__oyilktmf"))
            this.bigLuckyGiftWonMulShow =
                data.getIntValue(AppUtils.unscramble("bugwuolins_fmi_lcog_ywhk__t"))
            this.bigLuckyGiftWonCoins =
                data.getIntValue(AppUtils.unscramble("bugwogy_ilfccoit__i_nskn"))
            // Only the raw string is stored. A cached batchGiftSpecieList from an earlier parse
            // still blocks re-parsing unless it is empty.
            this.batchGiftSpecie =
                data.getString(AppUtils.unscramble("b__ihsafetccetipg")) ?: AppUtils.unscramble("")
            this.targetUserListJson =
                data.getString(AppUtils.unscramble("ttrt_lg_esesirua")) ?: AppUtils.unscramble("")
            this.luckyGiftType = data.getIntValue(AppUtils.unscramble("l__uipgetykfyct"))
            this.luckyGiftWonListStr =
                data.getString(AppUtils.unscramble("l__lcf_kwttunigosyi")) ?: AppUtils.unscramble("")
            this.giftAmount = data.getIntValue(AppUtils.unscramble("gatmfnui_ot"))
            // This value decides in getTargetUserList whether targetUserListJson is used or the
            // batch details stand in.
            this.versionCodeGift = data.getIntValue(AppUtils.unscramble("vofit_srnieg"))
            this.giftCbInfoJson = data.getString(AppUtils.unscramble("cfno_ib")) ?: AppUtils.unscramble(
                ""
            )

            this.liveId =
                data.getString(AppUtils.unscramble("li_dvei")) ?: AppUtils.unscramble("")
            this.specieType = data.getIntValue(AppUtils.unscramble("see_epypitc"))
            this.superLuckyGiftWonListStr =
                data.getString(AppUtils.unscramble("s_yt_uuinpkwt_llocs_firge"))
                    ?: AppUtils.unscramble("")
            this.giftSoundUrl = URLDecoder.decode(
                data.getString(AppUtils.unscramble("gs_fnid_lrtuuo"))
                    ?: AppUtils.unscramble(""), AppUtils.unscramble("UT-8F")
            )
            // Replaces the locally generated mark from init with the value in the payload.
            this.msgMark = data.getString(AppUtils.unscramble("ma_gmksr")) ?: AppUtils.unscramble("")
            this.advanceScene =
                data.getString(AppUtils.unscramble("aceacnes_nved")) ?: AppUtils.unscramble("")
            // Only this field is decoded inside runCatching, so a failure here is logged and
            // parsing still ends normally, with giftAnimExtUrl keeping its previous value.
            runCatching {
                this.giftAnimExtUrl = URLDecoder.decode(
                    data.getString(AppUtils.unscramble("gaer_ximl_tu_fitn"))
                        ?: AppUtils.unscramble(""), AppUtils.unscramble("UT-8F")
                )
            }.onFailure {
                Logger2.e(
                    AppUtils.unscramble("GsanMcittttemfAhg"),
                    AppUtils.unscramble("e:rorr") + it
                )
            }
        }
    }

    //幸运礼物 获得的金币
    fun getLuckyGiftWonList(): MutableList<LuckyGiftWon>? {
        // Same lazy parse-and-cache pattern as the other list getters, with LuckyGiftWon as the
        // element type.
        val listStr = luckyGiftWonListStr
        if (listStr != null && !listStr.isBlank()
            && (luckyGiftWonList == null || luckyGiftWonList!!.isEmpty())
        ) {
            try {
                Logger2.d(
                    AppUtils.unscramble("GsanMcittttemfAhg"),
                    AppUtils.unscramble("lGotufi=tSysirLntkWc") + luckyGiftWonListStr
                )
                val type =
                    TypeToken.getParameterized(MutableList::class.java, LuckyGiftWon::class.java).type
                luckyGiftWonList =
                    Gson().fromJson<MutableList<LuckyGiftWon>?>(luckyGiftWonListStr, type)
            } catch (e: Exception) {
                e.printStackTrace()
                // Parse failure returns null and leaves luckyGiftWonList unchanged.
                return null
            }
        }
        return luckyGiftWonList
    }

    val giftRecordDuration: Int
        get() {
            // A blank or missing cb info string gives a duration of 0 without any parsing.
            val cbInfoJson = giftCbInfoJson
            if (cbInfoJson != null && !cbInfoJson.isBlank()) {
                try {
                    //防止多次重复触发
                    if (giftCbInfo == null) {
                        // Uses the shared JsonUtil.gson instance, unlike the list getters, which
                        // build a new Gson each time.
                        giftCbInfo = JsonUtil.gson.fromJson<GiftCbInfo?>(
                            giftCbInfoJson, GiftCbInfo::class.java
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Logger2.d(
                    AppUtils.unscramble("GsanMcittttemfAhg"),
                    AppUtils.unscramble("gIgb=nffbte oiCnItoCf") + giftCbInfo
                )
                // Falls back to 0 when parsing failed or when recordDuration is null.
                return giftCbInfo?.recordDuration ?: 0
            }
            return 0
        }

    /**
     * Writes the keys that parseData reads, except VIP expiry, VIP level and cb info, so those
     * three do not carry over when a message is rebuilt from this payload.
     */
    override fun toPayload(): JSONObject {
        val data = JSONObject()
        data.put(AppUtils.unscramble("gtfepi_yt"), giftType)
        data.put(AppUtils.unscramble("gnfemi_at"), giftName)
        data.put(AppUtils.unscramble("gsie_tcefn"), scene)
        data.put(AppUtils.unscramble("gcii_tosfn"), giftCoins)
        data.put(AppUtils.unscramble("gdn_datfioim"), mDiamond)
        data.put(AppUtils.unscramble("gt_otlnoa_mafitidd"), mTotalDiamond)
        data.put(AppUtils.unscramble("gttiriade_tguf_"), targetUid)
        data.put(AppUtils.unscramble("gui_detfs_ir"), userId)
        data.put(AppUtils.unscramble("gadit_ona_tmfiirnu"), mGiftAnimSec)
        data.put(AppUtils.unscramble("gatfmi__eptiyn"), giftAnimType)
        data.put(AppUtils.unscramble("gi_dfti"), giftId)
        data.put(AppUtils.unscramble("grdfoir_ditc_e"), this.mRecordId)
        data.put(AppUtils.unscramble("unarn_ekcmeis"), userNickname)
        data.put(AppUtils.unscramble("ugreeeds_nr"), userGender)
        // The URL fields are URL-encoded with the same charset argument that parseData uses to
        // decode them, so the values come back unchanged.
        data.put(
            AppUtils.unscramble("giut__lnorfci"),
            URLEncoder.encode(iconUrl, AppUtils.unscramble("UT-8F"))
        )
        data.put(
            AppUtils.unscramble("gaut__lmirfni"),
            URLEncoder.encode(giftAnimUrl, AppUtils.unscramble("UT-8F"))
        )

        data.put(
            AppUtils.unscramble("uarveats_ar"),
            URLEncoder.encode(userAvatar, AppUtils.unscramble("UT-8F"))
        )
        data.put(
            AppUtils.unscramble("gs_fnid_lrtuuo"),
            URLEncoder.encode(giftSoundUrl, AppUtils.unscramble("UT-8F"))
        )
        data.put(AppUtils.unscramble("iere_fs"), isFree)

        data.put(AppUtils.unscramble("partr__taefoetimpry"), portraitFrameType)
        data.put(AppUtils.unscramble("parutfrier__rotmla"), portraitFrameUrl)
        // Raw stored values go out here, not the clamped results of getComboCount and
        // getSingleComboAmount.
        data.put(AppUtils.unscramble("gc_tootc_nobufmi"), mComboCount)
        data.put(AppUtils.unscramble("gsebofgmu_cmioiota_l_tnn"), mSingleComboAmount)
        data.put(AppUtils.unscramble("gc_to_dbmifoi"), mComboId)

        data.put(AppUtils.unscramble("ttkanm_ecegiarn"), targetNickname)
        data.put(AppUtils.unscramble("iaeslrldrms_a_w"), isSmallReward)
        data.put(AppUtils.unscramble("t_yt_tcfmlgnl_oiao_kwluu"), totalLuckyGiftWonMul)
        data.put(AppUtils.unscramble("t_yt_stcfmoliuo_na_hgwokuw_ll"), totalLuckyGiftWonMulShow)
        data.put(AppUtils.unscramble("t_yt_slgonufol_o_iiacntkwc"), totalLuckyGiftWonCoins)
        data.put(AppUtils.unscramble("igabwiderr__s"), isBigReward)
        data.put(AppUtils.unscramble("bugwuling__c__oyilktmf"), bigLuckyGiftWonMul)
        data.put(AppUtils.unscramble("bugwuolins_fmi_lcog_ywhk__t"), bigLuckyGiftWonMulShow)
        data.put(AppUtils.unscramble("bugwogy_ilfccoit__i_nskn"), bigLuckyGiftWonCoins)
        data.put(AppUtils.unscramble("b__ihsafetccetipg"), batchGiftSpecie)
        data.put(AppUtils.unscramble("ttrt_lg_esesirua"), targetUserListJson)
        data.put(AppUtils.unscramble("l__uipgetykfyct"), luckyGiftType)
        // Writes the parsed list from getLuckyGiftWonList, which may parse and cache on this call,
        // rather than the raw luckyGiftWonListStr.
        data.put(AppUtils.unscramble("l__lcf_kwttunigosyi"), getLuckyGiftWonList())
        data.put(AppUtils.unscramble("gatmfnui_ot"), giftAmount)
        data.put(AppUtils.unscramble("vofit_srnieg"), versionCodeGift)

        data.put(AppUtils.unscramble("li_dvei"), liveId)
        data.put(AppUtils.unscramble("see_epypitc"), specieType)
        // The super lucky list goes out as its raw string, not as a parsed list.
        data.put(
            AppUtils.unscramble("s_yt_uuinpkwt_llocs_firge"),
            superLuckyGiftWonListStr
        )
        data.put(AppUtils.unscramble("ma_gmksr"), msgMark)
        data.put(
            AppUtils.unscramble("gaer_ximl_tu_fitn"),
            URLEncoder.encode(giftAnimExtUrl, AppUtils.unscramble("UT-8F"))
        )
        data.put(AppUtils.unscramble("aceacnes_nved"), advanceScene)

        return data
    }

    /**
     * The parsed lists and giftCbInfo appear only as far as their getters have already filled the
     * caches; otherwise they print as null.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(AppUtils.unscramble("Gsanipftef=gmticGtteh'mtA(yMT"))
            .append(this.giftType).append(AppUtils.unscramble("'im N,aG'=mtef"))
            .append(this.giftName).append(AppUtils.unscramble("'idD=mm an,o"))
            .append(this.mDiamond).append(AppUtils.unscramble(",ta=aoTmodiDnml "))
            .append(this.mTotalDiamond).append(AppUtils.unscramble(",o=c'UImnl r"))
            .append(this.iconUrl).append(AppUtils.unscramble("'s=U'rm ed,I"))
            .append(this.userId).append(AppUtils.unscramble("'eI r,dR'=modc"))
            .append(this.mRecordId).append(AppUtils.unscramble("'aU,g=r'tTmed i"))
            .append(this.targetUid).append(AppUtils.unscramble("'ii=Gm,A'nmlr tUf"))
            .append(this.giftAnimUrl).append(AppUtils.unscramble("'ii=fSmmGcnAe t,"))
            .append(this.mGiftAnimSec).append(AppUtils.unscramble(",fm=iT n'iGepmAyt"))
            .append(this.giftAnimType).append(AppUtils.unscramble("'i=G'tm fd,I"))
            .append(this.giftId).append(AppUtils.unscramble("'ii C,oG=smtnf"))
            .append(this.giftCoins).append(AppUtils.unscramble(",et A=r'asUvrma"))
            .append(this.userAvatar).append(AppUtils.unscramble("'scemi=eaUmN ,rn'k"))
            .append(this.userNickname).append(AppUtils.unscramble("'sn'eemdU=eGr r,"))
            .append(this.userGender).append(AppUtils.unscramble("'e,ecsn' ="))
            .append(this.scene).append(AppUtils.unscramble("'ii x,pV=emErp"))
            .append(this.mVipExpire).append(AppUtils.unscramble(",pli=eVmLe v"))
            .append(this.mVipLevel).append(AppUtils.unscramble(",ri=e Fes"))
            .append(this.isFree).append(AppUtils.unscramble(",tFT am=iyrerearpotp"))
            .append(this.portraitFrameType).append(AppUtils.unscramble(",tFUpieor=t maralrr"))
            .append(this.portraitFrameUrl).append(AppUtils.unscramble(",m=o'oCmbd I"))
            .append(this.mComboId).append(AppUtils.unscramble("'oo,btm=CCmon u"))
            .append(this.mComboCount).append(AppUtils.unscramble(",nom=gbnio CtmSuomeAl"))
            .append(this.mSingleComboAmount).append(AppUtils.unscramble(",rimmtaTc'N negk=ae"))
            .append(this.targetNickname).append(AppUtils.unscramble("'SRdse,l=lira awm"))
            .append(this.isSmallReward).append(AppUtils.unscramble(",aktuocW=Lf yMuliltGnto"))
            .append(this.totalLuckyGiftWonMul)
            .append(AppUtils.unscramble(",aktuwtyohoGM cllWtnu=oLfSi"))
            .append(this.totalLuckyGiftWonMulShow)
            .append(AppUtils.unscramble(",akto LiCtco=yilnusWfntGo"))
            .append(this.totalLuckyGiftWonCoins)
            .append(AppUtils.unscramble(",iaie wB=dsRrg")).append(this.isBigReward)
            .append(AppUtils.unscramble(",LGo=ufugt yliiMnbkWc")).append(
                this.bigLuckyGiftWonMul
            ).append(AppUtils.unscramble(",LGoS ctlbyM=ihuukwnWogfi"))
            .append(this.bigLuckyGiftWonMulShow)
            .append(AppUtils.unscramble(",LGoniyn=cW iikstugfobC"))
            .append(this.bigLuckyGiftWonCoins)
            .append(AppUtils.unscramble(",ctiafehetcib Gp=S")).append(
                this.batchGiftSpecie
            ).append(AppUtils.unscramble(",get=eLori snrasJtUst"))
            .append(this.targetUserListJson)
            .append(AppUtils.unscramble(",ctittSLbfihcaei =Gesp"))
            .append(this.batchGiftSpecieList)
            .append(AppUtils.unscramble(",getrr U=sasittLe"))
            .append(this.targetUserList)
            .append(AppUtils.unscramble(",sofeCtiGrinv oe=d"))
            .append(this.versionCodeGift)
            .append(AppUtils.unscramble(",kt=yyuTcefiplG ")).append(
                this.luckyGiftType
            ).append(AppUtils.unscramble(",ktiliLuW=f nGyotcs"))
            .append(this.luckyGiftWonList)
            .append(AppUtils.unscramble(",ktircWtlfSyLusi =Gnto"))
            .append(this.luckyGiftWonListStr)
            .append(AppUtils.unscramble(",tniuf=omtgA ")).append(
                this.giftAmount
            ).append(AppUtils.unscramble(",tfinf=IbogC ")).append(this.giftCbInfo)
            .append(AppUtils.unscramble(",tfnfo I=niosgbJC"))
            .append(this.giftCbInfoJson).append(AppUtils.unscramble(",el=d vIi"))
            .append(this.liveId).append(AppUtils.unscramble(",ektirpyoSuGL csrWsnu=tLfti"))
            .append(this.superLuckyGiftWonListStr)
            .append(')')
        return sb.toString()
    }

    /**
     * Only a few of these constants are read in the shown code: SCENE_IM seeds the default scene,
     * SCENE_SUMMON_BELL and ADVANCE_SCENE_RELATION_GIFT back the scene checks, and VERSION_CODE is
     * stamped by populate.
     */
    companion object {
        private const val TAG = "GiftMsgAttachment"

        private const val GIFT_TYPE = "gift_type"

        private const val GIFT_NAME = "gift_name"

        private const val GIFT_COINS = "gift_coins"

        private const val GIFT_RECORD_ID = "gift_record_id"

        private const val GIFT_DIAMOND = "gift_diamond"

        private const val GIFT_TOTAL_DIAMOND = "gift_total_diamond"

        private const val GIFT_TARGET_UID = "gift_target_uid"

        private const val GIFT_ANIM_URL = "gift_anim_url"

        private const val GIFT_ANIM_EXT_URL = "gift_anim_ext_url"

        private const val GIFT_ANIM_DURATION = "gift_anim_duration"

        private const val GIFT_ANIM_TYPE = "gift_anim_type"

        private const val GIFT_ICON_URL = "gift_icon_url"

        private const val GIFT_SOUND_URL = "gift_sound_url"

        private const val GIFT_ID = "gift_id"

        private const val USER_AVATAR = "user_avatar"

        private const val USER_NICKNAME = "user_nickname"

        private const val USER_GENDER = "user_gender"

        private const val GIFT_USER_ID = "gift_user_id"

        private const val VIP_EXPIRE_TIME = "vip_expire"

        private const val VIP_LEVEL = "vip_level"

        private const val IS_FREE = "is_free"

        private const val PORTRAIT_FRAME_TYPE = "portrait_frame_type"

        private const val PORTRAIT_FRAME_URL = "portrait_frame_url"

        private const val GIFT_COMBO_COUNT = "gift_combo_count"

        private const val GIFT_COMBO_ID = "gift_combo_id"

        private const val GIFT_SINGLE_COMBO_AMOUNT = "gift_single_combo_amount"

        private const val TARGET_NICKNAME = "target_nickname"

        /**
         * 是否为小奖池
         */
        private const val IS_SMALL_REWARD = "is_small_reward"

        /**
         * 小奖池中所有奖池倍率总和
         */
        private const val TOTAL_LUCKY_GIFT_WON_MUL = "total_lucky_gift_won_mul"

        /**
         * 小奖池中所有奖池倍率总和（展示用）
         */
        private const val TOTAL_LUCKY_GIFT_WON_MUL_SHOW = "total_lucky_gift_won_mul_show"

        /**
         * 小奖池中所有奖池金币总和
         */
        private const val TOTAL_LUCKY_GIFT_WON_COINS = "total_lucky_gift_won_coins"

        /**
         * 是否是大奖池
         */
        private const val IS_BIG_REWARD = "is_big_reward"

        /**
         * 大奖池倍率
         */
        private const val BIG_LUCKY_GIFT_WON_MUL = "big_lucky_gift_won_mul"

        /**
         * 大奖池倍率（展示用）
         */
        private const val BIG_LUCKY_GIFT_WON_MUL_SHOW = "big_lucky_gift_won_mul_show"

        /**
         * 大奖池金币
         */
        private const val BIG_LUCKY_GIFT_WON_COINS = "big_lucky_gift_won_coins"

        //全员送 钻石的物种
        private const val BATCH_GIFT_SPECIE = "batch_gift_specie"

        private const val LUCKY_GIFT_TYPE = "lucky_gift_type"
        private const val TARGET_USER_LIST = "target_user_list"

        //幸运礼物 获得的金币
        private const val LUCKY_GIFT_WON_LIST = "lucky_gift_won_list"
        private const val GIFT_AMOUNT = "gift_amount"

        //兼容老版本 版本记录值
        const val VERSION_CODE: Int = 1
        const val VERSION_GIFT: String = "version_gift"

        private const val TYPE_GIFT_CB_INFO = "cb_info"

        private const val TYPE_LIVE_ID = "live_id"

        private const val SPECIE_TYPE = "specie_type"

        //超级幸运礼物 获得的金币
        private const val SUPER_LUCKY_GIFT_WON_LIST = "super_lucky_gift_won_list"


        private const val GIFT_SCENE = "gift_scene"

        private const val KEY_ADVANCE_SCENE = "advance_scene"

        /**
         * Compared by isAdvanceSceneRelation against advanceScene.
         */
        const val ADVANCE_SCENE_RELATION_GIFT: String = "bind_relation"

        private const val KEY_MSG_MARK = "msg_mark"


        const val GIFT_TYPE_WANT: String = "gift_want"
        const val GIFT_TYPE_NORMAL: String = "gift_normal"
        const val GIFT_TYPE_FREE_LUCKY: String = "gift_free_lucky"
        const val GIFT_TYPE_LUCKY: String = "gift_lucky"
        const val GIFT_TYPE_WISH: String = "gift_wish"
        const val GIFT_TYPE_SUPER_LUCKY: String = "gift_super_lucky"

        /**
         * Passed through AppUtils.unscramble to seed the default scene before parseData or
         * populate runs.
         */
        const val SCENE_IM: String = "im"
        const val SCENE_LIVE: String = "live"
        const val SCENE_CALL: String = "calling"
        const val SCENE_LIVE_GAME: String = "game"
        const val SCENE_LIVE_PARTY: String = "party"
        const val SCENE_PRIVATE_ROOM: String = "private_room"
        const val SCENE_RELATIONSHIP_INVITE: String = "relationship_invite"
        /**
         * Compared by isSummonBell against scene.
         */
        const val SCENE_SUMMON_BELL: String = "summon_bell"
        const val SCENE_CRUSH_SEND_GIFT: String = "crush_send_gift"
        const val SCENE_INTIMACY_SPACE: String = "intimacy_space"
        const val SCENE_MATCH: String = "match"

        /**
         * @param comboCount 连送个数
         */
        @JvmStatic
        fun populate(
            msg: GiftMsgAttachment,
            giftType: String,
            giftName: String,
            giftCoins: Int,
            giftDiamond: Int,
            giftTotalDiamond: Int,
            giftIconUrl: String,
            giftUserId: String,
            targetUid: String,
            giftAnimUrl: String,
            giftAnimDuration: Int,
            giftAnimType: String,
            giftId: String,
            giftUserAvatar: String,
            giftUserNickname: String,
            giftUserGender: String,
            giftScene: String,
            portraitFrameType: String,
            portraitFrameUrl: String,
            comboId: String,
            comboCount: Int,
            mSingleComboCoin: Int,
            targetNickname: String,
            isSmallReward: Boolean,
            totalLuckyGiftWonMul: Int,
            totalLuckyGiftWonMulShow: Int,
            totalLuckyGiftWonCoins: Int,
            isBigReward: Boolean,
            bigLuckyGiftWonMul: Int,
            bigLuckyGiftWonMulShow: Int,
            bigLuckyGiftWonCoins: Int,
            batchGiftSpecie: String,
            targetUserList: String,
            liveId: String,
            specieType: Int,
            superLuckyGiftWonList: String,
            giftSoundUrl: String,
            giftAnimExtUrl: String,
            advanceScene: String
        ) {
            // Record id and lucky won list string for a locally built message both come from these
            // unscramble calls and not from any parameter.
            val recordId = AppUtils.unscramble("")

            val luckyGiftWonListStr = AppUtils.unscramble("")
            msg.giftType = giftType
            msg.giftName = giftName
            msg.giftCoins = giftCoins
            msg.mDiamond = giftDiamond
            msg.mTotalDiamond = giftTotalDiamond
            msg.iconUrl = giftIconUrl
            msg.userId = giftUserId
            msg.targetUid = targetUid
            msg.giftAnimUrl = giftAnimUrl
            msg.mGiftAnimSec = giftAnimDuration
            msg.giftAnimType = giftAnimType
            msg.giftId = giftId
            msg.userAvatar = giftUserAvatar
            msg.userNickname = giftUserNickname
            msg.userGender = giftUserGender
            msg.scene = giftScene
            // The record id is never taken from a caller, so every populated message gets the same
            // value.
            msg.mRecordId = recordId
            // A locally built gift is always marked as not free.
            msg.isFree = false
            msg.portraitFrameType = portraitFrameType
            msg.portraitFrameUrl = portraitFrameUrl
            msg.mComboId = comboId
            msg.mComboCount = comboCount
            msg.mSingleComboAmount = mSingleComboCoin
            msg.targetNickname = targetNickname
            msg.isSmallReward = isSmallReward
            msg.totalLuckyGiftWonMul = totalLuckyGiftWonMul
            msg.totalLuckyGiftWonMulShow = totalLuckyGiftWonMulShow
            msg.totalLuckyGiftWonCoins = totalLuckyGiftWonCoins
            msg.isBigReward = isBigReward
            msg.bigLuckyGiftWonMul = bigLuckyGiftWonMul
            msg.bigLuckyGiftWonMulShow = bigLuckyGiftWonMulShow
            msg.bigLuckyGiftWonCoins = bigLuckyGiftWonCoins
            msg.batchGiftSpecie = batchGiftSpecie
            msg.targetUserListJson = targetUserList
            // Lucky gift type and amount are forced to 0 here, whatever the gift type.
            msg.luckyGiftType = 0
            msg.luckyGiftWonListStr = luckyGiftWonListStr
            msg.giftAmount = 0
            // Stamps VERSION_CODE (1), so getTargetUserList on this message reads
            // targetUserListJson instead of falling back to the batch details.
            msg.versionCodeGift = VERSION_CODE
            msg.liveId = liveId
            msg.specieType = specieType
            // Only the raw strings are set here. The cached parsed lists are not reset, so a
            // message object that was parsed before keeps its earlier non-empty lists.
            msg.superLuckyGiftWonListStr = superLuckyGiftWonList

            msg.giftSoundUrl = giftSoundUrl
            msg.giftAnimExtUrl = giftAnimExtUrl

            // msgMark is left as set in init, so each populated message carries the sender's uid
            // plus its creation time.
            msg.advanceScene = advanceScene
        }
    }
}
