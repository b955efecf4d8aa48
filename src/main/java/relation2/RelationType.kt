package relation2

/**
 * The kind of relation that two users bind. code is the number that the "type" argument carries;
 * RelationViewModel falls back to Couple when no entry matches it.
 */
enum class RelationType(val code: Int) {
    Couple(1),
    Bestie(2),
    Soulmate(3),
}
