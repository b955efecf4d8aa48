/*
 * Second stage of the avatar fill. UserInfoCoroutine runs this through withContext on the main
 * dispatcher once activity.userInfo is settled. Its one step sends the fetched user's avatar URL
 * to AvatarActivity.loadAvatar, into the entity the SVGA drawable is already showing.
 */
package app.home.live.ui.media.avatar;

import com.normetra.app.live.lib_commons.model.UserInfo;

import com.opensource.svgaplayer.SVGADynamicEntity;
import app.util3.AppUtils;







/**
 * Single-step coroutine that never suspends. It loads the avatar from activity.userInfo into the
 * shared SVGADynamicEntity, with a fallback string when userInfo or its URL is null.
 */
public final class AvatarLoadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AvatarActivity activity;
    /**
     * Same entity the parse callback created and gave to the SVGADrawable, so this load fills the
     * shown animation.
     */
    public final SVGADynamicEntity fragment;

    public AvatarLoadCoroutine(AvatarActivity avatarActivity, SVGADynamicEntity contactRequest, kotlin.coroutines.Continuation<? super AvatarLoadCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activity = avatarActivity;
        this.fragment = contactRequest;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new AvatarLoadCoroutine(this.activity, this.fragment, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Function2 entry point: creates an instance, then runs its step with Unit as the starting
        // result.
        return ((AvatarLoadCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Read at run time, so it sees whatever UserInfoCoroutine stored just before switching
        // dispatchers.
        UserInfo userInfo = this.activity.userInfo;
        String str = null;
        if (userInfo != null) {
            str = userInfo.getAvatarUrl();
        }
        if (str == null) {
            str = AppUtils.unscramble("");
        }
        // The key string here differs from the one AvatarActivity uses for the session user's
        // avatar.
        AvatarActivity.loadAvatar(this.activity, str, this.fragment, AppUtils.unscramble("im02g"));
        return kotlin.Unit.INSTANCE;
    }
}
