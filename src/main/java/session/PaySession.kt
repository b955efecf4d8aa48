package session

/**
 * The id that ties the pay events of one app session together: the time this session's pay
 * funnel was first used, reported as text with each event.
 */
object PaySession {
    val sequence: Long by lazy { System.currentTimeMillis() }
}
