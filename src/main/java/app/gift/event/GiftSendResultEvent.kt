package app.gift.event

/**
 * The event that LiveGiftPanel.onGiftResult posts after a gift send's result arrives is the one that the rooms'
 * gift subscribers take (GiftRoomFragment.onSendGiftEvent and the others): the result, its type, outcome and origin,
 * the receiving user, the scene, the message id and the combo lucky gift.
 */
typealias GiftSendResultEvent = app.call.state.GiftEvent
