/*
 * Fetches user data with a caller-built form, publishes the user info and reports the outcome,
 * then clears the loading flag after a short pause. The two suspension points are the request
 * (state 1) and a 500 ms delay (state 2). There are four outcomes: info found, success without
 * info, server failure and exception. Each one posts to the view model and calls reportUploadEvent
 * with a status, a message and the text gathered in logBuilder. The delay only runs after that, so
 * loading turns false about half a second after the result is posted.
 */
package app.live.upload;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.UserData;
import com.normetra.app.live.lib_commons.model.UserInfo;
import app.api.ApiResult;
import app.data.UserSession;
import app.live.api.ApiService;
import app.network3.RemoteServiceFactory;
import app.upload2.StatusViewUtils;
import app.util3.AppUtils;
import app.util3.Logger2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import okhttp3.FormBody;

public final class UserInfoFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Built only when the request starts, so fields added to the builder before then are included.
     */
    public final FormBody.Builder formBuilder;
    public final ChatUploadViewModel viewModel;
    public int state;
    /**
     * Its text is attached to every report call; this job reads it but never changes it.
     */
    public final StringBuilder logBuilder;

    public UserInfoFetcher(FormBody.Builder builder, ChatUploadViewModel chatUploadViewModel, StringBuilder sb, Continuation<? super UserInfoFetcher> continuation) {
        super(2, (Continuation) continuation);
        this.formBuilder=builder;
        this.viewModel = chatUploadViewModel;
        this.logBuilder=sb;
    }

    @Override
    public final Continuation<Unit> create(
            Object obj, Continuation<?> continuation) {
        // create reuses the same builder and StringBuilder, so every instance made from this one
        // shares them.
        return (Continuation<Unit>) (Continuation) new UserInfoFetcher(this.formBuilder, viewModel, this.logBuilder, (Continuation) continuation);
    }

    @Override

    public final Object invoke(Object obj, Object obj2) {
        return ((UserInfoFetcher) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        ChatUploadViewModel chatUploadViewModel = this.viewModel;
        done:
        {
            Exception exception;
            failed:
            {
                if (i != 0) {
                    if (i != 1) {
                        // State 2: the delay has ended and only the loading flag remains to clear.
                        if (i == 2) {
                            ResultKt.throwOnFailure(obj);
                            chatUploadViewModel.loading.postValue(Boxing.boxBoolean(false));
                            return Unit.INSTANCE;
                        }
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                    }
                    // State 1: the request has returned; a failed result is handled like a request
                    // exception.
                    try {
                        ResultKt.throwOnFailure(obj);
                    } catch (Exception e) {
                        exception = e;
                        break failed;
                    }
                } else {
                    // Outside the try, so a failure passed in on a fresh start propagates rather
                    // than being reported.
                    ResultKt.throwOnFailure(obj);
                    try {
                        ApiService apiService = RemoteServiceFactory.getService(ApiService.class, true, true);
                        FormBody formBody = this.formBuilder.build();
                        this.state = 1;
                        obj = apiService.fetchUserData(formBody, this);
                        if (obj == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    } catch (Exception e) {
                        exception = e;
                        break failed;
                    }
                }
                try {
                    ApiResult apiResult = (ApiResult) obj;
                    // The last two outcomes, success with null info and server failure, post the
                    // same error text and differ only in the suffix of the reported message.
                    if (apiResult.isSuccess()) {
                        Logger2.INSTANCE.d(AppUtils.unscramble("UeMpseUlrtaeddo"), apiResult.toString());
                        UserInfo data = ((UserData) apiResult.getData()).getUserInfo();
                        if (data != null) {
                            // The info is posted, then saved to UserSession, and only then is the
                            // event reported with the server status.
                            chatUploadViewModel.liveData.postValue(data);
                            UserSession.INSTANCE.getClass();
                            UserSession.saveUserInfo(data);
                            Integer value2 = Boxing.boxInt(apiResult.getStatus());
                            // The message is the server message plus a fixed suffix; by Java
                            // string rules a null server message is concatenated as "null".
                            String str2 = apiResult.getMsg() + AppUtils.unscramble(",. ucs");
                            chatUploadViewModel.reportUploadEvent(value2, str2, this.logBuilder.toString());
                        } else {
                            // When the server message is null, the localised fallback resource is
                            // shown instead.
                            chatUploadViewModel.errorMessage.postValue(apiResult.getMsg() == null ? StatusViewUtils.getString2(R.string.tmm) : apiResult.getMsg());
                            Integer value3 = Boxing.boxInt(apiResult.getStatus());
                            String str3 = apiResult.getMsg() + AppUtils.unscramble(",r uufnsi.o  nIslel");
                            chatUploadViewModel.reportUploadEvent(value3, str3, this.logBuilder.toString());
                        }
                    } else {
                        chatUploadViewModel.errorMessage.postValue(apiResult.getMsg() == null ? StatusViewUtils.getString2(R.string.tmm) : apiResult.getMsg());
                        Integer value4 = Boxing.boxInt(apiResult.getStatus());
                        String str4 = apiResult.getMsg() + AppUtils.unscramble(",lf.d iea");
                        chatUploadViewModel.reportUploadEvent(value4, str4, this.logBuilder.toString());
                    }
                    break done;
                } catch (Exception e) {
                    exception = e;
                }
            }
            chatUploadViewModel.errorMessage.postValue(StatusViewUtils.getString2(R.string.tmm));
            // Exceptions report status -1; for example, an exception with message "timeout"
            // reports (-1, "timeout", log text), and a null message uses a fixed fallback.
            Integer value = Boxing.boxInt(-1);
            String msg = exception.getMessage();
            if (msg == null) {
                msg = AppUtils.unscramble("Exp.");
            }
            chatUploadViewModel.reportUploadEvent(value, msg, this.logBuilder.toString());
        }
        // Every handled outcome reaches this point; state 2 is set first so that a suspended delay
        // resumes in the branch that only clears loading.
        this.state = 2;
        // The loading flag is cleared only after a 500 ms pause that follows the posted outcome.
        if (DelayKt.delay(500L, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        // Runs in this same pass when the delay completes without suspending.
        chatUploadViewModel.loading.postValue(Boxing.boxBoolean(false));
        return Unit.INSTANCE;
    }
}
