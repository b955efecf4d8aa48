package app.chat.compose

/**
 * The axis a layout lays its children along (swapConstraintsOrientation, orientConstraints):
 * Horizontal keeps a constraint's bounds, Vertical swaps width and height.
 */
enum class PlayGameRewardFragment {
    Horizontal,
    Vertical,
}
