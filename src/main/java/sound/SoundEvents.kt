package sound

import callevents.CallEventHub

/**
 * The call's speaker switch: MicUserInfoDialog posts to changed each time the user turns the sound on or
 * off (the state itself is saved in PreferenceStore, where the dialog reads it back). Nothing observes
 * it yet.
 */
object SoundEvents {
    @JvmField
    val changed = CallEventHub.Channel<Any>()
}
