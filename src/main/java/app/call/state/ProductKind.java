package app.call.state;

/**
 * What a payment bought: coins or a VIP membership. PayTypeEvent and PayFinishEvent carry it.
 */
public enum ProductKind {
    Coin,
    Vip
}
