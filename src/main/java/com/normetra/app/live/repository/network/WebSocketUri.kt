/*
 * Describes a WebSocket connection target in the same way HttpUri describes an HTTP one: a host, a
 * path and an SSL flag behind the ConnectionUri getters. getScheme takes its text from the flag.
 * equals and hashCode use exactly those three fields. A WebSocketUri never equals an HttpUri with
 * the same values, because of the type check in equals. writeToParcel and CREATOR must agree on
 * the field order: host, path, then the flag.
 */
package com.normetra.app.live.repository.network

import android.os.Parcel
import android.os.Parcelable
import hashing.combineHash
import util.StringDecoder

class WebSocketUri(
    private val host: String,
    private val path: String,
    private val enableSsl: Boolean
) : ConnectionUri() {

    override fun getPath(): String {
        return path
    }

    override fun getScheme(): String {
        // The SSL flag alone chooses which of the two scheme texts is decoded.
        return StringDecoder.unscramble(if (enableSsl) "wss" else "ws")
    }

    /**
     * The host hash times 31 is combined with the path, then the flag's hash is added. This keeps
     * the result consistent with equals.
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
        if (other !is WebSocketUri) return false

        if (host != other.host) return false
        if (path != other.path) return false
        if (enableSsl != other.enableSsl) return false

        return true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(host)
        parcel.writeString(path)
        // The boolean is written as an int, and a read treats any non-zero value as true.
        parcel.writeInt(if (enableSsl) 1 else 0)
    }

    class WebSocketUriCreator : Parcelable.Creator<WebSocketUri> {
        override fun createFromParcel(parcel: Parcel): WebSocketUri {
            // The fields must be read in write order. The !! throws when a string in the parcel is
            // null.
            return WebSocketUri(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<WebSocketUri?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebSocketUri> = WebSocketUriCreator()
    }

}
