/*
 * Pairs a memory-leak report's name with its path as immutable data.
 */
package com.normetra.lib.goldeneye.memoryleak.model

data class MemLeakReportModel(val memory_leak_report_name: String, val memory_leak_report_path: String)
