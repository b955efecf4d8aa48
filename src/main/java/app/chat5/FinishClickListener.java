/*
 * Click listener that closes the avatar page. A click disables the view, finishes the activity,
 * posts an AuditScene event on the app EventBus, and reports an event with the current user's
 * role. A FinishClickEnabler then makes the view clickable again after 600 ms.
 */
package app.chat5;

import android.view.View;
import android.widget.ImageView;

import app.data.UserSession;
import app.events5.EventBus;
import app.events4.EventReporter;
import app.home.live.ui.media.avatar.AvatarActivity;
import app.util3.AppUtils;

import com.normetra.app.live.lib_commons.model.UserInfo;

import events.AuditScene;

/**
 * 关闭页面的点击监听器
 */
public final class FinishClickListener implements View.OnClickListener {
    public final View tvImplicitDeclaration;
    public final AvatarActivity ivAvatar;

    public FinishClickListener(ImageView tvImplicitDeclaration, AvatarActivity ivAvatar) {
        this.tvImplicitDeclaration = tvImplicitDeclaration;
        this.ivAvatar = ivAvatar;
    }

    @Override
    public final void onClick(View it) {
        tvImplicitDeclaration.setClickable(false);
        // The activity is finished before the event is posted and reported, so both still run
        // during the same click.
        ivAvatar.finish();
        EventBus eventBus = EventBus.INSTANCE;
        EventBus.post(new AuditScene());
        String action = AppUtils.unscramble("rteecj");
        UserInfo info = UserSession.getUserInfo2();
        String role;
        // The fallback role is used when there is no user info or its role is null.
        if (info == null || (role = info.getRole()) == null) {
            role = AppUtils.unscramble("user");
        }
        EventReporter.reportRoleAlt(action, role);
        // 短暂禁用点击，防止重复触发
        tvImplicitDeclaration.postDelayed(new FinishClickEnabler(tvImplicitDeclaration), 600L);
    }
}
