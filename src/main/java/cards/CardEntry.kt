/*
 * Pairs a contact request with a card type and a message, and treats two entries as equal when all
 * three fields are equal.
 */
package cards

import app.chat.compose.ListAppender
import app.util3.AppUtils
import api.freecard.BaseMessage
import api.freecard.ContactRequest

class CardEntry constructor(event: ContactRequest, cardType: BaseMessage, message: String) {
    val event: ContactRequest = event
    val cardType: BaseMessage = cardType
    val message: String = message

    override fun equals(other: Any?): Boolean {
        val that: CardEntry? = other as? CardEntry
        return if (this === other) true // identity
        else that is CardEntry && // data type
                event == that.event &&
                cardType == that.cardType &&
                message == that.message
    }
    override fun hashCode(): Int {
        // None of the three fields is nullable, so each hash is taken directly. Event's hash is
        // multiplied by 31 twice and message's not at all, so swapping values between fields
        // changes the result.
        return 31 * (31 * event.hashCode() + cardType.hashCode()) + message.hashCode()
    }
    override fun toString(): String {
        return ListAppender.appendLast(
            StringBuilder().append(AppUtils.decode("RtCpo(aerdtoorrrepaRtearOperrFoeq=e")).append(event)
                .append(AppUtils.decode(",ep=ty ")).append(cardType).append(AppUtils.decode(",o=trdi bUo")),
            message,
            ')'
        )
    }
}
