package app.chat.message

/**
 * One row of a settlement summary: its title, its value, the icon shown beside it (0 for none) and
 * the colour resource of the value (0 keeps the row's own colour).
 */
data class LabelConfig(
    val title: String?,
    val value: String,
    val iconRes: Int,
    val colorRes: Int = 0,
)
