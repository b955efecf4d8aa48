package service

/**
 * One direction of a native-to-web message path: send hands a message of type T to the other side
 * and suspends until it answers with an R (null when it gives no answer).
 */
interface Channel<T, R> {
    suspend fun send(message: T): R?
}
