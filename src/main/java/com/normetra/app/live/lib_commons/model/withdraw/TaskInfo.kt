/*
 * Describes one task read by Gson, with every property an optional string, including the count,
 * the done flag and the target. Three properties, actCount, dateStr and isDone, take snake_case
 * JSON keys through SerializedName, and the rest use their own names.
 */
package com.normetra.app.live.lib_commons.model.withdraw

import app.chat.compose.ListAppender
import com.google.gson.annotations.SerializedName
import fields.StringFieldAppender
import app.util3.AppUtils

data class TaskInfo(
    val act: String?,
    @SerializedName("act_count")
    val actCount: String?,
    @SerializedName("date_str")
    val dateStr: String?,
    val desc: String?,
    val id: String?,
    @SerializedName("is_done")
    val isDone: String?,
    val name: String?,
    val target: String?
) {
    /**
     * Writes all eight properties into one builder in declaration order, with target last through
     * ListAppender.appendLast; any new property needs its own call at the matching position.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.decode("TnckaI=(otsfa"))
        StringFieldAppender.appendField(builder, act, ",C=oatn tuc")
        StringFieldAppender.appendField(builder, actCount, ",e ttaS=dr")
        StringFieldAppender.appendField(builder, dateStr, ",cs=de ")
        StringFieldAppender.appendField(builder, desc, ", d=i")
        StringFieldAppender.appendField(builder, id, ",oi=e Dns")
        StringFieldAppender.appendField(builder, isDone, ",em=na ")
        StringFieldAppender.appendField(builder, name, ",gt=t rea")
        return ListAppender.appendLast(builder, target, ')')
    }
}
