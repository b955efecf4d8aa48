/*
 * Holds two FlowSeed values built with 0, one for lists of CmsBannerInfo and one for lists of
 * GameInfo, on a BaseViewModel typed on UserInfo.
 */
package app.gift.send;

import com.normetra.app.live.lib_commons.model.CmsBannerInfo;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.lib_commons.model.live.GameInfo;

import java.util.List;

import app.base.BaseViewModel;
import app.flowops.FlowSeed;

public final class LiveHomeViewModel extends BaseViewModel<UserInfo> {
    public final FlowSeed<List<CmsBannerInfo>> bannerFlow = new FlowSeed<>(0);
    public final FlowSeed<List<GameInfo>> gameFlow = new FlowSeed<>(0);
}
