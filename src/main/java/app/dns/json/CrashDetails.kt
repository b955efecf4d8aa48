/*
 * Holds one crash's process, exception and build strings; frames, system info and crashing frame
 * default to null when omitted.
 */
package app.dns.json

data class CrashDetails(
    val processName: String,
    val exceptionType: String,
    val exceptionMessage: String,
    val osVersion: String,
    val buildId: String,
    val appVersion: String,
    val appName: String,
    val frames: List<StackFrame>? = null,
    val systemInfo: SystemInfo? = null,
    val crashFrame: StackFrame? = null
)
