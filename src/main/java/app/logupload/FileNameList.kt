/*
 * Gson-mapped wrapper for the file_name_list array, read through getFileNameList; the field stays
 * null when the key is absent.
 */
package app.logupload

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName

internal class FileNameList {
    @SerializedName("file_name_list")
    private var fileNameList: List<String>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileNameList) return false

        return fileNameList == other.fileNameList
    }

    override fun hashCode(): Int {
        // A null list hashes as 0, consistent with equals treating two null lists as equal.
        return fileNameList?.hashCode() ?: 0
    }

    override fun toString(): String {
        return AppUtils.decode("EdeLxfm=iine(taNselt") +
                fileNameList +
                AppUtils.decode(")")
    }

    fun getFileNameList(): List<String>? {
        return fileNameList
    }
}
