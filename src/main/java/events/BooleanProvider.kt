package events

/** Posted on the bus when a sign-in reward granted VIP (SignRewardDialog), so that VIP views reload it; it carries no data. */
class BooleanProvider
