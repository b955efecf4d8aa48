package app.codes

enum class ResultCode {
    SUCCESS,
    ALLOCATOR_ERROR,
    CODEC_ERROR,
    DEVICE_ERROR
}
