/*
 * Holds tag texts and avatars; isCheck lives outside the constructor, so equality and copy ignore
 * it.
 */
package com.normetra.app.live.lib_commons.model

import androidx.annotation.Keep

@Keep
data class MeetMatchTipData(
    var name: String, //标签名称
    var display: String, //标签描述
    var desc: String,
    var avatars: List<String> //其他头像
){
    var isCheck:Boolean = false
}
