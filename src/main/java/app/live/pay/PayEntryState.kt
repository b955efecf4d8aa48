package app.live.pay

import app.livedata.ObservableValue

/**
 * Whether the live wall shows its help (pay entry) icon. LiveWallFragment shows the icon only for
 * an explicit true and follows later changes through HelpIconObserver; until a value is given it
 * stays hidden.
 */
object PayEntryState {
    @JvmField
    val visible = ObservableValue<Boolean?>(null)
}
