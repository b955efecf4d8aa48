/*
 * Holds the data for a common campaign popup. Gson fills it from the SerializedName keys, and it
 * can be passed between Android components as a Parcelable. Most fields are private and read
 * through plain getters. Two helpers turn the hex color strings into color ints, falling back to
 * white. The Parcel constructor and writeToParcel must agree field by field on order, with rewards
 * written as a presence flag, then a count, then each reward in turn.
 */
package com.normetra.app.live.msg.nimsdk.customcmd

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.util3.StringDecoder2

/**
 * 消息提示弹窗，通用活动弹窗
 * */
data class CommonCampaignDialogCmd @JvmOverloads constructor(
    @SerializedName("uid")
    val uid: String? = null,
    /**
     * 公告标题
     * */
    @SerializedName("msg")
    val title: String? = null,
    /**
     * 榜单变动提示
     * */
    @SerializedName("rank_msg")
    private val rankMsg: String? = null,
    @SerializedName("rewards")
    private val rewards: List<CampaignReward>? = null,
    /**
     * 背景图
     * */
    @SerializedName("background_img")
    private val backgroundImg: String? = null,
    @SerializedName("link")
    private val link: String? = null,
    @SerializedName("pop_id")
    private val popId: String? = null,
    @SerializedName("pop_type")
    private val popType: String? = null,
    /**
     * "pop_title"
     * */
    @SerializedName("pop_title")
    private val popTitle: String? = null,
    /**
     * 消息的文字颜色
     * */
    @SerializedName("msg_color")
    private val titleColor: String? = null,
    /**
     * pop每条的背景图
     **/
    @SerializedName("pop_item_image")
    private val itemBackgroundImg: String? = null,
    @SerializedName("background_img_color")
    private val backgroundColor: String? = null,
    /**
     * 跳转按钮图片
     * */
    @SerializedName("pop_button_image")
    private val buttonImgUrl: String? = null,
) : NotificationCmd(),
    Parcelable {
    fun getItemBackgroundImg() = itemBackgroundImg

    fun getBackgroundImg() = backgroundImg

    fun getButtonImgUrl() = buttonImgUrl

    fun getLink() = link

    fun getPopTitle() = popTitle

    /**
     * A null titleColor falls back to the StringDecoder2 string; any failure while parsing, including from
     * StringDecoder2.sc, gives white.
     */
    fun getTitleColorInt() = kotlin.runCatching { Color.parseColor(titleColor ?: StringDecoder2.sc("#5F47F476")) }
        .getOrDefault(Color.WHITE)

    fun getPopId() = popId

    fun getRankMsg() = rankMsg

    fun getRewards() = rewards

    /**
     * Reads uid, title, rankMsg, the rewards block and then the nine remaining strings, in the
     * exact order writeToParcel writes them. Moving a field in one method but not the other shifts
     * every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<CampaignReward>(size).apply {
                repeat(size) { add(CampaignReward.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(title)
        parcel.writeString(rankMsg)
        // The flag keeps null apart from empty: an empty list writes 1 then 0 and reads back as an
        // empty list, not null.
        if (rewards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rewards.size)
            for (reward in rewards) {
                // Rewards are written inline with no per-item length, so CampaignReward.CREATOR
                // must read exactly what writeToParcel wrote for the later strings to line up.
                reward.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(backgroundImg)
        parcel.writeString(link)
        parcel.writeString(popId)
        parcel.writeString(popType)
        parcel.writeString(popTitle)
        parcel.writeString(titleColor)
        parcel.writeString(itemBackgroundImg)
        parcel.writeString(backgroundColor)
        parcel.writeString(buttonImgUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonCampaignDialogCmd> {
        override fun createFromParcel(parcel: Parcel): CommonCampaignDialogCmd {
            return CommonCampaignDialogCmd(parcel)
        }

        override fun newArray(size: Int): Array<CommonCampaignDialogCmd?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A missing color uses opaque white. A malformed string such as "blue7" makes parseColor
     * throw, which runCatching also turns into white.
     */
    fun getBackgroundColorInt() =
        kotlin.runCatching { Color.parseColor(backgroundColor ?: "#FFFFFFFF") }
            .getOrDefault(Color.WHITE)
}
