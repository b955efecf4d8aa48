package app.flow3

import app.util3.AppUtils
import kotlinx.coroutines.flow.Flow
import sUb.fg
import sUb.wT
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class FlowCallAdapterFactory : fg.aB() {
    override fun y(type: Type, annotations: Array<Annotation>): fg<*, *>? {
        val rawType = wT.ct(type)
        // Returning null lets another factory handle every return type that is not Flow.
        if (rawType != Flow::class.java) {
            return null
        }
        check(type is ParameterizedType) { AppUtils.unscramble("Frnetpezswootoup rra< olrm e >w> sm  ueutll berweF  otiTdy<FtaTa") }
        val flowType: Type = wT.aZ(0, type)
        // The element type is taken from the first type argument, so one adapter handles any
        // Flow<T>.
        val callAdapter = FlowTypeAdapter<Any>(flowType)
        return FlowConverter(callAdapter)
    }
}
