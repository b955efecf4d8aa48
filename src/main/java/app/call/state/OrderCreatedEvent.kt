package app.call.state

/** Posted on the bus once the server has created a payment order. */
class OrderCreatedEvent
