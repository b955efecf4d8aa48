/*
 * Concrete BaseViewModel typed on Object, with no members of its own.
 */
package app.gift.send;

import app.base.BaseViewModel;

public final class ObjectViewModel extends BaseViewModel<Object> {
}
