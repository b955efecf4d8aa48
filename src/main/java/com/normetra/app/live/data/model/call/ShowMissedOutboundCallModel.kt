/*
 * Carries the data for a missed outbound call prompt: a show flag, title and content, the anchor's
 * profile, intimacy level and icon, and a call rebate in minutes. It is a Parcelable, so
 * writeToParcel and CREATOR must agree field by field on order and on how the boolean is encoded.
 * A no-argument constructor builds a hidden instance with zeroed numbers and unscrambled defaults
 * for every string.
 */
package com.normetra.app.live.data.model.call

import android.os.Parcel
import android.os.Parcelable
import fields.FieldAppender
import app.imageload.FieldPrinter
import app.chat.compose.ListAppender
import app.util.StringFieldAppender
import app.util3.AppUtils

data class ShowMissedOutboundCallModel(
    val showModel: Boolean,
    val title: String,
    val content: String,
    val avatarUrl: String,
    val nickname: String,
    val age: Int,
    val gender: String,
    val country: String,
    val intimacyLevel: Int,
    val intimacyIcon: String,
    val callRebateMinute: Int,
    val anchorUid: String
) : Parcelable {
    /**
     * Defaults: showModel false, age, intimacyLevel and callRebateMinute 0, and each string from
     * the same unscrambled default.
     */
    constructor() : this(
        false,
        AppUtils.unscramble(""),
        AppUtils.unscramble(""),
        AppUtils.unscramble(""),
        AppUtils.unscramble(""),
        0,
        AppUtils.unscramble(""),
        AppUtils.unscramble(""),
        0,
        AppUtils.unscramble(""),
        0,
        AppUtils.unscramble("")
    )

    /**
     * Each helper call gets one field with a label string in declaration order, and appendLast
     * closes with the anchor id and ')'; a new field needs its own call in the right place.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.unscramble("SiOuleoewdnMsdMta(lsdl=uoobhsdeMlCwooh"))
        StringFieldAppender.appendBooleanAndText(builder, showModel, ",litt= e")
        FieldAppender.appendStringAndText(builder, title, ",t nnoe=ct")
        FieldAppender.appendStringAndText(builder, content, ",tla=rvaar U")
        FieldAppender.appendStringAndText(builder, avatarUrl, ",k=nnem cai")
        FieldAppender.appendStringAndText(builder, nickname, ",= gea")
        FieldPrinter.appendIntAndText(builder, age, ",dg=r nee")
        FieldAppender.appendStringAndText(builder, gender, ",n ruot=cy")
        FieldAppender.appendStringAndText(builder, country, ",iL=mvnetlyceia ")
        FieldPrinter.appendIntAndText(builder, intimacyLevel, ",iI anm=ytncoic")
        FieldAppender.appendStringAndText(builder, intimacyIcon, ",ltucbnae=a ieRMelt")
        FieldPrinter.appendIntAndText(builder, callRebateMinute, ",hdc=rnaoi U")
        return ListAppender.appendLast(builder, anchorUid, ')')
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The boolean travels as an int, 1 for true and 0 for false, matched by the != 0 read
        // below.
        dest.writeInt(if (showModel) 1 else 0)
        // Strings and ints alternate in declaration order; any change here must be mirrored in
        // createFromParcel.
        dest.writeString(title)
        dest.writeString(content)
        dest.writeString(avatarUrl)
        dest.writeString(nickname)
        dest.writeInt(age)
        dest.writeString(gender)
        dest.writeString(country)
        dest.writeInt(intimacyLevel)
        dest.writeString(intimacyIcon)
        dest.writeInt(callRebateMinute)
        dest.writeString(anchorUid)
    }

    companion object CREATOR : Parcelable.Creator<ShowMissedOutboundCallModel> {
        /**
         * Reads in exactly the write order; any non-zero int restores showModel as true, and a
         * null string fails at its !!.
         */
        override fun createFromParcel(parcel: Parcel): ShowMissedOutboundCallModel {
            return ShowMissedOutboundCallModel(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of nulls for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<ShowMissedOutboundCallModel?> {
            return arrayOfNulls(size)
        }
    }
}
