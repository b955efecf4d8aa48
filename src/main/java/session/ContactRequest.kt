package session

/**
 * A user's status as data.model.user.UserInfo keeps it (its `status`); NONE is the default, and no
 * file names another value yet.
 */
enum class ContactRequest {
    NONE
}
