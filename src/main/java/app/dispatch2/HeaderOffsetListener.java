/*
 * Reacts to each app bar offset change on the profile screen, doing nothing while the host is in
 * compact mode. Once the header has scrolled 100 px and the first load is over, it dismisses the
 * avatar tip popup if it is showing. Near full collapse it switches the toolbar to its collapsed
 * look: nickname title, opaque background, swapped back icon, and updated favorite icon and window
 * insets. Scrolling back reverses this. The host's hasPendingTip flag records which look is
 * applied, so each switch runs once per threshold crossing, and any Throwable raised during the
 * update is caught and dropped.
 */
package app.dispatch2;

import app.base.BaseActivity;
import app.home.live.ui.pages.profile.UserProfileActivity;
import app.util3.AppUtils;
import app.util3.KeyCodes;

import android.widget.PopupWindow;

import com.google.android.material.appbar.AppBarLayout;
import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.UserInfo;

/**
 * Switches the profile toolbar between its expanded and collapsed look as the header scrolls.
 */
public final class HeaderOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Host activity whose popup, toolbar views and hasPendingTip flag are read and written on
     * every offset event.
     */
    public final UserProfileActivity host;

    public HeaderOffsetListener(UserProfileActivity host) {
        this.host = host;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        UserProfileActivity activity = host;
        UserProfileActivity.Companion companion = UserProfileActivity.Companion;
        try {
            if (!activity.isCompact) {

                // The offset is 0 when fully expanded and grows negative while collapsing, so its
                // absolute value is the distance scrolled.
                int abs = Math.abs(offset);
                // The switch point is 700 px short of full collapse: with a scroll range of 1000
                // it falls at 300, and with a range of 700 or less it is at most 0, so the
                // collapsed look applies at any offset.
                int scrolledRange = appBarLayout.getTotalScrollRange() - 700;

                // The popup stays up during the first 100 px of scrolling and for as long as the
                // host is still on its first load.
                if (abs < 100 || activity.isFirstLoad) {
                    // skip hide logic until past threshold
                } else {
                    PopupWindow popupWindow = activity.avatarTipPopup;
                    if (popupWindow != null && popupWindow.isShowing()) {
                        PopupWindow currentPopup = activity.avatarTipPopup;
                        if (currentPopup != null) {
                            currentPopup.dismiss();
                        }
                    }
                }

                if (abs >= scrolledRange) {
                    // header collapsed far enough: show the nickname in the toolbar
                    if (!activity.hasPendingTip) {
                        // The flag is set before the views change, so later offsets past the
                        // threshold skip this branch until the header expands again.
                        activity.hasPendingTip = true;
                        UserInfo properties = activity.userInfo;
                        String nickName = properties != null ? properties.getNickName() : null;
                        (activity.titleText == null ? null : activity.titleText).setText(nickName == null ? AppUtils.unscramble("") : nickName);
                        (activity.bgToolView == null ? null : activity.bgToolView).getBackground().setAlpha(255);
                        // One of two back icons is chosen depending on whether the header has a
                        // background.
                        if (activity.hasHeaderBackground()) {
                            (activity.backButton != null ? activity.backButton : null).setImageResource(R.mipmap.mqg);
                        } else {
                            (activity.backButton != null ? activity.backButton : null).setImageResource(R.mipmap.mqf);
                        }
                        activity.updateFavoriteIcon(true);
                        // The second argument is the negation of KeyCodes.INSTANCE.isEnabled().
                        BaseActivity.applyWindowInsets(activity, !KeyCodes.INSTANCE.isEnabled(), 2);
                    }
                } else if (activity.hasPendingTip) {
                    // This runs only when the collapsed look was applied and the offset has
                    // dropped back below the threshold, so it restores the expanded look once.
                    activity.hasPendingTip = false;
                    (activity.titleText == null ? null : activity.titleText).setText(AppUtils.unscramble(""));
                    (activity.bgToolView == null ? null : activity.bgToolView).getBackground().setAlpha(0);
                    if (activity.hasHeaderBackground()) {
                        (activity.backButton != null ? activity.backButton : null).setImageResource(R.mipmap.n_b);
                    } else {
                        (activity.backButton != null ? activity.backButton : null).setImageResource(R.mipmap.n_d);
                    }
                    activity.updateFavoriteIcon(false);
                    // Unlike the collapsed case, false is passed here whatever KeyCodes reports.
                    BaseActivity.applyWindowInsets(activity, false, 2);
                }
            }
            kotlin.Unit result = kotlin.Unit.INSTANCE;
        } catch (Throwable th) {
        }
    }
}
