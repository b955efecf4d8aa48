package types

/**
 * The kind of a moment's picture (ImageProto.imageType): a still picture or an animated one. It
 * crosses a parcel by name. No file names the constants: they are chosen.
 */
enum class ImageType {
    STATIC,
    ANIMATED,
}
