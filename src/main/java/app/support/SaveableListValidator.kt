package app.support

import androidx.compose.runtime.saveable.SaverScope

class SaveableListValidator(
    val action: Function2<SaverScope, Any?, List<Any?>>
) : Function2<SaverScope, Any?, ArrayList<Any?>?> {
    override fun invoke(p1: SaverScope, p2: Any?): ArrayList<Any?>? {
        // Every non-null item must pass p1.canBeSaved or require throws with that message. Null items
        // are kept as they are, and an empty result comes back as null rather than an empty list.
        return action(p1, p2).map { value ->
            require(value == null || p1.canBeSaved(value)) { "item can't be saved" }
            value
        }
            .takeIf { it.isNotEmpty() }
            ?.let { ArrayList(it) }
    }
}
