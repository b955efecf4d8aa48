/*
 * Kotlin coroutine body with no suspension points that writes the avatar user's nickname into the
 * activity's nameText. It reads the UserInfo that LoadUserCoroutine stored, takes the nickname or
 * a fallback when it is missing, appends a fixed suffix string and sets the result as the text.
 * LoadUserCoroutine runs it through withContext on the IO dispatcher.
 */
package app.chat5;

import android.widget.TextView;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import app.home.live.ui.media.avatar.AvatarActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import app.util3.AppUtils;

import com.normetra.app.live.lib_commons.model.UserInfo;

/**
 * 将用户昵称写入文本控件的协程
 */
public final class NicknameTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AvatarActivity ivAvatar;

    public NicknameTextCoroutine(AvatarActivity ivAvatar, Continuation<? super NicknameTextCoroutine> completion) {
        super(2, (Continuation) completion);
        this.ivAvatar = ivAvatar;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each invocation builds a new instance bound to the same activity.
        return (Continuation<Unit>) (Continuation) new NicknameTextCoroutine(ivAvatar, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((NicknameTextCoroutine) (Object) create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the coroutine was started with a failed result, before the view is touched.
        ResultKt.throwOnFailure(result);
        AvatarActivity avatarActivity = ivAvatar;
        TextView textView = avatarActivity.nameText;
        UserInfo userInfo = avatarActivity.userInfo;
        String nickName;
        // The fallback is used when user info has not been loaded or its nickname is null, so
        // concat never gets a null receiver.
        if (userInfo == null || (nickName = userInfo.getNickName()) == null) {
            nickName = AppUtils.unscramble("");
        }
        // The text is always the nickname or the fallback followed by the same suffix.
        textView.setText(nickName.concat(AppUtils.unscramble(" nnuavcsto tti rhvta yeipii iag  o")));
        return Unit.INSTANCE;
    }
}
