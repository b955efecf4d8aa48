/*
 * Gson model of one daily task, with its id, icon, description and how many times it has been
 * finished.
 */
package app.live.model4

import app.util3.unscramble
import com.google.gson.annotations.SerializedName

data class DailyTask2(
    @SerializedName("task_id")
    var taskId: String? = unscramble(""),
    @SerializedName("task_icon")
    var taskIcon: String? = unscramble(""),
    @SerializedName("task_desc")
    var taskDesc: String? = unscramble(""),
    @SerializedName("finish_cnt")
    var finishCnt: Int = 0//完成次数
)
