package analytics

/**
 * The follow page's sub-tabs as its reports name them: the followed girls' list and the followed
 * rooms. value is what goes out: the snake case of the name.
 */
enum class TabName(val value: String) {
    FOLLOW_GIRL("follow_girl"),
    FOLLOW_ROOM("follow_room"),
}
