/*
 * isNotPremium returns true unless the status provider has status info whose value, wrapped in a
 * ContactResult, is exactly 1. A missing provider or info also gives true, while a null
 * bannerHolder throws NullPointerException.
 */
package app.util.misc;

import model.BannerHolder;
import model.ContactResult;
import model.StatusProvider;
import model.UserOnlineStatusInfo;

public final class StatusChecks {
    public static final boolean isNotPremium(BannerHolder bannerHolder) {
        StatusProvider statusProvider = bannerHolder.statusProvider;
        ContactResult contactResult = null;
        if (statusProvider != null) {
            UserOnlineStatusInfo userOnlineStatusInfo = statusProvider.statusInfo;
            contactResult = userOnlineStatusInfo != null ? new ContactResult(userOnlineStatusInfo.value) : null;
        }
        if (!(contactResult != null && contactResult.value == 1)) {
            return true;
        }
        return false;
    }
}
