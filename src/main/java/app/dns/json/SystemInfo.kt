/*
 * Gson-mapped system info holding only the CPU architecture from cpu_arch.
 */
package app.dns.json

import com.google.gson.annotations.SerializedName

data class SystemInfo(
    @SerializedName("cpu_arch") val cpuArch: String
)
