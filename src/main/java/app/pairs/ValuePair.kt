package app.pairs

/** Two values taken together; newPair (app.live.dispatch.ConfigHolder.kt) builds one from a PairSource. */
data class ValuePair(val first: Any?, val second: Any?)
