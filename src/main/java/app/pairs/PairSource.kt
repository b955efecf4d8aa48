package app.pairs

/** Where newPair (app.live.dispatch.ConfigHolder.kt) reads a pair's two values from. */
interface PairSource {
    fun first(): Any?

    val second: Any?
}
