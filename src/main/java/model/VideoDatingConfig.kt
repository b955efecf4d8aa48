package model

/**
 * The kinds of income a video party seat can show, numbered from 1 in the order the seat view
 * handles them; 0 is no income, and GET_GIFT_SCORE has the largest number.
 */
enum class VideoDatingConfig(private val type: Int) {
    WIN_GEM(1),
    GOLDEN_BEANS(2),
    SEND_GIFT_SCORE(3),
    GET_GIFT_SCORE(4);

    fun getType(): Int = type
}
