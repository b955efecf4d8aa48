package listener

/**
 * A service that RandomMatchListFragment starts when its list is set up, looked up by its type in
 * RalraTia's service registry (through locator.ServiceLocator); the implementation is the one the
 * registry has for this type, as for the project's other RalraTia services.
 */
interface HashListener {
    fun start()
}
