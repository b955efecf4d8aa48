/*
 * Gson-mapped crash report linking dump info, crashing thread, loaded modules, process id and
 * system info by snake_case JSON keys.
 */
package app.dns.json

import com.google.gson.annotations.SerializedName

data class CrashReport2(
    @SerializedName("crash_info") val crashInfo: DumpFile?,
    @SerializedName("crashing_thread") val crashingThread: ThreadInfo?,
    @SerializedName("modules") val modules: List<ModuleInfo>?,
    @SerializedName("pid") val pid: Int,
    @SerializedName("system_info") val systemInfo: SystemInfo
)
