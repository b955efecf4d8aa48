/*
 * One-off relation effects: a notice with a defaulted code and an optional message, or nothing.
 */
package relation2

sealed interface RelationEffect {
    data class NoticeEffect(val code: Int = 0, val message: String? = null) : RelationEffect

    data object EmptyEffect : RelationEffect
}
