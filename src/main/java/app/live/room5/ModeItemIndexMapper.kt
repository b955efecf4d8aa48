/*
 * Passes items[index] to ReturnNullFunctionFactory, the only mapper its type allows, so the result
 * is null; an out-of-range index still throws.
 */
package app.live.room5

class ModeItemIndexMapper(
    private val items: List<Any?>,
    private val mapper: ReturnNullFunctionFactory
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
