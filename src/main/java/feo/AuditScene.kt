package feo

/**
 * The kind of a moment's video (VideoProto.videoType): one recorded for the moment or one from a
 * live stream. It crosses a parcel by name.
 */
enum class AuditScene {
    RECORDED,
    LIVE_CLIP,
}
