/*
 * Looks up the user info for the sender of an IM message, copies the message-group and cash-level
 * values from the message's remote extension onto it, and hands it to
 * UserInfoRepository.enrichUserInfo. Label 0 starts the lookup. Label 1 resumes with the UserInfo.
 * Label 2 resumes after enrichUserInfo and only finishes. Any exception along the way, including a
 * failed step rethrown on resume, is logged and swallowed, so the coroutine always completes with
 * Unit.
 */
package app.chat.filter;

import com.normetra.app.live.lib_commons.model.UserInfo;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.data.UserInfoRepository;
import extension.RemoteExtensionKey;
import app.util3.AppUtils;
import app.util3.Logger2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MessageUserInfoEnricher extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * The message whose sender is looked up; create copies it into each new instance.
     */
    public final IMMessage message;

    public MessageUserInfoEnricher(IMMessage iMMessage, Continuation<? super MessageUserInfoEnricher> continuation2) {
        super(2, (Continuation) continuation2);
        this.message = iMMessage;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new MessageUserInfoEnricher(this.message, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation2) {
        return ((MessageUserInfoEnricher) (Object) create((CoroutineScope) obj, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        IMMessage nimMessage = this.message;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
        } else if (i != 1 && i != 2) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        try {
            if (i == 0) {
                UserInfoRepository userInfoRepository = UserInfoRepository.instance;
                String fromAccount = nimMessage.getFromAccount();
                this.label = 1;
                obj = userInfoRepository.findUserInfo(fromAccount, this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } else {
                // The resumed result is checked before use. At label 2 nothing remains after
                // enrichUserInfo, so the coroutine returns at once.
                ResultKt.throwOnFailure(obj);
                if (i == 2) {
                    return Unit.INSTANCE;
                }
            }
            UserInfo userInfo = (UserInfo) obj;
            // A null lookup result skips both the extension copy and enrichUserInfo.
            if (userInfo != null) {
                // Each extension value is applied only when its key is present, converted with
                // toString; an absent key leaves that field as the lookup returned it.
                Object msgGroup = nimMessage.getRemoteExtension().get(RemoteExtensionKey.KeyMsgGroup.getKey());
                if (msgGroup != null) {
                    userInfo.setMsgGroup(msgGroup.toString());
                }
                Object cashLevel = nimMessage.getRemoteExtension().get(RemoteExtensionKey.KeyCashLevel.getKey());
                if (cashLevel != null) {
                    userInfo.setCashLevel(cashLevel.toString());
                }
                UserInfoRepository userInfoRepository2 = UserInfoRepository.instance;
                // Label 2 is set first, so resuming after enrichUserInfo suspends goes straight to
                // the early return.
                this.label = 2;
                if (userInfoRepository2.enrichUserInfo(userInfo, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        } catch (Exception e) {
            // Errors are only logged here. The caller never sees them.
            Logger2.logger.d(AppUtils.unscramble("dmqni-"), AppUtils.unscramble("Etxopei:cn") + e);
        }
        return Unit.INSTANCE;
    }
}
