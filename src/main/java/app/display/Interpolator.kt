package app.display

/** The easing of a swipe animation. */
enum class Interpolator {
    DEFAULT,
}
