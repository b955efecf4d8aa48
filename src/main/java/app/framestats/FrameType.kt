package app.framestats

import java.util.Locale

/**
 * How late a frame was, as FrameStats buckets it by its rounded duration (ms): best below 3,
 * normal 3-8, middle 9-23, high 24-41, frozen 42 and more. The count arrays a sample hands on are
 * indexed by ordinal (declaration order: by lateness).
 */
enum class FrameType {
    DROPPED_BEST,
    DROPPED_NORMAL,
    DROPPED_MIDDLE,
    DROPPED_HIGH,
    DROPPED_FROZEN;

    companion object {
        /** The report key of a bucket: its name in lower case. */
        fun keyFor(name: String): String = name.lowercase(Locale.ROOT)
    }
}
