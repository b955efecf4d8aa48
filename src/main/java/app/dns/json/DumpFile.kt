/*
 * Gson-mapped dump descriptor: a type string plus an optional path.
 */
package app.dns.json

import com.google.gson.annotations.SerializedName

data class DumpFile(
    @SerializedName("type") val type: String,
    @SerializedName("dump_path") val dumpPath: String?
)
