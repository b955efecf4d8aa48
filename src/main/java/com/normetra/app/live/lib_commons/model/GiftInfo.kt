/*
 * Describes one gift as read from JSON through Gson's SerializedName keys and passed between
 * Android components as a Parcelable: its price, names, icon and animation assets, send-count
 * gears, group membership and expiry time. The helper methods turn those raw fields into values
 * for display and checks, such as the localized name, whether the gift is still valid, the hours
 * left, the default send amount and whether animations exist. Properties declared in the class
 * body hold selection state, wish progress and a cached parse of the group icon. These stay out of
 * the Parcel and out of equals.
 */
package com.normetra.app.live.lib_commons.model

import android.os.Parcelable
import app.core.AppHolder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.R
import app.core.App
import kotlinx.parcelize.Parcelize
import app.prefs2.LocaleUtil
import app.util3.ActivityStack
import app.util3.AppResources
import util.AppUtils
import app.util3.Logger2
import app.util3.RegionUtil

@Parcelize
data class GiftInfo(
    /**
     * 礼物价值，单位：金币
     */
    @SerializedName("coins") var coins: Int = 0,
    /**
     * 展示用礼物价值，单位：金币
     */
    @SerializedName("display_coins") var displayCoins: Int = 0,
    @SerializedName("ctime") var ctime: String = AppUtils.unscramble(""),
    /**
     * 礼物等级
     */
    @SerializedName("gift_rank") var giftRank: String = AppUtils.unscramble(""),
    /**
     * 礼物名称
     */
    @SerializedName("gift_name")
    var giftName: String = AppUtils.unscramble(""),

    /**
     * 国际化礼物名称，留空使用gift_name字段
     */
    @SerializedName("gift_name_i18n")
    var giftNames: Map<String, String>? = null,
    /**
     * 礼物icon url
     */
    @SerializedName("icon_url")
    var iconUrl: String = AppUtils.unscramble(""),

    /**
     * 礼物id
     */
    @SerializedName("id") var giftId: String = AppUtils.unscramble(""),
    /**
     * 礼物动画持续时长，单位：秒
     */
    @SerializedName("animation_duration_sec") var animationDurationSec: Int = 0,
    /**
     * 礼物动画类型 mp4/svga
     */
    @SerializedName("animation_file_type") var animationFileType: String = AppUtils.unscramble(""),
    /**
     * 礼物动画地址
     */
    @SerializedName("animation_file_url")
    var animationFileUrl: String = AppUtils.unscramble(""),
    @SerializedName("specie") var specie: Int = 0,
    @SerializedName("gift_type")
    var giftType: String = AppUtils.unscramble("gnlofami_rt"),
    @SerializedName("specie_rate")
    var specieRate: String? = null,

    /** 赠送数量档位 */
    @SerializedName("gift_cnt_gear")
    var giftAmountList: List<GiftCountGear>? = null,
    /**
     * 礼物组名
     */
    @SerializedName("gift_group") var giftGroup: String? = AppUtils.unscramble(""),
    /**
     * 所需等级
     */
    @SerializedName("required_level") var requiredLevel: Int = 0,
    /**
     * 礼物组排序
     */
    @SerializedName("gift_group_sort") var giftGroupSort: String? = AppUtils.unscramble(""),
    /**
     * 礼物组图标
     */
    @SerializedName("gift_group_icon") var giftGroupIcon: String? = AppUtils.unscramble(""),
    /**
     * 礼物活动信息
     */
    @SerializedName("activity_info") var giftActivityInfo: GiftActivityInfo? = null,
    @SerializedName("count")
     var count:Int = 0,
    /**
     * 有效期
     * unix 时间戳，单位秒。
     */
    @SerializedName("expire_at")
    val expireAt: Long = 0,
    @SerializedName("gift_property") var giftProperty: Int = 0,
    @SerializedName("specie_type") var specieType: Int = 0,

    @SerializedName("new_combo")
    var newCombo: Boolean = false,
    /** 扩展描述 */
    @SerializedName("ext_desc")
    var extDesc: String? = null,
    /** 图标动画地址 */
    @SerializedName("icon_ani_url")
    var iconAnimUrl: String? = null,
    /** 图标动画类型 */
    @SerializedName("icon_ani_type")
    var iconAnimType: String? = null,
    @SerializedName("sound_file_url")
    var soundUrl: String? = null,
    @SerializedName("preload")
    var preload: Int = 0
):Parcelable {
    // No-argument constructor in which every property takes its default. Gson uses such a
    // constructor when one is present, so the body initializers also run for parsed objects.
    constructor() : this(giftId = AppUtils.unscramble(""))

    // Declared in the body, so it is left out of the primary-constructor equals, hashCode and
    // copy, and is not written to the Parcel. The same holds for meldeLorCount, isSelect and
    // tempGiftDetail.
    @SerializedName("interactive_ani_file_url")
    var extAnimUrl: String? = null
    // The wish gift's progress: the amount sent and the totals where the current and the next
    // stage start (WishGiftFollowHolder.updateProgress). The JSON keys are snake case.
    @SerializedName("gift_total")
    var giftTotal: Int = 0
    // Nullable, so a value missing from the JSON stays null instead of becoming 0.
    @SerializedName("current_stage_total")
    var currentStageTotal: Int? = null
    @SerializedName("next_stage_total")
    var nextStageTotal: Int? = null
    // 读取时与count同步，写入时同时更新count
    var meldeLorCount: Int = 0
        get() {
            field = count
            return field
        }
        set(value) {
            field = value
            count = value
        }
    // 解析后的礼物组图标
    private var giftGroupIconObj: JsonObject? = null

    // UI selection flag. equals does not compare it, so toggling it never changes whether two
    // gifts are equal.
    var isSelect = false

    // 临时赠送礼物情况
    var tempGiftDetail: BatchGiftDetails? = null

    // gift animation url
    fun getAnimUrl(): String {
        return animationFileUrl
    }

    // Returns extAnimUrl, or the default string when it is null, so callers never receive null.
    fun animExtUrl(): String {
        return extAnimUrl ?: AppUtils.unscramble("")
    }

    // 首次访问时解析礼物组图标JSON
    fun getGroupIconObj(): JsonObject {
        // The icon JSON is parsed on the first call only. After that the cached object is
        // returned, so a later assignment to giftGroupIcon does not change the result.
        if (giftGroupIconObj == null) {
            giftGroupIconObj = JsonParser.parseString(giftGroupIcon).asJsonObject
        }
        return giftGroupIconObj!!
    }

    /**
     * 有效期状态
     * expire_at为0，或不小于0且大于当前时间（秒）时有效
     */
    fun checkExpireAt(): Boolean {
        // Valid when expireAt is 0, which means no expiry, or when it is still ahead of the
        // current Unix second. With now = 1000: expireAt 1500 gives true, 1000 gives false, and -5
        // gives false.
        return expireAt == 0L || (expireAt >= 0 && expireAt - (System.currentTimeMillis() / 1000) > 0)
    }

    // 是否在礼物组中
    fun filterGiftGroup(name: String): Boolean {
        // Splits giftGroup on the separator and looks for a piece exactly equal to name. A null
        // giftGroup, or no exact match, gives false.
        val group = giftGroup?.split(AppUtils.unscramble("|"))?.find {
            name == it
        }
        return group != null
    }

    // 获取本地语言换算的礼物名字
    fun getLocalGiftName(): String {
        giftNames?.let {
            val countries = RegionUtil.ENTRIES
            val languageTags = LocaleUtil.LANGUAGE_ALIASES
            // The language is read from the foreground activity when there is one, otherwise from
            // the application context.
            val context = ActivityStack.currentActivity ?: AppHolder.appContext
            val lang = LocaleUtil.getLanguageFromContext(context)
            val name = giftNames?.get(lang)
            if (name != null) {
                // A blank translation counts as missing. When the language has no usable entry, or
                // giftNames is null, the result is giftName.
                return if (name.isBlank()) giftName else name
            }
        }
        return giftName
    }

    fun getRemainingHours():String{
        // A negative expireAt, like one already past, returns the sb3 string resource instead of a
        // count of hours.
        if (expireAt < 0){
            return  AppResources.getAppString(R.string.sb3)!!
        }
        val nowTime = System.currentTimeMillis()/1000
        val rt = (expireAt-nowTime).toLong()
        if (rt <= 0){
            return  AppResources.getAppString(R.string.sb3)!!
        }

        // Hours are rounded up. rt = 7200 gives 2, and rt = 5401 gives 1 plus 1 for the remainder,
        // so 2.
        var text = (rt / 3600).toInt()
        // 整除则时间为n小时,否则小时值+1
        val add = if (rt % 3600 > 0) 1 else 0
        text+=add
        Logger2.d(
            AppUtils.unscramble("GofleiMdt"),
            AppUtils.unscramble("gmnrmnoeioegdeHaetginnrsuSic aRsi=n") + rt + AppUtils.unscramble(",sr=ouh") + text
        )

       // The rounded hour count is used both to choose the plural form and as the format argument.
       return  App.instance.resources.getQuantityString(R.plurals.nmm, text, text)
    }

    // True only for a positive expireAt, because 0 means the gift never expires and a negative
    // value is treated as expired.
    fun showValidityPeriod():Boolean = expireAt > 0

    // Compares every primary-constructor property. Body properties such as extAnimUrl, giftTotal,
    // the stage totals, isSelect and tempGiftDetail are not compared, so two gifts differing only
    // in those fields are equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GiftInfo) return false

        if (coins != other.coins) return false
        if (displayCoins != other.displayCoins) return false
        if (ctime != other.ctime) return false
        if (giftRank != other.giftRank) return false
        if (giftName != other.giftName) return false
        if (giftNames != other.giftNames) return false
        if (iconUrl != other.iconUrl) return false
        if (giftId != other.giftId) return false
        if (animationDurationSec != other.animationDurationSec) return false
        if (animationFileType != other.animationFileType) return false
        if (animationFileUrl != other.animationFileUrl) return false
        if (specie != other.specie) return false
        if (giftType != other.giftType) return false
        if (specieRate != other.specieRate) return false
        if (giftAmountList != other.giftAmountList) return false
        if (giftGroup != other.giftGroup) return false
        if (requiredLevel != other.requiredLevel) return false
        if (giftGroupSort != other.giftGroupSort) return false
        if (giftGroupIcon != other.giftGroupIcon) return false
        if (giftActivityInfo != other.giftActivityInfo) return false
        if (count != other.count) return false
        if (expireAt != other.expireAt) return false
        if (giftProperty != other.giftProperty) return false
        if (specieType != other.specieType) return false
        if (newCombo != other.newCombo) return false
        if (extDesc != other.extDesc) return false
        if (iconAnimUrl != other.iconAnimUrl) return false
        if (iconAnimType != other.iconAnimType) return false
        if (soundUrl != other.soundUrl) return false
        if (preload != other.preload) return false

        return true
    }

    /***
     * 是否是动画礼物
     */
    fun isAnimGift(): Boolean {
        // Requires a non-blank animation URL and a file type equal to the SVGA or MP4 value of
        // GiftAnimType. Any other type means the gift is not animated.
        return (!animationFileUrl.isBlank()) &&
            (animationFileType == GiftAnimType.SVGA.value || animationFileType == GiftAnimType.MP4.value)
    }

    /**
     * 是否是超级幸运礼物
     */
    fun isSuperWinGift(): Boolean {
        // Exact, case-sensitive comparison with the gift_super_lucky type string.
        return giftType == "gift_super_lucky"
    }

    /**
     * 是否是免费幸运礼物
     */
    fun isFreeLuckyGift(): Boolean {
        // Exact, case-sensitive comparison with the gift_free_lucky type string.
        return giftType == "gift_free_lucky"
    }

    /**
     * 返回默认选中的赠送数量，没有默认项时为1
     */
    fun getSelectAmount(): Int {
        // Takes the first gear whose isDefault is 1.
        val item = giftAmountList?.find {
            1 == it.isDefault
        }
        return item?.amount ?: 1
    }


    /**
     * 返回默认选中项在列表中的位置
     */
    fun getSelectAmountPosition(): Int {
        // forEachIndexed overwrites selectIndex on each match, so with several defaults the last
        // one's index is returned, while getSelectAmount takes the first. With none, or a null
        // list, the result is 0.
        var selectIndex: Int = 0
        giftAmountList?.forEachIndexed { index, it ->
            if (1 == it.isDefault) {
                selectIndex = index
            }
        }
        return selectIndex
    }

    /**
     * 是否存在动效icon
     */
    fun isIconAnimatable(): Boolean {
        // Both the icon animation URL and its type must be non-null and non-empty.
        return !iconAnimUrl.isNullOrEmpty() && !iconAnimType.isNullOrEmpty()
    }

    // Only the exact value 1 asks for preloading. Any other value, including 2, gives false.
    fun isNeedPreload():Boolean = preload == 1

    override fun toString(): String {
        // Lists the same primary-constructor fields that equals compares, in declaration order,
        // and leaves out the body properties.
        return AppUtils.unscramble("Gnoiosf=cIt(nfi") + coins +
            AppUtils.unscramble(",po asl=Csiyndi") + displayCoins +
            AppUtils.unscramble(",mtci= e") + ctime +
            AppUtils.unscramble(",t=Rgkn fai") + giftRank +
            AppUtils.unscramble(",t=Ngem fai") + giftName +
            AppUtils.unscramble(",tsf=aigNe m") + giftNames +
            AppUtils.unscramble(",n rocU=il") + iconUrl +
            AppUtils.unscramble(",tg=d fIi") + giftId +
            AppUtils.unscramble(",mntenoi=ta DSicraiunao") + animationDurationSec +
            AppUtils.unscramble(",mnT tl=iyieaeiFpnoa") + animationFileType +
            AppUtils.unscramble(",mnUaienF=o ltailir") + animationFileUrl +
            AppUtils.unscramble(",cs=e eip") + specie +
            AppUtils.unscramble(",t=Tgep fyi") + giftType +
            AppUtils.unscramble(",ctpae=Reesi ") + specieRate +
            AppUtils.unscramble(",tntft o=uisigmLA") + giftAmountList +
            AppUtils.unscramble(",tpf=rigGu o") + giftGroup +
            AppUtils.unscramble(",uL=iveeqldeerr ") + requiredLevel +
            AppUtils.unscramble(",tp=GoiSftuorgr ") + giftGroupSort +
            AppUtils.unscramble(",tp=GciIfnuoogr ") + giftGroupIcon +
            AppUtils.unscramble(",tvngtIii=i ycAtoff") + giftActivityInfo +
            AppUtils.unscramble(",nocu= t") + count +
            AppUtils.unscramble(",i=retA pex") + expireAt +
            AppUtils.unscramble(",te ryP=pfiotgr") + giftProperty +
            AppUtils.unscramble(",cppye=Teesi ") + specieType +
            AppUtils.unscramble(",C=onob wme") + newCombo +
            AppUtils.unscramble(",D stxe=ec") + extDesc +
            AppUtils.unscramble(",nUii mo=lcnrA") + iconAnimUrl +
            AppUtils.unscramble(",nT neA=mocipiy") + iconAnimType +
            AppUtils.unscramble(",n=dslr uUo") + soundUrl +
            AppUtils.unscramble(",l aero=pd") + preload + ')'
    }
}
