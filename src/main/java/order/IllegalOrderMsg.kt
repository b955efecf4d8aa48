package order

/** Posted when the server answers a payment with an illegal-order code. */
class IllegalOrderMsg
