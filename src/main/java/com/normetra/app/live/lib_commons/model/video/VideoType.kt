/*
 * Describes a video file by its MIME type, format and file suffix, exposes them through FileType,
 * and lets the value be passed between Android components as a Parcelable. The three strings are
 * written and read back in one fixed order: mineType, then format, then suffix. The companion
 * holds a preset MP4 value, a factory that builds a type from a MIME string alone, and a check for
 * the video prefix. equals and hashCode both use all three fields.
 */
package com.normetra.app.live.lib_commons.model.video

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import strings.StringScrambler

//视频格式描述
@Keep
data class VideoType(
    /**
     * 类型
     */
    val mineType: String,

    /**
     * 格式
     */
    val format: String,

    /**
     * 文件后缀
     */
    val suffix: String
) : FileType, Parcelable {

    override fun suffix(): String {
        return suffix
    }

    override fun mineType(): String {
        return mineType
    }

    override fun format(): String {
        return format
    }

    override fun hashCode(): Int {
        var result = mineType.hashCode()
        result = 31 * result + format.hashCode()
        result = 31 * result + suffix.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the reads in the private Parcel constructor, or the fields come
     * back swapped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mineType)
        dest.writeString(format)
        dest.writeString(suffix)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoType) return false

        if (mineType != other.mineType) return false
        if (format != other.format) return false
        if (suffix != other.suffix) return false

        return true
    }

    companion object {
        private const val VIDEO_MINE_TYPE_PREFIX = "video"

        val MP4 = VideoType(
            mineType = StringScrambler.unscramble("v/d4piome"),
            format = StringScrambler.unscramble("m4p"),
            suffix = StringScrambler.unscramble(".mp4")
        )

        /**
         * Only has mine type.
         */
        fun OnlyMineType(mimeType: String): VideoType {
            // The last segment of the split MIME string becomes the format, and the next line
            // reuses it as the suffix too.
            val format = mimeType.split(StringScrambler.unscramble("/")).lastOrNull() ?: StringScrambler.unscramble("")
            return VideoType(mimeType, format, format)
        }

        fun checkVideoMineType(mimeType: String): Boolean {
            // Exact, case-sensitive match on the first segment; a string without the separator is
            // compared whole.
            return mimeType.split(StringScrambler.unscramble("/")).first() == VIDEO_MINE_TYPE_PREFIX
        }

        @JvmField
        val CREATOR: Parcelable.Creator<VideoType> = Creator()
    }

    class Creator : Parcelable.Creator<VideoType> {
        override fun createFromParcel(parcel: Parcel): VideoType {
            return VideoType(parcel)
        }

        override fun newArray(size: Int): Array<VideoType?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each !! throws if the parcel yields a null string.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )
}
