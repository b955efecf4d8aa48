package melrara

/** The stage of a pick-me round; value is the status number that the server's room info carries. */
enum class MelraRaStatus(val value: Int) {
    PICK_ME_STATUS_NONE(0),
    PICK_ME_STATUS_PROCESSING(1),
    PICK_ME_STATUS_RESULT(2),
    PICK_ME_STATUS_END(3),
}
