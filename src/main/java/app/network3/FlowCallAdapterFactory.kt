/*
 * A Retrofit CallAdapter.Factory that handles only return types whose raw type is Flow. For
 * Flow<User>, it wraps User in app.api.ApiResult and hands that type to FlowCallAdapter.
 */
package app.network3

import app.network.flow.ParameterizedTypeImpl
import app.api.ApiResult
import app.util3.AppUtils
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import retrofit2.CallAdapter
import retrofit2.Retrofit

class FlowCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next factory for non-Flow types.
        if (getRawType(type) != Flow::class.java) return null

        // A raw Flow without a type argument cannot yield an element type, so it fails at adapter
        // creation.
        if (type !is ParameterizedType) {
            throw IllegalStateException(AppUtils.unscramble("Frnetpezswootoup rra< olrm e >w> sm  ueutll berweF  otiTdy<FtaTa"))
        }

        // Wrap the Flow's element type in the server response type
        val responseType = ParameterizedTypeImpl(ApiResult::class.java, getParameterUpperBound(0, type))

        // The adapter is given ApiResult<T> as its response type, such as ApiResult<User>.
        return FlowCallAdapter<Any>(responseType)
    }
}
