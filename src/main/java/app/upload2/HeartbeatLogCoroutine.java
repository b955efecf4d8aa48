package app.upload2;

import app.live.model.Result2;
import app.live.model.Success;
import app.live.proto.OutboundCallResult;
import app.util3.AppUtils;
import app.util3.Logger2;
import app.wallet.WalletHolder;
import wallet.WalletSource;

import app.textbuilder.BuilderHelper;

/**
 * Coroutine body that fetches wallet info, then logs whether the result was a Success along with
 * the detail of its OK value.
 */
public final class HeartbeatLogCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int label;

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new HeartbeatLogCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((HeartbeatLogCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Label 0 starts the fetch. Label 1 resumes with the fetch result in result. Both paths
        // then fall through to the logging.
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                kotlin.ResultKt.throwOnFailure(result);
            } else {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
        } else {
            kotlin.ResultKt.throwOnFailure(result);
            WalletSource walletState = WalletHolder.lazyWallet.getValue();
            // The label is set before the call so that a suspended fetch resumes into the label-1
            // branch.
            this.label = 1;
            result = walletState.fetchInfo(this);
            if (result == suspended) {
                return suspended;
            }
        }
        Result2 outcome = (Result2) result;
        Logger2 logger = Logger2.INSTANCE;
        String str = AppUtils.unscramble("SmHrClteeellpsay");
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.unscramble("rtl:sue")).append(outcome instanceof Success).append(AppUtils.unscramble(",oaes:rn"));
        // okValue can be null, and the detail is then logged as null instead of failing.
        OutboundCallResult callResult = (OutboundCallResult) outcome.value();
        BuilderHelper.appendAndLog(sb, callResult != null ? callResult.getFailed_reason() : null, str);
        return kotlin.Unit.INSTANCE;
    }

    // Not meant to be called.
    public HeartbeatLogCoroutine() {
        super(0);
        // throw null raises a NullPointerException, so this constructor never yields an instance.
        throw null;
    }

    public HeartbeatLogCoroutine(int i, kotlin.coroutines.Continuation completion) {
        super(i, completion);
    }
}
