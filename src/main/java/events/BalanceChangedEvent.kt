package events

/** Posted on the bus after a payment or a reward changed the balance, so that balance views reload it; it carries no data. */
class BalanceChangedEvent
