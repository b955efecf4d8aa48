/*
 * Two-argument function over BaseProvider values that returns an Int.
 */
package player

object SortComparator : Function2<BaseProvider, BaseProvider, Int> {
    override fun invoke(first: BaseProvider, second: BaseProvider): Int {
        return 1
    }
}
