package types

/**
 * The kind of a moment's picture (ImageProto.imageType): a still picture or an animated one. It
 * crosses a parcel by name.
 */
enum class ImageType {
    STATIC,
    ANIMATED,
}
