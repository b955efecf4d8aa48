/*
 * Gson-mapped value holding the log_paths and log_file_names lists, either of which may be null;
 * the no-argument constructor gives both as null. Equality compares both lists by content, so
 * selections parsed from identical JSON are equal.
 */
package app.logfiles

import app.camera.dispatch.ListJoiner
import app.util3.AppUtils
import com.google.gson.annotations.SerializedName

internal class LogFileSelection(
    @SerializedName("log_paths")
    private val logPaths: List<String>?,
    @SerializedName("log_file_names")
    private val logFileNames: List<String>?
) {
    constructor() : this(null, null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogFileSelection) return false
        return logPaths == other.logPaths && logFileNames == other.logFileNames
    }

    override fun hashCode(): Int {
        // A null list hashes as 0, and the 31 multiplier makes the field order matter.
        var result = logPaths?.hashCode() ?: 0
        result = 31 * result + (logFileNames?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.decode("Eoh(tl=aPstgx"))
        ListJoiner.appendWithSuffix(builder, logPaths, ",Fa lsi=Ngoeelm")
        return builder.append(logFileNames).append(AppUtils.decode(")")).toString()
    }
}
