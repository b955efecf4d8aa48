package app.gift.send;

import app.base.BaseViewModel;
import app.flow.FlowCollectorAdapter;
import app.flow.FlowLauncher;
import app.live2.LiveApi;
import app.network3.RemoteServiceFactory;
import app.repository.BannerRepository;

import com.normetra.app.live.live.data.RechargeRewardInfo;

import kotlinx.coroutines.flow.Flow;

public final class RechargeRewardLoader extends BaseViewModel<RechargeRewardInfo> {
    public final BannerRepository<RechargeRewardInfo> rewards = new BannerRepository<>(0);

    /**
     * Each call starts a new collection of the gift bag detail flow into rewards. Collections
     * started by earlier calls are not cancelled here.
     */
    public final void loadRewards(int paymentId) {
        Flow flow = RemoteServiceFactory.getService(LiveApi.class, true, true).getLiveMeldeLorDetail(paymentId);
        FlowLauncher.launch(new FlowCollectorAdapter<>(flow, this.rewards), androidx.lifecycle.TI_2.y(this));
    }
}
