package app.home.live.ui.media.avatar;

import com.normetra.app.live.lib_commons.model.UserInfo;

import graphics.ContactRequest;
import app.util3.AppUtils;

import rCY.jp;
import rCY.qI;

import rEv.aZ_2;

import rFr.aB;

import rHG.kO;

import rQa.pw_2;

import rYo.Ge_2;

/**
 * Single-step coroutine that never suspends. It loads the avatar from activity.userInfo into the
 * shared ContactRequest, with a fallback string when userInfo or its URL is null.
 */
public final class AvatarLoadCoroutine extends kO implements pw_2 {
    public final AvatarActivity activity;
    public final ContactRequest fragment;

    public AvatarLoadCoroutine(AvatarActivity avatarActivity, ContactRequest contactRequest, aZ_2<? super AvatarLoadCoroutine> continuation) {
        super(2, (aZ_2) continuation);
        this.activity = avatarActivity;
        this.fragment = contactRequest;
    }

    @Override
    public final aZ_2<qI> create(Object obj, aZ_2<?> continuation) {
        return (aZ_2<qI>) (aZ_2) new AvatarLoadCoroutine(this.activity, this.fragment, (aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AvatarLoadCoroutine) (Object) create((Ge_2) obj, (aZ_2) obj2)).invokeSuspend(qI.y);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        aB coroutineSuspended = aB.COROUTINE_SUSPENDED;
        jp.y(obj);
        UserInfo userInfo = this.activity.userInfo;
        String str = null;
        if (userInfo != null) {
            str = userInfo.getAvatarUrl();
        }
        if (str == null) {
            str = AppUtils.unscramble("");
        }
        // The last argument differs from the one used for the session user's avatar in
        // AvatarActivity.
        AvatarActivity.loadAvatar(this.activity, str, this.fragment, AppUtils.unscramble("im02g"));
        return qI.y;
    }
}
