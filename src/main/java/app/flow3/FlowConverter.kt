package app.flow3

import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import retrofit2.Call
import retrofit2.CallAdapter

/** The CallAdapter that FlowCallAdapterFactory hands to Retrofit, adapting calls through [adapter]. */
class FlowConverter<T : Any>(private val adapter: FlowTypeAdapter<T>) : CallAdapter<T, Flow<T>> {

    override fun responseType(): Type = adapter.responseType

    override fun adapt(call: Call<T>): Flow<T> = adapter.adapt(call)
}
