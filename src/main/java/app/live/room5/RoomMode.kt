/*
 * Describes a room mode by type, value and label resource, with four shared instances that factory
 * objects create lazily.
 */
package app.live.room5

import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.live.RoomModeType

/**
 * Because this is a data class, two instances with equal fields compare equal, which ModeItemRow
 * relies on to mark the selected row.
 */
data class RoomMode(
    val modeType: Int,
    val modeValue: Int,
    val labelResId: Int
) {
    /**
     * Each lazy uses Kotlin's default synchronized mode, so its factory runs once on the first
     * read of value, and later reads return that same instance.
     */
    companion object {
        val chatMode: Lazy<RoomMode> = lazy(ChatModeFactory)
        val videoMode: Lazy<RoomMode> = lazy(VideoModeFactory)
        val emptyMode: Lazy<RoomMode> = lazy(EmptyModeFactory)
        val singleMode: Lazy<RoomMode> = lazy(SingleModeFactory)
    }

    object SingleModeFactory : () -> RoomMode {
        override fun invoke(): RoomMode {
            return RoomMode(
                modeType = 1,
                modeValue = 0,
                labelResId = R.string.se_
            )
        }
    }

    object EmptyModeFactory : () -> RoomMode {
        override fun invoke(): RoomMode {
            return RoomMode(
                modeType = 0,
                modeValue = 0,
                labelResId = R.string.see
            )
        }
    }

    /**
     * Chat and video share modeType 2 and differ only in modeValue and label, so code that reads
     * only modeType, as the click listeners' requestData calls do, cannot tell them apart.
     */
    object ChatModeFactory : () -> RoomMode {
        override fun invoke(): RoomMode {
            return RoomMode(
                modeType = 2,
                modeValue = RoomModeType.MODE_CHAT.value,
                labelResId = R.string.tew
            )
        }
    }

    object VideoModeFactory : () -> RoomMode {
        override fun invoke(): RoomMode {
            return RoomMode(
                modeType = 2,
                modeValue = RoomModeType.MODE_VIDEO.value,
                labelResId = R.string.tez
            )
        }
    }
}
