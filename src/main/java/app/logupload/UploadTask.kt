/*
 * Gson-mapped description of one upload task: task_id, uid, a start_time/end_time pair and an
 * extend string. Every field is nullable, because any key may be missing from the JSON. uid is the
 * only field without a getter. equals, hashCode and toString each cover all five fields.
 */
package app.logupload

import app.text.LogText
import app.util3.AppUtils
import com.google.gson.annotations.SerializedName

internal class UploadTask {
    @SerializedName("task_id")
    private var taskId: String? = null

    @SerializedName("uid")
    private var uid: String? = null

    @SerializedName("start_time")
    private var startTime: Long? = null

    @SerializedName("end_time")
    private var endTime: Long? = null

    @SerializedName("extend")
    private var extend: String? = null

    fun getTaskId(): String? {
        return taskId
    }

    fun getExtend(): String? {
        return extend
    }

    fun getStartTime(): Long? {
        return startTime
    }

    fun getEndTime(): Long? {
        return endTime
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadTask) return false

        // Kotlin == on the nullable Long fields compares by value, so equal times match even when
        // the boxed objects differ.
        return (startTime == other.startTime
                && endTime == other.endTime
                && taskId == other.taskId
                && uid == other.uid
                && extend == other.extend)
    }

    override fun hashCode(): Int {
        // Each null field contributes 0 before the 31 multiply, which keeps hashCode consistent
        // with equals.
        var result = startTime?.hashCode() ?: 0
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + (taskId?.hashCode() ?: 0)
        result = 31 * result + (uid?.hashCode() ?: 0)
        result = 31 * result + (extend?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.decode("LteetigetaernroCsRnmo=(vitTet"))
        LogText.appendValue(builder, startTime, ",T mdni=ee")
        LogText.appendValue(builder, endTime, ",kt=d sIa")
        LogText.appendValue(builder, taskId, ",= idu")
        LogText.appendValue(builder, uid, ",ee=d tnx")
        return LogText.appendAndBuild(builder, extend, ")")
    }
}
