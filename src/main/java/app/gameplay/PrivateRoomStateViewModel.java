/*
 * Holds three observable values for a private room screen, a banner, a footer and a list of error
 * items, each starting as null until something sets it.
 */
package app.gameplay;

import androidx.lifecycle.ViewModel;

import app.live.items.BannerItem;
import app.live.items.ErrorItem;
import app.live.items.FooterItem;
import app.livedata.ObservableValue;

import java.util.List;

public final class PrivateRoomStateViewModel extends ViewModel {
    public final ObservableValue<BannerItem> statusState = new ObservableValue<>((BannerItem) null);
    public final ObservableValue<FooterItem> infoState = new ObservableValue<>((FooterItem) null);
    public final ObservableValue<List<ErrorItem>> membersState = new ObservableValue<>((List<ErrorItem>) null);
}
