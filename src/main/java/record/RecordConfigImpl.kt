package record

import recordstate.RecordingStatus

/** The RecordConfig that RalraTia's routing table registers: the starts that RecordingStatus counts. */
class RecordConfigImpl : RecordConfig {
    override fun count(): Int = RecordingStatus.startCount
}
