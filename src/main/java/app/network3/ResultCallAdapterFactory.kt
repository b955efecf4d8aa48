package app.network3

import app.network.flow.ParameterizedTypeImpl
import net.sydalor.ApiResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ResultCallAdapterFactory : CallAdapter.Factory() {
    override fun get(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null declines the type; this happens for any shape other than
        // Call<ApiResult<T>>.
        if (getRawType(type) != Call::class.java) return null
        if (type !is ParameterizedType) return null

        val responseType = getParameterUpperBound(0, type)
        if (getRawType(responseType) != ApiResult::class.java) return null
        if (responseType !is ParameterizedType) return null

        // For Call<ApiResult<User>>, dataType is User and the call is made as
        // ApiResponse<User>.
        val dataType = getParameterUpperBound(0, responseType)
        // The call itself is made for the wrapped server response type
        val baseResultType = ParameterizedTypeImpl(ApiResponse::class.java, dataType)

        // The raw class lets ApiCallback recognise Any and Unit for bodies without data.
        return ResultCallAdapter(
            baseResultType,
            getRawType(dataType)
        )
    }
}
