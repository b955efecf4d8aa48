/*
 * Holds a status code with an optional filename and message, compared by value.
 */
package com.normetra.app.live.internal.debug

internal data class FileInfo(val status: Int, val filename: String?, val msg: String?)
