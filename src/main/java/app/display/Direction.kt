package app.display

/** Which way a view may be swiped away. */
enum class Direction {
    LEFT_OR_RIGHT,
}
