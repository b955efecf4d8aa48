package app.flow3

import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.awaitResponse

/**
 * Turns a Retrofit call whose body is [responseType] into a cold Flow: each collection clones the
 * call, runs it and emits its body; an HTTP error, an empty body or a failure is thrown to the
 * collector.
 */
class FlowTypeAdapter<T : Any>(val responseType: Type) {

    fun adapt(call: Call<T>): Flow<T> = flow {
        val response = call.clone().awaitResponse()
        if (!response.isSuccessful) throw HttpException(response)
        emit(response.body() ?: throw NullPointerException())
    }
}
