package app.codes

import contracts.FrameInfo

/**
 * A result's category, and itself a FrameInfo: its number stands in the 12-bit top field (height), as
 * PackedResult packs it, the other fields are 0, and only SUCCESS reads as a success (isKeyFrame).
 */
enum class ResultCode : FrameInfo {
    SUCCESS,
    ALLOCATOR_ERROR,
    CODEC_ERROR,
    DEVICE_ERROR,
    PARAMETER_ERROR,
    PROCESSOR_ERROR,
    STATE_ERROR;

    /** The category's number: its place in this declaration, SUCCESS 0. */
    fun code(): Long = ordinal.toLong()

    override fun isKeyFrame(): Boolean = this == SUCCESS

    override fun height(): Short = ordinal.toShort()

    override fun width(): Short = 0

    override fun planeCount(): Short = 0

    override fun rowStride(): Short = 0

    override fun timestamp(): Long = code() shl 48
}
