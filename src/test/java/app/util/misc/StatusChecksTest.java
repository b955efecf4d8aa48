package app.util.misc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import model.BannerHolder;
import model.StatusProvider;
import model.UserOnlineStatusInfo;
import org.junit.Test;

public class StatusChecksTest {

    private static BannerHolder holderWithStatus(int value) {
        UserOnlineStatusInfo info = new UserOnlineStatusInfo();
        info.value = value;
        StatusProvider provider = new StatusProvider();
        provider.statusInfo = info;
        BannerHolder holder = new BannerHolder();
        holder.statusProvider = provider;
        return holder;
    }

    @Test
    public void onlyAKnownStatusOfOneIsPremium() {
        assertFalse(StatusChecks.isNotPremium(holderWithStatus(1)));
        assertTrue(StatusChecks.isNotPremium(holderWithStatus(2)));
    }

    @Test
    public void aMissingProviderOrStatusIsNotPremium() {
        assertTrue(StatusChecks.isNotPremium(new BannerHolder()));
        BannerHolder noInfo = new BannerHolder();
        noInfo.statusProvider = new StatusProvider();
        assertTrue(StatusChecks.isNotPremium(noInfo));
    }
}
