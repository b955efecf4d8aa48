package app.live.model3

/**
 * The kind of a bound relation that a gift record or a rank query names: none, or one of the three
 * relation types (RelationViewModel maps RelationType onto it; CoupleRankLoader asks for COUPLE).
 */
enum class UserRole {
    NONE,
    COUPLE,
    BESTIE,
    SOULMATE,
}
