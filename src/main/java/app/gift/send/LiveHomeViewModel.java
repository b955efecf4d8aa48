package app.gift.send;

import com.normetra.app.live.lib_commons.model.CmsBannerInfo;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.lib_commons.model.live.GameInfo;

import java.util.List;

import app.base.BaseViewModel;
import app.state.BannerRepository;

/**
 * Banner and game lists are kept in separate flows, each created with 0.
 */
public final class LiveHomeViewModel extends BaseViewModel<UserInfo> {
    public final BannerRepository<List<CmsBannerInfo>> bannerFlow = new BannerRepository<>(0);
    public final BannerRepository<List<GameInfo>> gameFlow = new BannerRepository<>(0);
}
