package setting

/** A user switch as the server answers it: whether it is on now (the voice chat panel's call switch). */
data class SwitchState(val enabled: Boolean)
