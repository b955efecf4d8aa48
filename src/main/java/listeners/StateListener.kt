package listeners

/** Told of each new value of a state; RunnableDispatcherTwo kind 2 hands it a snapshot's value. */
fun interface StateListener {
    fun onChanged(value: Any?)
}
