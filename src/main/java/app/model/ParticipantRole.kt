package app.model

/**
 * Where a top copywriter text points, as the chat screen's Participant carries it: value is the
 * number of the text's point on the wire (app.banner.TopCopywriterPoint); an unknown number reads
 * as None.
 */
enum class ParticipantRole(val value: Int) {
    None(0),
    IntimacyDetail(1),
}
