/*
 * Fills a JsonObject argument with a fixed-key string property and the current string held in a
 * shared Ref.ObjectRef.
 */
package app.live.order

import app.util3.AppUtils
import com.google.gson.JsonObject
import kotlin.jvm.internal.Ref

class ReportPayloadBuilder(
    private val valueRef: Ref.ObjectRef<String>
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        (p1 as JsonObject).apply {
            addProperty(AppUtils.unscramble("erorr"), AppUtils.unscramble("irdutetnrpe"))
            // element is read when invoke runs, so the last value written to the shared ref is
            // sent, not the value at construction.
            addProperty(AppUtils.unscramble("anutcoc"), valueRef.element)
        }
    }
}
