package app.gift.send;

import androidx.lifecycle.ViewModel;

import app.anchor.SpecieSettleRecord;
import app.livedata.ObservableValue;

public final class RoomViewModel extends ViewModel {
    /**
     * Starts null and is set by RoomLeaveTask on success.
     */
    public final ObservableValue<SpecieSettleRecord> messageFlow = new ObservableValue<>(null); {
        new ObservableValue<>(null); }

}
