/*
 * Groups a user's tasks into two lists that Gson reads from the daily and once keys; both hold
 * DailyTask items and stay null when their key is absent. This holder is not Parcelable, and
 * equals and hashCode compare the two lists by content.
 */
package com.normetra.app.live.lib_commons.model.task

import app.camera.dispatch.ListJoiner
import app.chat.compose.ListAppender
import app.util3.AppUtils

import com.google.gson.annotations.SerializedName

data class UserTaskData(
    @SerializedName("daily")
    var dailyTaskList: List<DailyTask>? = null,
    @SerializedName("once")
    var basicTaskList: List<DailyTask>? = null,
) {

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.unscramble("UatistTayir(asaksleTD=skaLd"))
        ListJoiner.appendList(builder, dailyTaskList, ",ik=ciaLstsasbT ")
        return ListAppender.appendLast(builder, basicTaskList, ')')
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserTaskData) return false

        if (dailyTaskList != other.dailyTaskList) return false
        if (basicTaskList != other.basicTaskList) return false

        return true
    }

    override fun hashCode(): Int {
        // Two null lists hash to 0, while an empty daily list with a null once list gives 1 and
        // then 31*1+0 = 31.
        var result = dailyTaskList?.hashCode() ?: 0
        result = 31 * result + (basicTaskList?.hashCode() ?: 0)
        return result
    }
}
