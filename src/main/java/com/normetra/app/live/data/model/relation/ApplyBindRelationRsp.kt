/*
 * Holds a request token and an expiry value and carries them across Android Parcel boundaries.
 * writeToParcel writes the token string and then the long, and CREATOR reads them back in that
 * same order, so the two methods must change together. Equality and hashing both use the same two
 * fields.
 */
package com.normetra.app.live.data.model.relation

import android.os.Parcel
import android.os.Parcelable

import app.util3.AppUtils

import collections.MapAppender

import app.text.StringFieldAppender

class ApplyBindRelationRsp(
    /**申请token*/
    private val requestToken: String,
    /**过期时间*/
    private val expireAt: Long
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApplyBindRelationRsp> = object : Parcelable.Creator<ApplyBindRelationRsp> {
            override fun createFromParcel(parcel: Parcel): ApplyBindRelationRsp {
                // readString()!! throws if the parcel holds a null string at this position;
                // writeToParcel writes a non-null value here because requestToken is a non-null
                // String.
                return ApplyBindRelationRsp(requestToken = parcel.readString()!!, expireAt = parcel.readLong())
            }

            override fun newArray(size: Int): Array<ApplyBindRelationRsp?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.decode("ABeo(ekpdirt=nnqeiRsltTReyuapnlpos"))
        StringFieldAppender.appendField(builder, requestToken, ",i=retA pex")
        return MapAppender.appendAndClose(builder, expireAt, ')')
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requestToken)
        dest.writeLong(expireAt)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplyBindRelationRsp) return false
        return requestToken == other.requestToken && expireAt == other.expireAt
    }

    /**
     * Combines the two field hashes with the multiplier 31; for example, a token hash of 1 and an
     * expiry hash of 2 give 31 * 1 + 2 = 33.
     */
    override fun hashCode() = 31 * requestToken.hashCode() + expireAt.hashCode()
}
