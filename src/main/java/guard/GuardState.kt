package guard

/** Whether the integrity check at the start has passed in this process; false until it does. */
object GuardState {
    @JvmField
    var passed: Boolean = false
}
