/*
 * Lets Retrofit service methods return a Flow: get returns null for any other raw type so other
 * factories can handle it, and otherwise wraps a FlowTypeAdapter for the Flow's element type in a
 * FlowConverter.
 */
package app.flow3

import app.util3.AppUtils
import kotlinx.coroutines.flow.Flow
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class FlowCallAdapterFactory : CallAdapter.Factory() {
    override fun get(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val rawType = getRawType(type)
        if (rawType != Flow::class.java) {
            return null
        }
        // A bare Flow with no type argument fails here with IllegalStateException.
        check(type is ParameterizedType) { AppUtils.unscramble("Frnetpezswootoup rra< olrm e >w> sm  ueutll berweF  otiTdy<FtaTa") }
        val flowType: Type = getParameterUpperBound(0, type)
        val callAdapter = FlowTypeAdapter<Any>(flowType)
        return FlowConverter(callAdapter)
    }
}
