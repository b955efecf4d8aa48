package app.display

/** How a swiped view animates. */
enum class AnimMode {
    Normal,
}
