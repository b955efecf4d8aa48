/*
 * Passes items[index] to ReturnNullFunction, the only mapper its type allows, so the result is
 * null; an out-of-range index still throws.
 */
package app.live.room5

class GameItemIndexMapper(
    private val items: List<Any?>,
    private val mapper: ReturnNullFunction
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
