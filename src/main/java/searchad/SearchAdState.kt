package searchad

import app.livedata.ObservableValue

/**
 * Whether the follow tab shows its search-ad icon. FollowTabFragment shows the icon only for an
 * explicit true; until a value is given it stays hidden.
 */
object SearchAdState {
    @JvmField
    val visible = ObservableValue<Boolean?>(null)
}
