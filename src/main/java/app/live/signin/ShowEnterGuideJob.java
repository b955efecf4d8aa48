/*
 * Asks the SpService to show the enter-room guide for the sign-in presenter. It builds a GuideInfo
 * from the presenter's enterGuideType and guideScene, the tag given to the constructor, and an
 * empty ByteString payload. The showGuide call is the only suspension point, tracked by label. Its
 * return value is ignored, and the job ends with Unit.
 */
package app.live.signin;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import app.guide.GuideInfo;
import app.guide.GuideType;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;
import okio.ByteString;

import sp.SpService;
import app.lazy.sp.SpServiceHolder;

import app.util3.AppUtils;

public final class ShowEnterGuideJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SignInEnterPresenter2 presenter;
    /**
     * Passed unchanged into GuideInfo as its third argument.
     */
    public final String tag;
    /**
     * Resume point: 0 before showGuide, 1 after it.
     */
    public int label;

    public ShowEnterGuideJob(SignInEnterPresenter2 presenter, String tag, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
        this.tag = tag;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation) new ShowEnterGuideJob(this.presenter, this.tag, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShowEnterGuideJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The service comes from a lazy holder and is created on first access if no
                // earlier code has created it.
                SpService service = SpServiceHolder.lazyService.getValue();
                Object companion = GuideInfo.Companion;
                GuideType guideType = this.presenter.enterGuideType;
                String str = this.tag;
                // The guide type and scene are the fixed values set in the presenter's field
                // initialisers, so only the tag varies between launches.
                GuideInfo info = new GuideInfo(guideType, this.presenter.guideScene, str, ByteString.EMPTY);
                // The label is set before the call, so resuming runs case 1 and does not request
                // the guide a second time.
                this.label = 1;
                Object invoke = service.showGuide(info, this);
                if (invoke == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return Unit.INSTANCE;
    }
}
