/*
 * Describes one upload by index, label, URL and size; only mimeType can be reassigned, and
 * @JvmField exposes index as a plain Java field.
 */
package app.upload

import app.util3.AppUtils

data class UploadParams(
    @JvmField val index: Int = 0,
    val label: String = AppUtils.unscramble(""),
    var mimeType: String = AppUtils.unscramble(""),
    val url: String = AppUtils.unscramble(""),
    val size: Int =  0
)
