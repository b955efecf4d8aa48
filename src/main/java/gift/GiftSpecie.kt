package gift

/**
 * The kind of currency a gift is bought with, as the app keeps it; GIFT_SPECIE_TYPE_NONE is the
 * default of an entry that names none. code is the type number that AppResourceUtils looks an entry up by
 * (1 gold beans, 2 silver beans, as GiftAndThemeLoader maps the config's specie types).
 */
enum class GiftSpecie(val code: Int) {
    GIFT_SPECIE_TYPE_NONE(0),
    GIFT_SPECIE_TYPE_GOLD_BEANS(1),
    GIFT_SPECIE_TYPE_SILVER_BEANS(2);

    companion object
}
