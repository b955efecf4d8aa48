package session

/** A user's gender as the profile keeps it; None when it is not known. */
enum class Gender {
    None,
    Male,
    Female
}
