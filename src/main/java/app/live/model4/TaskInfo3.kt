/*
 * Read-only Gson model of one task: id, name, description and icon strings, two progress counters
 * and a status code. Equality and hash both cover all seven fields, and toString lists them in
 * declaration order, using a helper matched to each field's type.
 */
package app.live.model4

import com.google.gson.annotations.SerializedName
import app.imageload.FieldPrinter
import app.util3.HashHelper
import app.util3.StringDecoder2
import app.util3.StringFieldHelper
import pay.CharFieldHelper

class TaskInfo3 {
    @SerializedName("task_id")
    val taskId: String? = null

    @SerializedName("task_name")
    val taskName: String? = null

    @SerializedName("task_desc")
    val taskDesc: String? = null

    @SerializedName("task_icon")
    val taskIcon: String? = null

    /**
     * Nothing here keeps curProgress within 0..totalProgress; both come straight from the JSON and
     * stay 0 when their keys are missing.
     */
    @SerializedName("cur_progress")
    val curProgress: Int = 0

    @SerializedName("total_progress")
    val totalProgress: Int = 0

    @SerializedName("status")
    val status: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskInfo3) return false

        if (taskId != other.taskId) return false
        if (taskName != other.taskName) return false
        if (taskDesc != other.taskDesc) return false
        if (taskIcon != other.taskIcon) return false
        if (curProgress != other.curProgress) return false
        if (totalProgress != other.totalProgress) return false

        return status == other.status
    }

    override fun hashCode(): Int {
        // Each string step adds the field's hash, 0 for null, then multiplies by 31, so with all
        // four strings null the running value is still 0 when the counters are folded in.
        var result = (taskId?.hashCode() ?: 0) * 31
        result = (result + (taskName?.hashCode() ?: 0)) * 31
        result = (result + (taskDesc?.hashCode() ?: 0)) * 31
        result = (result + (taskIcon?.hashCode() ?: 0)) * 31
        result = HashHelper.combineInt(curProgress, result, 31)
        result = HashHelper.combineInt(totalProgress, result, 31)
        // Int.hashCode() is the value itself, so status is added as is, with no final multiply.
        return status.hashCode() + result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.unscramble("FlekknUsICTsu(aasarst=bd"))
        StringFieldHelper.appendField(builder, taskId, ",k=Ntem saa")
        StringFieldHelper.appendField(builder, taskName, ",k=Dtcs sea")
        StringFieldHelper.appendField(builder, taskDesc, ",k=Itno sca")
        StringFieldHelper.appendField(builder, taskIcon, ",Pecg rr=suosr")
        FieldPrinter.appendInt(builder, curProgress, ",ag=leortsorstP ")
        FieldPrinter.appendInt(builder, totalProgress, ",ts=s aut")
        return CharFieldHelper.appendAndClose(builder, status, ')')
    }
}
