package com.normetra.lib.goldeneye.memorycanary.model

/**
 * The Java heap of this VM in bytes: what is in use (total less free) and the most it may grow to.
 */
class JavaMemInfo(val used: Long, val max: Long) {
    companion object {
        fun current(): JavaMemInfo {
            val runtime = Runtime.getRuntime()
            return JavaMemInfo(runtime.totalMemory() - runtime.freeMemory(), runtime.maxMemory())
        }
    }
}
