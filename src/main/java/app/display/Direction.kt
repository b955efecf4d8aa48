package app.display

/**
 * Which way a view may be swiped away, and so the edge it slides in from (the code also names it
 * EdgeSide and PopupEdge). The values past LEFT_OR_RIGHT are the ones the sign-in entry and the
 * highlights float pick; their order is the order they were met in.
 */
enum class Direction {
    LEFT_OR_RIGHT,
    RIGHT_OR_BOTTOM,
    LEFT_OR_BOTTOM,
    RIGHT_OR_TOP,
}
