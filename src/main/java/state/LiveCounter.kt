package state

/**
 * Whether a live room screen has reached its playing state: 1 once the room plays, 0 while it is
 * created or left.
 */
object LiveCounter {
    var counter: Int = 0
}
