package app.util

/**
 * A screen location as getLocationOnScreen fills it: valid once it holds two values that are not
 * both still 0 (the unfilled start value).
 */
fun IntArray?.isValidPosition(): Boolean = this != null && size >= 2 && (this[0] != 0 || this[1] != 0)

fun IntArray?.isValidCoordinates(): Boolean = isValidPosition()
