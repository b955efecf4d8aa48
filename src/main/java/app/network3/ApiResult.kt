/*
 * A sealed result type with a covariant T: Success holds a value and Failure holds a Throwable.
 * Equality and hashCode use only the held value or error.
 */
package app.network3

import app.util3.AppUtils

sealed class ApiResult<out T> {
    class Success<out T>(val value: T) : ApiResult<T>() {
        /** data: another name of value (VoiceChatPanel). */
        val data: T
            get() = value

        /**
         * Two Success objects are equal when their values are equal, whatever their static type
         * arguments.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success<*>) return false
            if (value != other.value) return false
            return true
        }

        override fun hashCode(): Int {
            // If value is null, Kotlin's Any?.hashCode() gives 0.
            return value.hashCode()
        }

        override fun toString(): String {
            return AppUtils.unscramble("Sstcae=d(acsu") + value + ")"
        }
    }

    /**
     * Because Failure extends ApiResult<Nothing> and T is out, one Failure can be used as an
     * ApiResult of any type.
     */
    class Failure(val error: Throwable) : ApiResult<Nothing>() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failure) return false
            if (error != other.error) return false
            return true
        }

        override fun hashCode(): Int {
            return error.hashCode()
        }

        override fun toString(): String {
            return AppUtils.unscramble("Frcolxnetuieia(p=e") + error + ")"
        }
    }
}
