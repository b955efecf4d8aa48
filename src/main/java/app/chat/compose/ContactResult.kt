package app.chat.compose

import androidx.compose.ui.Alignment

/**
 * A box child's parent data, which BoxMeasurePolicy reads: the child's own alignment in the box,
 * and whether it takes the box's final size (matchParentSize) instead of deciding it.
 */
class ContactResult(var alignment: Alignment, var matchParentSize: Boolean)
