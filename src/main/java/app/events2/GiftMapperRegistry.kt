/*
 * Pairs a selector for unknownFieldsMessage with a converter that returns it unchanged.
 */
package app.events2

import app.flow.Subscriber
import app.live.proto.UnknownFieldsMessage

object GiftMapperRegistry {

    val giftConverter = Subscriber<UnknownFieldsMessage, UnknownFieldsMessage>(
        { it.unknownFieldsMessage },
        { c -> c }
    )

}
