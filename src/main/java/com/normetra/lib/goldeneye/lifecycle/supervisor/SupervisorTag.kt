package com.normetra.lib.goldeneye.lifecycle.supervisor

/**
 * The log tag of the process supervisor: SupervisorReceiver and its posted task (SessionLoadTask,
 * mode 1) write their lines under it.
 */
object SupervisorTag {
    private const val TAG = "ProcessSupervisor"

    @JvmStatic
    fun getTag(): String = TAG
}
