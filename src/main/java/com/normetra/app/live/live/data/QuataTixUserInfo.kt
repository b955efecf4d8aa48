/*
 * Models one mic seat in a live room: the seat id, the occupant's uid and profile, income, status
 * flags and the latest audio volume. Gson fills the fields from the SerializedName keys, and the
 * class extends BaseObservable so bound views react to changes. copyFrom merges a newer snapshot
 * into an existing instance and assigns only the fields that differ. Setters with custom logic
 * raise their own notifications, while some private-set fields are notified by hand. Parceling
 * keeps only the uid, so a parceled seat comes back with every other field at its default.
 */
package com.normetra.app.live.live.data

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import io.agora.rtc2.IRtcEngineEventHandler
import app.live.model4.EmojiItem
import app.live.model4.RankEntry
import app.live.model4.UserProfile5
import pay.LongFieldAppender
import app.util3.AppUtils
import app.util3.Logger2
import V2.ErrorDispatcher

/**
 * 麦位用户
 * 一个麦位对应的信息有：麦位id、用户id、用户信息
 */
class QuataTixUserInfo : BaseObservable, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuataTixUserInfo> = MicUserInfoCreator()
    }

    @SerializedName("id")
    var micId = -1
        set(value) {
            field = value
            notifyPropertyChanged(5)
        }

    @SerializedName("uid")
    var uid: String? = null
        private set

    @SerializedName("user_info")
    var micSeatUserInfo: UserProfile5? = null
        private set

    @SerializedName("income_info")
    var micIncomeInfo: RankEntry? = null
        set(value) {
            field = value
            notifyPropertyChanged(6)
        }

    @SerializedName("mic_status")
    var micStatus: String? = AppUtils.decode("emtyp")
        private set

    @SerializedName("role_v2")
    var role: String? = AppUtils.decode("")
        private set

    @SerializedName("sound_status")
    var soundStatus: String? = AppUtils.decode("on")
        set(value) {
            // 状态变化时输出日志
            val logger = Logger2
            val tag = AppUtils.decode("LiriUfcoeMesnvI")
            // Logs the old value, the new value and the current micId before storing the new
            // value, so the log entry records the transition and not only the result.
            val builder = StringBuilder()
            builder.append(AppUtils.decode("f=ilde"))
            ErrorDispatcher.appendFields(builder, field, ",uavl= e", value, " dI=icm")
            LongFieldAppender.appendAndLog(builder, micId, logger, tag)
            field = value
            notifyPropertyChanged(13)
        }

    var volumeInfo: IRtcEngineEventHandler.AudioVolumeInfo? = null
        set(value) {
            field = value
            notifyPropertyChanged(17)
        }

    @SerializedName("utype")
    var uType: String? = null
        private set

    @SerializedName("video_status")
    var videoStatus: String? = null

    @SerializedName("big_emoji_info")
    var bigEmojiInfo: EmojiItem? = null
        set(value) {
            field = value
            notifyPropertyChanged(2)
        }

    @SerializedName("display_level")
    var displayLevel = 0
        private set

    @SerializedName("seat_role")
    var seatRole: String? = null
        private set

    /** Whether this seat is picked as a gift receiver (GiftUserPanelHolder); kept on the client only. */
    @Transient
    var isSelected = false

    /**
     * The other two constructors chain into this one, so every seat starts from a uid with all
     * other fields at their declared defaults.
     */
    constructor(uid: String?) : super() {
        this.uid = uid
    }

    constructor(i: Int) : this(AppUtils.decode(""))

    constructor() : this(0)

    fun copyFrom(mic: QuataTixUserInfo) {
        // soundStatus is copied before micId, so its setter logs this seat's current micId rather
        // than the incoming one.
        if (soundStatus != mic.soundStatus) {
            soundStatus = mic.soundStatus
        }

        if (volumeInfo != mic.volumeInfo) {
            volumeInfo = mic.volumeInfo
        }

        // micSeatUserInfo, micStatus, role, displayLevel and uType have private setters that do
        // not notify, so each of these branches calls notifyPropertyChanged itself after
        // assigning.
        if (micSeatUserInfo != mic.micSeatUserInfo) {
            micSeatUserInfo = mic.micSeatUserInfo
            notifyPropertyChanged(7)
        }

        // Income is compared on num and type only; a snapshot that differs only in other RankEntry
        // fields leaves the old object in place.
        if (micIncomeInfo?.num != mic.micIncomeInfo?.num || micIncomeInfo?.type != mic.micIncomeInfo?.type) {
            micIncomeInfo = mic.micIncomeInfo
        }

        if (micStatus != mic.micStatus) {
            micStatus = mic.micStatus
            notifyPropertyChanged(8)
        }

        // uid, videoStatus and seatRole change silently, because neither their setters nor these
        // branches notify bound views.
        if (uid != mic.uid) {
            uid = mic.uid
        }

        if (role != mic.role) {
            role = mic.role
            notifyPropertyChanged(10)
        }

        if (micId != mic.micId) {
            micId = mic.micId
        }

        if (bigEmojiInfo != mic.bigEmojiInfo) {
            bigEmojiInfo = mic.bigEmojiInfo
        }

        if (displayLevel != mic.displayLevel) {
            displayLevel = mic.displayLevel
            notifyPropertyChanged(3)
        }

        if (uType != mic.uType) {
            uType = mic.uType
            notifyPropertyChanged(15)
        }

        if (videoStatus != mic.videoStatus) {
            videoStatus = mic.videoStatus
        }
        
        if (seatRole != mic.seatRole) {
            seatRole = mic.seatRole
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only uid is written, and MicUserInfoCreator reads that single string back, so the
        // parcel's write and read stay aligned at one field.
        parcel.writeString(uid)
    }

    fun getUidInt(): Int {
        // Returns 0 for a null uid and for any text that toInt rejects, such as "abc" or
        // "9999999999", which overflows Int; "42" gives 42.
        val ret = try {
            uid?.toInt() ?: 0
        } catch (e: Exception) {
            0
        }
        return ret
    }

    /** 是否开麦 */
    fun isSoundOn(): Boolean {
        return soundStatus == "on"
    }

    /** 是否群主 */
    fun isOwner(): Boolean {
        return role == "owner"
    }

    /** 麦位是否占领 */
    fun isTaken(): Boolean {
        return micStatus == "taken"
    }

    class MicUserInfoCreator : Parcelable.Creator<QuataTixUserInfo> {
        override fun createFromParcel(parcel: Parcel): QuataTixUserInfo = QuataTixUserInfo(parcel.readString())
        override fun newArray(size: Int): Array<QuataTixUserInfo?> = arrayOfNulls(size)
    }
}
