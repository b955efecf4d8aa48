/*
 * Describes one dress-up item with optional name, type, icon, animation and resource URLs, an
 * expiry long, and an optional nested ChatFrameItem. writeToParcel emits the five strings, then
 * the long, then a 0/1 presence marker followed by the ChatFrameItem when one is present. CREATOR
 * reads these in the same order. PackageItem nests two of these objects, so any change to this
 * layout also changes what PackageItem reads.
 */
package com.normetra.app.live.data.model.user

import app.camera.dispatch.FieldAppender

import android.os.Parcel
import android.os.Parcelable

import app.util3.AppUtils

import output.StringFieldPrinter
/**
 * 装扮数据
 *
 * @property rscType 资源类型
 * @property icon 装扮图标
 * @property animUrl 动画链接
 * @property rscUrl 资源链接
 */
class DressUpData(
    val name: String? = null,
    val rscType: String? = null,
    val icon: String? = null,
    val animUrl: String? = null,
    var rscUrl: String? = null,
    val expireAt: Long = 0,
    val chatFrameRsc: ChatFrameItem? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DressUpData> {
            // expireAt is read with readLong right after the five strings, and the int marker for
            // chatFrameRsc comes after it. The long must stay in this position on both sides.
            override fun createFromParcel(parcel: Parcel) = DressUpData(
                name = parcel.readString(),
                rscType = parcel.readString(),
                icon = parcel.readString(),
                animUrl = parcel.readString(),
                rscUrl = parcel.readString(),
                expireAt = parcel.readLong(),
                chatFrameRsc = if (parcel.readInt() == 0) null else ChatFrameItem.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<DressUpData?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(rscType)
        dest.writeString(icon)
        dest.writeString(animUrl)
        dest.writeString(rscUrl)
        dest.writeLong(expireAt)
        // The marker tells the reader whether ChatFrameItem data follows; without it, a null frame
        // could not be told apart from a present one.
        when (chatFrameRsc) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                chatFrameRsc.writeToParcel(dest, flags)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DressUpData) return false
        if (name != other.name) return false
        if (rscType != other.rscType) return false
        if (icon != other.icon) return false
        if (animUrl != other.animUrl) return false
        // rscUrl is a var, so equality and hashCode follow its current value. An instance changed
        // while it sits in a hash-based set or map can no longer be found under its old hash.
        if (rscUrl != other.rscUrl) return false
        if (expireAt != other.expireAt) return false
        if (chatFrameRsc != other.chatFrameRsc) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.orEmpty().hashCode()
        result = 31 * result + rscType.orEmpty().hashCode()
        result = 31 * result + icon.orEmpty().hashCode()
        result = 31 * result + animUrl.orEmpty().hashCode()
        result = 31 * result + rscUrl.orEmpty().hashCode()
        result = 31 * result + expireAt.hashCode()
        // A null chatFrameRsc contributes 0 at this step, and a present one delegates to
        // ChatFrameItem.hashCode.
        result = 31 * result + (chatFrameRsc?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.decode("DUaes(ra=tsmaeDnp"))
        StringFieldPrinter.appendString(builder, name, ",T pcsy=re")
        StringFieldPrinter.appendString(builder, rscType, ",no=ic ")
        StringFieldPrinter.appendString(builder, icon, ",m rinU=al")
        StringFieldPrinter.appendString(builder, animUrl, ",Ur=l crs")
        StringFieldPrinter.appendString(builder, rscUrl, ",i=retA pex")
        FieldAppender.appendField(builder, expireAt, ",te rcF=mahascR")
        // chatFrameRsc is appended through its own toString, or as the text null when it is
        // absent, before the closing ')'.
        return builder.append(chatFrameRsc).append(')').toString()
    }


}
