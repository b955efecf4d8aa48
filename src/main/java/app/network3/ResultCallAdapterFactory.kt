package app.network3

import app.network.flow.ParameterizedTypeImpl
import net.sydalor.ApiResponse as BaseResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ResultCallAdapterFactory : sUb.fg.aB() {
    override fun y(type: Type, annotations: Array<Annotation>): sUb.fg<*, *>? {
        // Returning null declines the type; this happens for any shape other than
        // sUb.de<ApiResult<T>>.
        if (getRawType(type) != sUb.de::class.java) return null
        if (type !is ParameterizedType) return null

        val responseType = getParameterUpperBound(0, type)
        if (getRawType(responseType) != ApiResult::class.java) return null
        if (responseType !is ParameterizedType) return null

        // For sUb.de<ApiResult<User>>, dataType is User and the call is made as
        // BaseResponse<User>.
        val dataType = getParameterUpperBound(0, responseType)
        // The call itself is made for the wrapped server response type
        val baseResultType = ParameterizedTypeImpl(BaseResponse::class.java, dataType)

        // The raw class lets ApiCallback recognise Any and Unit for bodies without data.
        return ResultCallAdapter<Any>(
            baseResultType,
            getRawType(dataType)
        )
    }
}
