package com.normetra.app.live.lib_commons.model

/**
 * An available app update as the update prompt shows it: whether it is forced, the new version,
 * where to download it, and the text of the prompt.
 */
data class UpdateData(
    val isForce: Boolean,
    val versionName: String?,
    val versionCode: Long,
    val downloadUrl: String?,
    val description: String?,
    val title: String?,
)
