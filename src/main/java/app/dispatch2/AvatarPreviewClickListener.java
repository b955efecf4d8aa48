/*
 * Opens a one-item media preview of the profile user's avatar when it is tapped. onClick picks the
 * large avatar URL, or the normal one as a fallback, and wraps it in a PreviewMediaData list. It
 * then starts PreviewActivity through its Launcher with the user's uid, call flag and relation
 * flag. The view stays unclickable until AvatarClickReenableRunnable runs 600 ms later.
 */
package app.dispatch2;

import app.home.live.ui.pages.profile.PreviewActivity;
import app.home.live.ui.pages.profile.UserProfileActivity;

import android.view.View;

import com.normetra.app.live.lib_commons.model.PreviewMediaData;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.lib_commons.widget.AvatarImageView;

import app.support.CommonHelpers;
import app.util3.AppUtils;

import java.util.ArrayList;

public final class AvatarPreviewClickListener implements View.OnClickListener {
    public final UserProfileActivity activity;
    /**
     * Supplies the userInfo that is read on every click. activity is used only as the context that
     * launches the preview.
     */
    public final UserProfileActivity host;
    public final View view;

    public AvatarPreviewClickListener(
            AvatarImageView avatarImageView,
            UserProfileActivity userProfileActivity,
            UserProfileActivity userProfileActivity2) {
        this.view = avatarImageView;
        this.host = userProfileActivity;
        this.activity = userProfileActivity2;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        view2.setClickable(false);
        ArrayList arrayList = new ArrayList();
        UserInfo userProperties = this.host.userInfo;
        Boolean canExperienceCall = null;
        String str;
        // A null userInfo or a null big URL falls back to getAvatarUrl(). str stays null only when
        // userInfo itself is null, and it is passed on as null.
        if (userProperties == null ||
        (str = userProperties.getAvatarBigUrl()) == null) {
            UserInfo userProperties2 = this.host.userInfo;
            if (userProperties2 != null) {
                str = userProperties2.getAvatarUrl();
            } else {
                str = null;
            }
        }
        // The list always holds exactly one entry, and the index 0 given to the launcher points at
        // it.
        arrayList.add(new PreviewMediaData(
                AppUtils.unscramble(""), AppUtils.unscramble("pruecti"), AppUtils.unscramble(""),
                str, AppUtils.unscramble(""), 0, 0));
        int iPosition = PreviewActivity.INITIAL_POSITION;
        UserProfileActivity userProfileActivity = this.activity;
        UserInfo userProperties3 = this.host.userInfo;
        String uid = userProperties3 != null ? userProperties3.getUid() : null;
        UserInfo userProperties4 = this.host.userInfo;
        if (userProperties4 != null) {
            canExperienceCall = userProperties4.getCanExperienceCall();
        }
        UserInfo userInfo2;
        // isInterviewee() is checked first, so userInfo is read only for interviewees. A null
        // userInfo gives false.
        boolean hasRelation = CommonHelpers.isInterviewee() &&
                ((userInfo2 = this.host.userInfo) != null &&
         userInfo2.hasRelation());
        PreviewActivity.Launcher.start(
                userProfileActivity, 0, arrayList, false,
                uid,
                canExperienceCall,
                hasRelation,
                null, 264);
        // The runnable is posted after the launch call returns, so the avatar stays unclickable
        // for 600 ms from this point.
        view2.postDelayed(
                new AvatarClickReenableRunnable(view2), 600L);
    }
}
