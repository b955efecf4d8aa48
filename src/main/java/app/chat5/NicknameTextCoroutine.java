package app.chat5;

import android.widget.TextView;

import app.coroutines.Continuation2;
import app.coroutines.core.CoroutineScope;
import app.coroutines.lambda.SuspendLambda;
import app.coroutines.state.CoroutineSingletons;
import app.functions.Function2;
import app.home.live.ui.media.avatar.AvatarActivity;
import app.runtime.ResultKt;
import app.runtime.Unit;
import app.util3.AppUtils;

import com.normetra.app.live.lib_commons.model.UserInfo;

/**
 * 将用户昵称写入文本控件的协程
 */
public final class NicknameTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AvatarActivity ivAvatar;

    public NicknameTextCoroutine(AvatarActivity ivAvatar, Continuation2<? super NicknameTextCoroutine> completion) {
        super(2, (Continuation2) completion);
        this.ivAvatar = ivAvatar;
    }

    @Override
    public final Continuation2<Unit> create(Object value, Continuation2<?> completion) {
        return (Continuation2<Unit>) (Continuation2) new NicknameTextCoroutine(ivAvatar, (Continuation2) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((NicknameTextCoroutine) (Object) create((CoroutineScope) p1, (Continuation2<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Never suspends. It completes on the first call after rethrowing any failure carried in
        // result.
        ResultKt.throwOnFailure(result);
        AvatarActivity avatarActivity = ivAvatar;
        TextView textView = avatarActivity.nameText;
        UserInfo userInfo = avatarActivity.userInfo;
        String nickName;
        // A null userInfo and a null nickname both fall back to a fixed string, so nickName is
        // non-null below.
        if (userInfo == null || (nickName = userInfo.getNickName()) == null) {
            nickName = AppUtils.unscramble("");
        }
        // concat requires a non-null argument and receiver. The fixed suffix is appended to every
        // nickname, including the fallback.
        textView.setText(nickName.concat(AppUtils.unscramble(" nnuavcsto tti rhvta yeipii iag  o")));
        return Unit.INSTANCE;
    }
}
