/*
 * Maps a uid and a task_name from JSON into an object that is compared, hashed and printed by both
 * fields; both fields start as null.
 */
package app.live.model4

import app.util3.HashHelper
import app.text.StringFieldHelper
import app.util3.StringDecoder2
import com.google.gson.annotations.SerializedName

class TaskInfo2 {
    /**
     * Private, and read only by equals, hashCode and toString here.
     */
    @SerializedName("uid")
    private val uid: String? = null

    @SerializedName("task_name")
    val taskName: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is TaskInfo2)
            return false

        if (uid != other.uid)
            return false

        if (taskName != other.taskName)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = uid?.hashCode() ?: 0

        // Multiplying and then adding is the same as 31*result + hash. With both fields null, the
        // hash is 0.
        result *= 31
        result += taskName?.hashCode() ?: 0

        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.decode("Pass(leioaan=kumfTdIpiGTy"))
        StringFieldHelper.appendField(builder, uid, ",k=Ntem saa")
        return HashHelper.appendAndClose(builder, taskName, ')')
    }
}
