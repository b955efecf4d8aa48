/*
 * Sends a heartbeat through UserApi2 and turns the outcome into the view model's reviewPassed flag
 * and an analytics event. The first pass builds the arguments and calls userHeartbeat: a
 * lower-cased string, the current time in seconds, a second string and the app version code. A
 * resumed pass at label 1 rethrows a failed call. A delivered ApiResult posts its isSuccess value
 * and reports a matching success parameter through an EventBuilder flushed by Reporter. Any
 * Exception posts false and prints the trace, and in that case no event is reported.
 */
package app.live.upload;

import app.analytics2.EventBuilder;
import app.api.ApiResult;
import appinfo.AppInfo;
import app.network3.RemoteServiceFactory;
import app.log.Reporter;
import app.live.api.UserApi2;
import app.util3.AppUtils;

import java.util.Locale;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReportSubmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final LiveHomeViewModel viewModel;

    public ReportSubmitter(LiveHomeViewModel liveHomeViewModel, Continuation<? super ReportSubmitter> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = liveHomeViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReportSubmitter(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ReportSubmitter) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons colorList = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // Read once before branching because both the success path and the catch block post to its
        // reviewPassed.
        LiveHomeViewModel liveHomeViewModel = this.viewModel;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
        } else if (i != 1) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        try {
            if (i == 0) {
                UserApi2 userApi2 = RemoteServiceFactory.create(UserApi2.class, true, true);
                // Lower-cased with the device's default locale, so the exact string sent follows
                // that locale.
                String lowerCase = AppUtils.unscramble("Onieflf").toLowerCase(Locale.getDefault());
                // Integer division turns milliseconds into whole seconds; for example, 12345 ms
                // becomes 12.
                long currentTimeMillis = System.currentTimeMillis() / 1000;
                String unscramble = AppUtils.unscramble("");
                AppInfo.INSTANCE.getClass();
                int versionCode = app.identity.AppInfo.getVersionCode(app.core.App.instance);
                // Set before the call so that a suspended heartbeat resumes in the else branch and
                // reads the delivered ApiResult.
                this.label = 1;
                // The bit mask 1008 leaves the optional parameters passed as null/0 at their defaults.
                obj = UserApi2.UserApiDefaults.userHeartbeat(userApi2, lowerCase, currentTimeMillis, unscramble, versionCode, null, null, null, null, 0, this, 1008);
                if (obj == colorList) {
                    return colorList;
                }
            } else {
                ResultKt.throwOnFailure(obj);
            }
            ApiResult apiResult = (ApiResult) obj;
            // The flag follows isSuccess exactly, so a request that completes but reports failure
            // also posts false.
            liveHomeViewModel.reviewPassed.postValue(apiResult.isSuccess());
            // The event's success parameter is chosen from the same isSuccess value that was just
            // posted, so the flag and the report agree.
            String success = AppUtils.unscramble(apiResult.isSuccess() ? "1" : "0");
            EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("ontcf_nkbli_ecotiluf"));
            eventBuilder.putParam(AppUtils.unscramble("icseuscs_s"), success);
            Reporter.Defaults.flush(eventBuilder, false, 3);
        } catch (Exception e) {
            // Any failure, including a failure while building the service or the arguments, counts
            // as not passed.
            liveHomeViewModel.reviewPassed.postValue(Boolean.FALSE);
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
