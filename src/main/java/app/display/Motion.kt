package app.display

/** The distance in pixels that a swipe must pass; options built from one builder share it. */
class Motion(@JvmField var distance: Float)
