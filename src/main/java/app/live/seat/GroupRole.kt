package app.live.seat

/** A group chat member's role, as the app keeps it; GroupConverter maps the protocol's roles to it. */
enum class GroupRole {
    GROUP_ROLE_MEMBER,
    GROUP_ROLE_OWNER,
    GROUP_ROLE_ADMIN,
    ;

    /** The code the group member rows store, which GroupEnumMapper.toGroupRole reads back. */
    val value: Int
        get() = ordinal
}
