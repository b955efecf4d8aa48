package calltag

/** Tags that tell one call apart in the reports: the caller's uid and the time the call was received. */
object CallTagIds {
    @JvmStatic
    fun generate(timeMillis: Long, uid: String): String = uid + "_" + timeMillis
}
