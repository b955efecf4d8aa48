package app.chat.compose

/**
 * The parent data of a row or column child (weightData, weight): its share of the free space,
 * 0 when it takes none.
 */
class GiftShareHost(var weight: Float = 0f)
