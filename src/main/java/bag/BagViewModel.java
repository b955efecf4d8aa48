/*
 * Holds bag-screen state: the item list, the selected item and index, and a boolean value. There
 * is no logic here, so callers must keep selectedIndex and selectedItem in step.
 */
package bag;

import androidx.lifecycle.ViewModel;

import com.normetra.app.live.lib_commons.model.bag.BagPropertyItem;

import app.livedata.BooleanValue;
import app.livedata.ObservableValue;

import app.flowops.FlowSeed;

import java.util.List;

public final class BagViewModel extends ViewModel {
    public final FlowSeed<List<BagPropertyItem>> bagItems = new FlowSeed<>(0);
    public final ObservableValue<BagPropertyItem> selectedItem = new ObservableValue<>(null);
    /**
     * Starts at -1, which is below any valid list index.
     */
    public int selectedIndex = -1;
    public final BooleanValue props = new BooleanValue(null);
}
