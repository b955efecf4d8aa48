/*
 * Describes a room entry with a title, start and end times, tags and an image URL.
 */
package app.model

import app.util3.AppUtils

data class RoomInfo2(
    val title: String = AppUtils.unscramble(""),
    val startTime: Long = 0,
    val endTime: Long = 0,
    val tags: List<String> = emptyList(),
    val imageUrl: String = AppUtils.unscramble(""),
)
