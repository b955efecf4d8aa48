package gift

/**
 * The kind of currency a gift is bought with, as the app keeps it; GIFT_SPECIE_TYPE_NONE is the
 * default of an entry that names none.
 */
enum class GiftSpecie {
    GIFT_SPECIE_TYPE_NONE,
    GIFT_SPECIE_TYPE_GOLD_BEANS,
    GIFT_SPECIE_TYPE_SILVER_BEANS;

    companion object
}
