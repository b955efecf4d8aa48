/*
 * Callback that casts its argument to String? and discards it.
 */
package app.live.upload

object IgnoreStringAction : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        val ignoredString = result as String?
    }
}
