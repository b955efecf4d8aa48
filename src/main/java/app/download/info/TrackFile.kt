/*
 * Maps one attachment entry from JSON using Gson field names and compares entries by value. equals
 * and hashCode both use url, filename and isAudioTrack, so equal objects always have the same
 * hash.
 */
package app.download.info

import app.util.StringFieldAppender
import app.util3.AppUtils
import com.google.gson.annotations.SerializedName

class TrackFile {
    @SerializedName("url")
    var url: String? = null
        /**
         * With a private setter, code outside this class cannot assign url, while Gson still fills
         * it by writing the field through reflection.
         */
        private set

    @SerializedName("filename")
    var filename: String? = null

    @SerializedName("is_audio_track")
    private var isAudioTrack = false

    @Override
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackFile) return false
        val that = other
        return isAudioTrack == that.isAudioTrack && (url == that.url) && (filename == that.filename)
    }

    @Override
    override fun hashCode(): Int {
        // A null url or filename adds 0; for example, an instance with both null and isAudioTrack
        // false hashes to 31*(31*0+0)+0 = 0.
        var result = if (url != null) url.hashCode() else 0
        result = 31 * result + (if (filename != null) filename.hashCode() else 0)
        result = 31 * result + if (isAudioTrack) 1 else 0
        return result
    }

    @Override
    override fun toString(): String {
        val sb: StringBuilder = StringBuilder().append(AppUtils.unscramble("AhUratlm(cunttel=r"))
        StringFieldAppender.appendBooleanAndText(sb, url, ",e=nfem lai")
        StringFieldAppender.appendBooleanAndText(sb, filename, ",ur ikd=TAsocia")
        return sb.append(isAudioTrack).append(AppUtils.unscramble(")")).toString()
    }
}
