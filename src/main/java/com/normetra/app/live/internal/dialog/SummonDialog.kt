/*
 * A dialog fragment whose content is drawn with Compose: onCreateView hands the fragment and its
 * context to SummonDialogBody inside a ComposeView. Params holds a uid, an isBack flag and an icon
 * URL. It is kept in the fragment arguments and moved through a Parcel in the order uid, flag,
 * URL.
 */
package com.normetra.app.live.internal.dialog

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.base.BaseDialogFragment
import app.camera.dispatch.FieldAppender
import app.fragment.args.NullableFragmentArg
import adv.BooleanHashCombiner
import app.util3.HashHelper
import app.util3.AppUtils

class SummonDialog : BaseDialogFragment() {
    class Params : Parcelable {
        class SummonParamsCreator : Parcelable.Creator<Params> {
            override fun createFromParcel(parcel: Parcel): Params {
                // Reads in the order writeToParcel wrote. Any nonzero int becomes true, and !!
                // throws NullPointerException if a string read back is null.
                return Params(parcel.readString()!!, parcel.readInt() != 0, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Params?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Params> = SummonParamsCreator()
        }

        val uid: String
        val isBack: Boolean
        val iconUrl: String

        constructor(uid: String, isBack: Boolean, iconUrl: String) {
            this.uid = uid
            this.isBack = isBack
            this.iconUrl = iconUrl
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.uid)
            // The flag travels as an int: 1 for true and 0 for false.
            dest.writeInt((if (this.isBack) 1 else 0).toInt())
            dest.writeString(this.iconUrl)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Params) return false

            if (uid != other.uid) return false
            if (isBack != other.isBack) return false
            if (iconUrl != other.iconUrl) return false

            return true
        }

        override fun hashCode(): Int {
            // The uid hash times 31 is combined with isBack by BooleanHashCombiner, and then the
            // iconUrl hash is added. All three fields feed both equals and hashCode.
            var i = uid.hashCode() * 31
            i = BooleanHashCombiner.combine(isBack, i, 31)
            return iconUrl.hashCode() + i
        }

        override fun toString(): String {
            val sb = StringBuilder()
            sb.append(AppUtils.unscramble("Ps=(rdiamua"))
            FieldAppender.append(sb, uid, ",ai=k Bcs")
            FieldAppender.append(sb, isBack, ",n rocU=il")
            return HashHelper.appendAndClose(sb, iconUrl, ')')
        }
    }

    companion object

    /**
     * Null until set; onCreateView does not read it.
     */
    var params: Params? by NullableFragmentArg(Params::class.java, null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val ctx = context
        // No ComposeView is built while the fragment has no context.
        if (ctx == null) return null

        return ComposeView(ctx).apply {
            setContent { SummonDialogBody(this@SummonDialog, ctx) }
        }
    }
}
