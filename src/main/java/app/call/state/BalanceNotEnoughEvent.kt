package app.call.state

/** Posted on the bus when the server says the balance is too low to go on with a call; it carries no data. */
class BalanceNotEnoughEvent
