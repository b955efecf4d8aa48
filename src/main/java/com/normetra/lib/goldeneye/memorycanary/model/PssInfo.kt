package com.normetra.lib.goldeneye.memorycanary.model

import android.os.Debug

/**
 * The proportional set size of a process in KB, as Debug.MemoryInfo reports it. MemoryMonitor
 * reads one for the process (ActivityManager) and one for the calling VM (Debug.getMemoryInfo).
 */
class PssInfo(val totalPss: Long) {
    companion object {
        fun from(info: Debug.MemoryInfo): PssInfo = PssInfo(info.totalPss.toLong())
    }
}
