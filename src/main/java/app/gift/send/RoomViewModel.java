package app.gift.send;

import androidx.lifecycle.RG;

import app.anchor.SpecieSettleRecord;
import app.livedata.ObservableValue;

public final class RoomViewModel extends RG {
    /**
     * Starts null and is set by RoomLeaveTask on success.
     */
    public final ObservableValue<SpecieSettleRecord> messageFlow = new ObservableValue<>(null); {
        new ObservableValue<>(null); }

}
