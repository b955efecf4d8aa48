/*
 * Holds a single BooleanValue, created with null, on a BaseViewModel.
 */
package app.gift.send;

import app.base.BaseViewModel;
import app.livedata.BooleanValue;

public final class MessageViewModel extends BaseViewModel<Object> {
    public final BooleanValue eventFlow = new BooleanValue(null);

}
