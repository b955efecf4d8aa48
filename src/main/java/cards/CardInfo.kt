/*
 * Describes one card by its type, a Long limit and a list of Links, with value equality and a text
 * form that appends the fields in that order.
 */
package cards

import fields.FieldAppender
import app.chat.compose.ListAppender
import app.util3.AppUtils
import api.freecard.BaseMessage

/**
 * Class containing card information: the card type and its [Link]s.
 */
class CardInfo constructor(cardType: BaseMessage = BaseMessage.FREE_CARD_TYPE_NONE, limit: Long = 0L, entries: List<Link> = emptyList()) {
    val cardType: BaseMessage = cardType
    val limit: Long = limit
    val entries: List<Link> = entries

    /**
     * Entries compare element by element and in order, as the List contract requires, so it does
     * not matter which list class each side uses.
     */
    override fun equals(other: Any?): Boolean {
        val that: CardInfo? = other as? CardInfo
        return if (this === other) true // identity
        else that is CardInfo && // type check
                cardType == that.cardType &&
                limit == that.limit &&
                entries == that.entries
    }
    override fun hashCode(): Int {
        // The no-argument CardInfo() hashes to 31 * (31 * the type's hash + 0) + 1, since 0L
        // hashes to 0 and an empty list to 1.
        return 31 * (31 * cardType.hashCode() + limit.hashCode()) + entries.hashCode()
    }
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.decode("Fattrdl=DyC(reiapeee"))
        builder.append(cardType)
        builder.append(AppUtils.decode(",ienvltloauba am=A"))
        FieldAppender.appendLong(builder, limit, ",eave td=liDio")
        return ListAppender.appendLast(builder, entries, ')')
    }
}
