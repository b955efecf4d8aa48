/*
 * Coroutine body that sends a greeting for the owning UserStatusViewModel and maps the server
 * reply to a short message code. The view model's listening flag marks a send as busy: it is
 * checked and set before the request, then cleared once the reply or a caught exception has been
 * handled. Every reply goes to reportEvent before any branching, and a caught exception is
 * reported again with status -100.
 */
package app.live.upload;

import app.api.ApiResult;
import extension.RemoteExtensionValue;
import app.live.api.GreetingApi;
import app.network3.RemoteServiceFactory;
import app.upload2.GreetingHelper;
import app.util3.AppUtils;
import app.util3.Logger2;

import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.lib_commons.model.SayHiData;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Sends one greeting carrying message through GreetingApi. The outcome is posted to viewModel.message
 * and passed to reportEvent.
 */
public final class SayHiSender extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the request and 1 while sayHi is suspended; any other value throws.
     */
    public int label;
    public final UserStatusViewModel viewModel;
    public final String message;

    public SayHiSender(UserStatusViewModel userStatusViewModel, String str, Continuation<? super SayHiSender> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = userStatusViewModel;
        this.message = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SayHiSender(this.viewModel, this.message, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SayHiSender) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        String str = this.message;
        UserStatusViewModel userStatusViewModel = this.viewModel;
        done: {
            Exception exception;
            // Every failure below leaves this block and runs the shared error handling.
            failed: {
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                    }
                    try {
                        ResultKt.throwOnFailure(obj);
                    } catch (Exception e) {
                        exception = e;
                        break failed;
                    }
                } else {
                    ResultKt.throwOnFailure(obj);
                    try {
                        // If a send is already in progress, this call returns without posting
                        // anything and without touching the flag, which stays owned by the running
                        // send.
                        if (userStatusViewModel.getListening()) {
                            return Unit.INSTANCE;
                        }
                        userStatusViewModel.setListening(true);
                        Object service = RemoteServiceFactory.getService(GreetingApi.class, true, true);
                        String source = RemoteExtensionValue.FromHome.getValue();
                        int canSendGreeting = GreetingHelper.canSendGreeting();
                        // Set before the request so that the resumed invocation skips straight to
                        // processing obj.
                        this.label = 1;
                        obj = ((GreetingApi) service).sayHi(source, str, canSendGreeting, this);
                        if (obj == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    } catch (Exception e) {
                        exception = e;
                        break failed;
                    }
                }
                ApiResult api;
                boolean isSuccess;
                try {
                    api = (ApiResult) obj;
                    String roomId = userStatusViewModel.getRoomId();
                    int status = api.getStatus();
                    // Every reply is reported, whether it succeeded or not, before isSuccess is
                    // read; the status is boxed to Integer for the call.
                    UserStatusViewModel.reportEvent(roomId, new Integer(status), api.getMsg());
                    isSuccess = api.isSuccess();
                } catch (Exception e) {
                    exception = e;
                    break failed;
                }
                try {
                    if (isSuccess) {
                        // Reads content from SayHiData; a null content is replaced by a fixed
                        // fallback before sendGreetingMessage runs.
                        String content = ((SayHiData) api.getData()).getContent();
                        GreetingHelper.sendGreetingMessage(str, content == null ? AppUtils.unscramble("") : content, RemoteExtensionValue.FromHome);
                        userStatusViewModel.message.postValue(AppUtils.unscramble("ssesccu"));
                    } else if (api.getStatus() == 0) {
                        Logger2 logger2 = Logger2.INSTANCE;
                        Logger2.log(AppUtils.unscramble("UnsoIrfMeV"), AppUtils.unscramble("srnsde eGheingds ntae"));
                        userStatusViewModel.message.postValue(AppUtils.unscramble("he_ssdan"));
                    } else if (api.getStatus() == 4061) {
                        Logger2 logger2 = Logger2.INSTANCE;
                        Logger2.log(AppUtils.unscramble("UnsoIrfMeV"), AppUtils.unscramble("srnmdiielGitnee tg"));
                        userStatusViewModel.message.postValue(AppUtils.unscramble("liitm"));
                    } else {
                        Logger2.INSTANCE.e(AppUtils.unscramble("UnsoIrfMeV"), AppUtils.unscramble("srnidilefGatnee :g") + api.getMsg());
                        userStatusViewModel.message.postValue(AppUtils.unscramble("nrrktreeo_w"));
                    }
                    // Leaves both blocks, skipping the error handling and going straight to
                    // clearing the flag.
                    break done;
                } catch (Exception e) {
                    exception = e;
                }
            }
            Logger2 logger2 = Logger2.INSTANCE;
            String tag = AppUtils.unscramble("UnsoIrfMeV");
            // Handles exceptions from the request, from reading the reply and from the branches
            // above in the same way.
            LiveEventHandler.appendAndLogError("srncontxnG ieeeedtgip e:", new StringBuilder(), exception, logger2, tag);
            userStatusViewModel.message.postValue(AppUtils.unscramble("nrrktreeo_w"));
            // Uses status -100 with the exception text, so reportEvent also receives failures that
            // produced no reply.
            UserStatusViewModel.reportEvent(userStatusViewModel.getRoomId(), new Integer(-100), exception.getMessage());
        }
        // Cleared after both a handled reply and the exception path; without it every later send
        // would hit the early return.
        userStatusViewModel.setListening(false);
        return Unit.INSTANCE;
    }
}
