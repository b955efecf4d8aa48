/*
 * Holds the latest PackagePurchase for its owner: mutableStatus starts as null and is written by
 * StatusUpdateJob, while status exposes the same value as a read-only StateFlow.
 */
package app.gift.send;

import androidx.lifecycle.ViewModel;
import app.live.model3.PackagePurchase;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StatusViewModel extends ViewModel {
   public final MutableStateFlow<PackagePurchase> mutableStatus = StateFlowKt.MutableStateFlow(null);
   public final StateFlow<PackagePurchase> status = FlowKt.asStateFlow(this.mutableStatus);
}
