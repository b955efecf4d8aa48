/*
 * Pairs a memory-leak heap dump file's name with its path as immutable data.
 */
package com.normetra.lib.goldeneye.memoryleak.model

data class MemLeakHprofModel(val memory_leak_file_name: String, val memory_leak_file_path: String)
