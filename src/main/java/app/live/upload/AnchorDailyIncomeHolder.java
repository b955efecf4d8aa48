/*
 * View model that adds nothing to BaseViewModel and is typed for AnchorDailyIncomeInfo.
 */
package app.live.upload;

import com.normetra.app.live.lib_commons.model.AnchorDailyIncomeInfo;

import app.base.BaseViewModel;

public final class AnchorDailyIncomeHolder extends BaseViewModel<AnchorDailyIncomeInfo> {

}
