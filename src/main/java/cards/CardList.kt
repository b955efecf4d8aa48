/*
 * Wraps a list of CardInfo and hands equality and hashing to that list, so two CardLists match
 * when their cards match in order.
 */
package cards

import app.chat.compose.ListAppender
import app.util3.AppUtils

class CardList constructor(cards: List<CardInfo> = emptyList()) {
    val cards: List<CardInfo> = cards

    override fun equals(other: Any?): Boolean {
        val that: CardList? = other as? CardList
        return if (this === other) true // identity
        else that is CardList && // data type
                cards == that.cards // cards
    }
    override fun hashCode(): Int {
        // An empty list hashes to 1, so CardList() hashes to 1.
        return cards.hashCode()
    }
    override fun toString(): String {
        return ListAppender.appendLast(StringBuilder().append(AppUtils.decode("GkedRitirsteapeooFIsC=fdVnla(")), cards, ')')
    }
}
