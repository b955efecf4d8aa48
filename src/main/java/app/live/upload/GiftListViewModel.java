/*
 * Holds a list of gift items in an ObservableValue that starts as null, for views to observe.
 */
package app.live.upload;

import com.normetra.app.live.lib_commons.model.user.UserGiftItem;
import app.livedata.ObservableValue;

import java.util.List;

public final class GiftListViewModel extends androidx.lifecycle.ViewModel {
    public final ObservableValue<List<UserGiftItem>> giftList = new ObservableValue<>(null);
}
