/*
 * When page index 1 of the profile's ViewPager2 is selected, builds one analytics event and
 * flushes it through Reporter.Defaults. The event holds an event value, the session's user type
 * under "role", and the profile's own role. Selecting any other page reports nothing.
 */
package app.dispatch2;

import app.data.UserSession;

import app.home.live.ui.pages.profile.UserProfileActivity;

import androidx.viewpager2.widget.ViewPager2;

import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.tracking.EventParams;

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

    @Override
    public void onPageSelected(int i) {
        String unscramble;
        super.onPageSelected(i);
        // Page indices are 0-based, so only the second page triggers the event.
        if (i == 1) {
            String eventValue = AppUtils.unscramble("clcki");
            String canonicalUserRole = UserSession.getUserType();
            UserInfo userInfo = host.userInfo;
            // The profile role falls back to a fixed string when no user info is loaded yet or its
            // role is null.
            if (userInfo == null || (unscramble = userInfo.getRole()) == null) {
                unscramble = AppUtils.unscramble("");
            }
            // The event carries both the role from UserSession and the profile's own stat role.
            EventBuilder fy = new EventBuilder(AppUtils.unscramble("plgor__tpmimenseefao"));
            EventParams.putTwoEntries("e_otncneaivt", fy, eventValue, "role", canonicalUserRole);
            fy.putParam(AppUtils.unscramble("tte_rloaerg"), unscramble);
            Reporter.Defaults.flush(fy, false, 3);
        }
    }
}
