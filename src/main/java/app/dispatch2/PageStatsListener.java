package app.dispatch2;

import app.live.dispatch.UserRoleUtils;

import app.home.live.ui.pages.profile.UserProfileActivity;

import androidx.viewpager2.widget.ViewPager2;

import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.outline.EventOutline;

import app.analytics2.EventBuilder;
import app.log.Reporter;
import app.util3.AppUtils;

/**
 * Reports an analytics event, including the user role, when the second page is selected.
 */
public final class PageStatsListener extends ViewPager2.OnPageChangeCallback {

    public final UserProfileActivity host;

    public PageStatsListener(UserProfileActivity host) {
        super();
        this.host = host;
    }

    /**
     * Only page index 1 reports an event. Other pages are ignored.
     */
    @Override
    public void onPageSelected(int i) {
        String unscramble;
        super.onPageSelected(i);
        if (i == 1) {
            String eventValue = AppUtils.unscramble("clcki");
            String canonicalUserRole = UserRoleUtils.getUserType();
            UserInfo userInfo = host.userInfo;
            // A missing user info or stat role falls back to a fixed default.
            if (userInfo == null || (unscramble = userInfo.getStatUserRole()) == null) {
                unscramble = AppUtils.unscramble("");
            }
            // The event carries both the role from UserRoleUtils and the profile's own stat role.
            EventBuilder fy = new EventBuilder(AppUtils.unscramble("plgor__tpmimenseefao"));
            EventOutline.addParams("e_otncneaivt", fy, eventValue, "role", canonicalUserRole);
            fy.putParam(AppUtils.unscramble("tte_rloaerg"), unscramble);
            Reporter.Defaults.flush(fy, false, 3);
        }
    }
}
