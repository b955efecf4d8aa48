package app.util3

import app.storage.UiUtils

/** Kotlin form of UiUtils.dpToPxInt: this many dp in whole pixels. */
fun Int.dpToPxInt(): Int = UiUtils.dpToPxInt(this)
