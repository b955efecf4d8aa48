package app.gift.send;

import app.base.BaseViewModel;
import app.live.model4.SelfListContainer;
import app.state.BannerRepository;

/**
 * Keeps two independent flows of the same container type, each created with 0.
 */
public final class SessionViewModel extends BaseViewModel<SelfListContainer> {
    public final BannerRepository<SelfListContainer> primaryFlow = new BannerRepository<>(0);
    public final BannerRepository<SelfListContainer> secondaryFlow = new BannerRepository<>(0);
}
