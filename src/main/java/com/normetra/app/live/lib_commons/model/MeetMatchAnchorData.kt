/*
 * Pairs a tag with a target uid; @Keep stops shrinkers renaming it.
 */
package com.normetra.app.live.lib_commons.model

import androidx.annotation.Keep

@Keep
data class MeetMatchAnchorData(
    var tag: String,
    var target_uid: String
)
