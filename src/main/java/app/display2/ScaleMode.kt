package app.display2

/**
 * How ScaleViewFactory fits an image into its view: stretched to fill it (FIT_XY), scaled to cover
 * it and cropped (CENTER_CROP), or scaled to fit inside it (FIT_CENTER).
 */
enum class ScaleMode {
    FIT_XY,
    CENTER_CROP,
    FIT_CENTER,
}
