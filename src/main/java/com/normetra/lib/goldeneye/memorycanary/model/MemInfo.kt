package com.normetra.lib.goldeneye.memorycanary.model

/**
 * One memory sample: the process's and the VM's PSS as the caller read them, with the Java and
 * native heaps read when the sample is made, and how long the caller took to make it (ms).
 */
class MemInfo @JvmOverloads constructor(
    val processPssInfo: PssInfo?,
    val debugPssInfo: PssInfo?,
    val javaMemInfo: JavaMemInfo? = JavaMemInfo.current(),
    val nativeMemInfo: NativeMemInfo? = NativeMemInfo.current()
) {
    var costTime: Long = 0
}
