package app.gift.send;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.anchor.SpecieSettleRecord;
import app.currency2.SpecieSettleScene;
import app.livedata.ObservableValue;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RoomViewModel extends ViewModel {
    /**
     * Starts null and is set by RoomLeaveTask on success.
     */
    public final ObservableValue<SpecieSettleRecord> messageFlow = new ObservableValue<>(null); {
        new ObservableValue<>(null); }

    /**
     * Fetches the settlement of the scene's room (SettleFragment.loadScene): RoomLeaveTask runs in
     * this view model's scope and sets messageFlow on success.
     */
    public final void fetchSettlement(SpecieSettleScene scene, String roomId) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RoomLeaveTask(scene, roomId, this, null));
    }
}
