package record

/**
 * The kind of a moment record waiting to be published. PublishMomentRecordContent parcels it by
 * name, so the names are its stored form: a recording made on this device is a local video.
 */
enum class RecordContentType {
    MOMENT_RECORD_CONTENT_TYPE_VIDEO,
    MOMENT_RECORD_CONTENT_TYPE_LOCAL_VIDEO,
}
