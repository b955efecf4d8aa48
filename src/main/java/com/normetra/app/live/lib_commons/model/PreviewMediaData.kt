/*
 * Holds one media item's name, type, media and cover URLs and item id; only width and height can
 * change after construction.
 */
package com.normetra.app.live.lib_commons.model

import java.io.Serializable

class PreviewMediaData(
    val mediaName: String,
    val mediaType: String,
    val mediaUrl: String = "",
    val coverUrl: String = "",
    val itemId: String = "",
    var width: Int = 0,
    var height: Int = 0
) : Serializable
