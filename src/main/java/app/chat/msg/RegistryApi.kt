package app.chat.msg

/** The A/B switch that picks the new style of the incoming-call card; off unless its gate is on. */
class RegistryApi(private val gate: AbTestGate) {
    suspend fun isNewStyleEnabled(): Boolean = gate.isEnabled()
}
