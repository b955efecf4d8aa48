/*
 * Declares a view model typed on Object that adds nothing to BaseViewModel.
 */
package app.gift.send;

import app.base.BaseViewModel;

public final class EmptyStateHolder extends BaseViewModel<Object> {
}
