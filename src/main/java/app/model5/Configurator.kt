package app.model5

/** Hears the events of the persistent connection that Gateway.register opens. */
fun interface Configurator {
    fun configure(event: ConnectEvent)
}
