/*
 * Ignores its argument and returns null for every input, including null.
 */
package app.live.room5

object ReturnNullFunction : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
