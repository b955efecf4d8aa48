/*
 * Describes an HTTP connection target as a host, a path and an SSL flag, and exposes them through
 * the ConnectionUri getters. getScheme picks its text from the flag. equals and hashCode both
 * depend on the same three fields. Instances travel through a Parcel: writeToParcel writes the
 * fields and CREATOR rebuilds them, so both must keep the same field order.
 */
package com.normetra.app.live.repository.network

import android.os.Parcel
import android.os.Parcelable
import hashing.combineHash
import util.StringDecoder

class HttpUri(private val host: String, private val path: String, private val enableSsl: Boolean) : ConnectionUri() {

    override fun getPath(): String {
        return path
    }

    override fun getScheme(): String {
        // The SSL flag alone picks which scheme text is passed to StringDecoder.
        return StringDecoder.unscramble(if (enableSsl) "htpst" else "http")
    }

    /**
     * Multiplies the host hash by 31, folds in the path with combineHash, then adds the flag's
     * hash. It uses the same three fields that equals compares, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        val result = host.hashCode() * 31
        val combined = combineHash(path, result, 31)
        return enableSsl.hashCode() + combined
    }

    override fun toString(): String {
        return super.toString()
    }

    override fun getHost(): String {
        return host
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HttpUri) return false

        if (host != other.host) return false
        if (path != other.path) return false
        if (enableSsl != other.enableSsl) return false

        return true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(host)
        parcel.writeString(path)
        // The flag is stored as 1 or 0, and createFromParcel reads any non-zero value as true.
        parcel.writeInt(if (enableSsl) 1 else 0)
    }

    class HttpUriCreator : Parcelable.Creator<HttpUri> {
        override fun createFromParcel(parcel: Parcel): HttpUri {
            // Reads host, path and flag in the order writeToParcel wrote them. The !! throws if
            // either string comes back null.
            return HttpUri(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<HttpUri?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is where Android's Parcelable lookup
         * expects to find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HttpUri> = HttpUriCreator()
    }

}
