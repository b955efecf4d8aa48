package record

/**
 * The voice recording's joint service (found through the joint-service lookup): [count] is how many
 * recordings have started in this run. VoiceChatPanel shows its "could not start" toast only once
 * one has: a recorder that never started in this run fails quietly.
 */
interface RecordConfig {
    fun count(): Int
}
