/*
 * View model that loads recharge reward info for a payment id from the remote LiveApi and feeds
 * the resulting flow into the rewards holder.
 */
package app.gift.send;

import app.base.BaseViewModel;
import app.flowstate.FlowHolder;
import app.live2.LiveApi;
import app.network3.RemoteServiceFactory;
import app.flowops.FlowSeed;

import com.normetra.app.live.live.data.RechargeRewardInfo;

import kotlinx.coroutines.flow.Flow;

public final class RechargeRewardLoader extends BaseViewModel<RechargeRewardInfo> {
    public final FlowSeed<RechargeRewardInfo> rewards = new FlowSeed<>(0);

    public final void loadRewards(int paymentId) {
        Flow flow = RemoteServiceFactory.getService(LiveApi.class, true, true).getLiveMeldeLorDetail(paymentId);
        // Collection runs in the view model scope and is cancelled when the view model is cleared.
        // Each call starts another collection into the same rewards.
        new FlowHolder<>(flow, this.rewards).launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this));
    }
}
