package app.storage

/** Kotlin form of UiUtils.dpToPxFloat: this many dp in pixels. */
fun Int.dpToPxFloat(): Float = UiUtils.dpToPxFloat(this)
