package app.message

/** An event that carries one number: the message screen shows a reward of value coins for it. */
data class IntHolder(val value: Int)
