/*
 * Click listener for the fake-match button. A click disables the button, starts a call to the
 * activity's userId through CallHelper.startCall in the FakeMatch scene, and reports an event
 * carrying the current user's role. A FinishOnResultCallback closes the activity if the call
 * reports success, and a FakeMatchClickEnabler posted on the view makes the button clickable again
 * after 600 ms.
 */
package app.chat5;

import android.view.View;

import app.call.flow.CallHelper;
import app.data.UserSession;
import app.events4.EventReporter;
import app.home.live.ui.media.avatar.AvatarActivity;
import app.util3.AppUtils;

import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.lib_commons.model.pay.EventScene;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * 假配对点击监听器
 */
public final class FakeMatchClickListener implements View.OnClickListener {
    public final View llFakeMatch;
    public final AvatarActivity ivAvatar;

    /**
     * The SVGAImageView is kept only as a View, since the listener needs nothing beyond
     * clickability and posting.
     */
    public FakeMatchClickListener(SVGAImageView llFakeMatch, AvatarActivity ivAvatar) {
        this.llFakeMatch = llFakeMatch;
        this.ivAvatar = ivAvatar;
    }

    @Override
    public final void onClick(View it) {
        llFakeMatch.setClickable(false);

        // The activity serves as both context and source of the target userId; the other two
        // arguments are passed as null.
        CallHelper.startCall(
                ivAvatar,
                ivAvatar.userId,
                EventScene.FakeMatch,
                null,
                new FinishOnResultCallback(ivAvatar),
                null
        );

        String action = AppUtils.unscramble("atcepc");
        UserInfo info = UserSession.getUserInfo2();
        String role;
        // The fallback role is used when no user info is loaded or its role is null, so the report
        // always gets a non-null role.
        if (info == null || (role = info.getRole()) == null) {
            role = AppUtils.unscramble("user");
        }
        EventReporter.reportRoleAlt(action, role);
        // 短暂禁用点击，防止重复触发
        llFakeMatch.postDelayed(new FakeMatchClickEnabler(llFakeMatch), 600L);
    }
}
