/*
 * Wraps a list of LiveEarnTaskInfo tasks sent as a notification command, and compares, hashes and
 * prints each instance by that list alone.
 */
package app.live.notify2

import app.chat.compose.ListAppender
import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.live.LiveEarnTaskInfo
import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd

class EarnTaskListCmd : NotificationCmd() {
    /**
     * The list starts empty, but Gson overwrites it with whatever task_list holds, including null,
     * so readers still need a null check.
     */
    @SerializedName("task_list")
    val taskList: List<LiveEarnTaskInfo>? = mutableListOf()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EarnTaskListCmd) return false

        if (taskList != other.taskList) return false

        return true
    }

    override fun hashCode(): Int {
        return taskList?.hashCode() ?: 0
    }

    override fun toString(): String {
        return ListAppender.appendListAndChar(
            StringBuilder().append(AppUtils.unscramble("EafCasnemkaRdishtrskLsTret=(")),
            taskList,
            ')'
        )
    }
}
