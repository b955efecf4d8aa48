/*
 * Holds three on/off flags, have, im and call, as an immutable value; toString hands a
 * StringBuilder to helper appenders field by field in declaration order and returns what the last
 * one returns.
 */
package com.normetra.app.live.lib_commons.model.translate

import app.coroutine.BooleanAppender
import app.camera.dispatch.FieldAppender
import app.util3.AppUtils

data class TranslateSwitchInfo(

    val have: Boolean,
    val im: Boolean,
    val call: Boolean

) {

    override fun toString(): String =
        StringBuilder(AppUtils.unscramble("TlwIhrtc(aSf=iaaoeenhvstn")).let {

            FieldAppender.appendBooleanAndText(it, have, ", m=i")
            FieldAppender.appendBooleanAndText(it, im, ",ll=ca ")
            BooleanAppender.appendBooleanAndChar(it, call, ')')

        }


}
