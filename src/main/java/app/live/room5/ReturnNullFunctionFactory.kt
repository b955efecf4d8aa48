/*
 * Ignores its argument and returns null for every input, including null.
 */
package app.live.room5

object ReturnNullFunctionFactory : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
