/*
 * Gson-mapped loaded module; debug file and filename are nullable, code_id is not.
 */
package app.dns.json

import com.google.gson.annotations.SerializedName

data class ModuleInfo(
    @SerializedName("debug_file") val debugFile: String?,
    @SerializedName("filename") val filename: String?,
    @SerializedName("code_id") val codeId: String
)
