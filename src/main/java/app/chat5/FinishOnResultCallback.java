/*
 * Call-result callback that finishes the avatar activity only when onResult gets true; on false
 * the page stays open. FakeMatchClickListener passes it to CallHelper.startCall.
 */
package app.chat5;

import app.call.flow.GroupMemberInfo;
import app.home.live.ui.media.avatar.AvatarActivity;

/**
 * 结果成功时关闭页面
 */
public final class FinishOnResultCallback implements GroupMemberInfo {
    public final AvatarActivity ivAvatar;

    public FinishOnResultCallback(AvatarActivity ivAvatar) {
        this.ivAvatar = ivAvatar;
    }

    @Override
    public final void onResult(boolean success) {
        if (success) {
            ivAvatar.finish();
        }
    }
}
