/*
 * Defines the closed set of dialog states: a singleton Idle and a Notice carrying a title and
 * message, each with its own toString.
 */
package app.dialog3

import app.util3.AppUtils

sealed interface DialogEvent {

    object Idle : DialogEvent {
        /**
         * Any Idle instance counts as equal, and the fixed hash keeps equal values hashing alike.
         */
        override fun equals(other: Any?): Boolean = this === other || other is Idle

        override fun hashCode(): Int = 1856380514

        override fun toString(): String = AppUtils.decode("NldetetoecS")
    }

    data class Notice(
        val title: String,
        val message: String
    ) : DialogEvent {
        override fun toString(): String =
            AppUtils.decode("Stdt=eaIc(eediemelMid") + title + AppUtils.decode(",e=rclr vUo") + message + ")"
    }
}
