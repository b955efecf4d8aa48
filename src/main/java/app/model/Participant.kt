/*
 * Describes one participant by name, label and role, all of which are required.
 */
package app.model

data class Participant(
    val name: String,
    val label: String,
    val role: ParticipantRole,
)
