package app.live.seat

/** Where a member stands in a group chat, as the app keeps it; GroupConverter maps the protocol's statuses to it. */
enum class GroupMemberStatus {
    GROUP_MEMBER_STATUS_PENDING,
    GROUP_MEMBER_STATUS_NORMAL,
    GROUP_MEMBER_STATUS_QUIT,
    GROUP_MEMBER_STATUS_KICKED,
    ;

    /** The code the group member rows store, which GroupEnumMapper.toMemberStatus reads back. */
    val value: Int
        get() = ordinal
}
