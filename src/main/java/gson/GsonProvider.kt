package gson

import com.google.gson.Gson

/** The one Gson that the JS bridge parses its parameters with. */
object GsonProvider {
    val gson: Gson by lazy { Gson() }
}
