package com.normetra.lib.goldeneye.memorycanary.model

import android.os.Debug

/**
 * The native heap of this process in bytes: what is allocated and the heap's whole size.
 */
class NativeMemInfo(val used: Long, val total: Long) {
    companion object {
        fun current(): NativeMemInfo =
            NativeMemInfo(Debug.getNativeHeapAllocatedSize(), Debug.getNativeHeapSize())
    }
}
