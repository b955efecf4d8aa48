package app.component

/** An object that holds a component (or another holder): ChatUtils.castToType unwraps it. */
interface ComponentHolder {
    fun unwrap(): Any
}
