package app.torraren.reward

/**
 * The gem reward state that the app keeps for the signed-in account. LogoutTask drops the cached
 * record, so the next account fetches its own; no file reads the record's fields, so it is held as
 * given.
 */
object GemRewardManager {
    @JvmField
    @Volatile
    var cachedRecord: Any? = null
}
