/*
 * Sealed UI state with two cases: UiMessage, which is compared and hashed by its message alone,
 * and the singleton UiEmpty.
 */
package app.live.game

import app.util3.AppUtils

sealed class UiStatus {
    class UiMessage(val message: String) : UiStatus() {
        /**
         * Two UiMessage instances with equal text are equal, which keeps equals consistent with
         * hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UiMessage) return false
            return message == other.message
        }

        override fun hashCode(): Int = message.hashCode()

        override fun toString(): String =
            AppUtils.unscramble("C(or=aevriot") + message + ')'
    }

    object UiEmpty : UiStatus()
}
