/*
 * Holds a dialog title plus a title, content and enable flag for each of the lock, background and
 * window variants. Gson reads each field from the snake_case key in its annotation. The only logic
 * is a toString built through a chain of helper appenders.
 */
package com.normetra.app.live.internal.dialog

import app.coroutine.BooleanAppender
import com.google.gson.annotations.SerializedName
import fields.FieldAppender
import app.text.StringAppender
import app.util3.AppUtils

internal data class DialogSettings(
    @SerializedName("title") val title: String,
    @SerializedName("lock_title") val lockTitle: String,
    @SerializedName("lock_content") val lockContent: String,
    @SerializedName("lock_enable") val lockEnable: Boolean = true,
    @SerializedName("background_title") val backgroundTitle: String,
    @SerializedName("background_content") val backgroundContent: String,
    @SerializedName("background_enable") val backgroundEnable: Boolean = true,
    @SerializedName("window_title") val windowTitle: String,
    @SerializedName("window_content") val windowContent: String,
    @SerializedName("window_enable") val windowEnable: Boolean = true
) {
    /**
     * Appends a prefix, then one helper call per field in declaration order, each given the value
     * and a label string. The last field goes through appendLast with ')'. Adding or reordering
     * fields means moving their calls to match.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.unscramble("BrSDt=oaaeuttgaatlrki(cdtn"))
        StringAppender.append(builder, title, ",kec=iolTl t")
        StringAppender.append(builder, lockTitle, ",keln tc=toonC")
        StringAppender.append(builder, lockContent, ",klobc=anelE ")
        FieldAppender.appendBoolean(builder, lockEnable, ",knlauegictob rT=d")
        StringAppender.append(builder, backgroundTitle, ",knt ro=oecngtCdnaub")
        StringAppender.append(builder, backgroundContent, ",knbboaad=u nrgEecl")
        FieldAppender.appendBoolean(builder, backgroundEnable, ",dtwT in=eiwlo")
        StringAppender.append(builder, windowTitle, ",dn=oeitntoCnww ")
        StringAppender.append(builder, windowContent, ",da weo=nniElwb")
        return BooleanAppender.appendLast(builder, windowEnable, ')')
    }
}
