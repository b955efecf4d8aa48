/*
 * Holds five Boolean switches read through Gson, each false by default; the JSON keys differ from
 * the property names, so renaming a property leaves its key unchanged.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

class ShowUseConfig(
    @SerializedName("super_win")
    val isShowSuperWin: Boolean = false,
    @SerializedName("global_rank")
    val isShowGlobalRank: Boolean = false,
    @SerializedName("im_list_merge")
    val imListMerge: Boolean = false,
    @SerializedName("show_salary_task")
    val showSalaryTask: Boolean = false,
    @SerializedName("create_chat_group")
    val createChatGroup: Boolean = false
)
