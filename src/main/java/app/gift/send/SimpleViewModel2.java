package app.gift.send;

import app.base.BaseViewModel;

/**
 * Adds no members; BaseViewModel is used with a raw type.
 */
public final class SimpleViewModel2 extends BaseViewModel {
}
