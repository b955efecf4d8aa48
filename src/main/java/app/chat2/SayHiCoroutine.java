/*
 * Sends a greeting to the view model's user and drives the screen through events on the view
 * model's shared flow. It emits a show event, then calls the say-hi service with the home source,
 * the user id and the greeting user type. On success it emits a hide event, sends a greeting IM
 * message built from the returned content, posts it on the message bus and turns on auto refresh.
 * An unsuccessful response emits a notice event for status 0 and a loaded event otherwise. Thrown
 * errors become a Result.Failure. A ClearEvent comes last when Result.y of the outcome is
 * non-null.
 */
package app.chat2;

import app.api.ApiResult;

import app.live.api.SayHiService;

import app.live.state.MessagePair;

import app.network3.RemoteServiceFactory;

import app.upload2.GreetingHelper;

import app.util3.AppUtils;

import app.util3.Logger2;

import bus.BaseMessage;

import com.normetra.app.live.lib_commons.model.SayHiData;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import kotlin.Result;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableSharedFlow;

import source.ChatSource;

public final class SayHiCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * chatModel, result and response are saved before the hide emission at label 3 and restored in
     * case 3. They are set to null before the clear emission.
     */
    public ChatViewModel chatModel;
    public Object result;
    public ApiResult response;
    /**
     * Holds the coroutine scope from create. After that it holds whatever the next resume needs:
     * the user id for labels 1 to 3, or the outcome before the notice, loaded and clear emissions.
     */
    private Object spilled;
    /**
     * Resume point, from 0 to 6: 1 after show, 2 after the request, 3 after hide, 4 after notice,
     * 5 after loaded, and 6 after clear.
     */
    public int label;
    public final ChatViewModel viewModel;

    public SayHiCoroutine(ChatViewModel viewModel, Continuation<? super SayHiCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        SayHiCoroutine scope = new SayHiCoroutine(this.viewModel, (Continuation) completion);
        scope.spilled = value;
        return (Continuation<Unit>) (Continuation) scope;
    }

    public final Object invoke(Object p1, Object p2) {
        return ((SayHiCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ChatViewModel viewModel = this.viewModel;
        // Either the ApiResult or a Result.Failure wrapping a caught error. The final Result.y
        // check reads it to decide on the clear event.
        Object responseOrError;
        // Each labeled block ends where the following step of the state machine begins.
        done: {
            failed: {
                ApiResult safeResponse;
                ChatViewModel chatModel;
                String userId;
                greeting: {
                    received: {
                        Throwable error;
                        caught: {
                            requested: {
                                switch (this.label) {
                                    case 0: {
                                        ResultKt.throwOnFailure(result);
                                        CoroutineScope scope = (CoroutineScope) this.spilled;
                                        userId = viewModel.getUserId();
                                        // With no user id, nothing is emitted or requested.
                                        if (userId == null) {
                                            return Unit.INSTANCE;
                                        }
                                        try {
                                            MutableSharedFlow<Object> flow = viewModel.events;
                                            ChatEvent.ShowEvent show = ChatEvent.ShowEvent.instance;
                                            // The user id is stored before emitting so case 1 can
                                            // restore it if the emission suspends.
                                            this.spilled = userId;
                                            this.label = 1;
                                            if (flow.emit(show, this) == suspended) {
                                                return suspended;
                                            }
                                            // The emission finished without suspending, so control
                                            // leaves the switch and sends the request below.
                                            break;
                                        } catch (Throwable emitFailure) {
                                            error = emitFailure;
                                            // A throwable from emit becomes the error that is
                                            // wrapped in Result.Failure right after the caught
                                            // block.
                                            break caught;
                                        }
                                    }
                                    // Resumed after the show emission: the user id is restored and
                                    // control goes on to the request, unless the resume carried a
                                    // failure.
                                    case 1:
                                        userId = (String) this.spilled;
                                        try {
                                            ResultKt.throwOnFailure(result);
                                            break;
                                        } catch (Throwable emitFailure) {
                                            error = emitFailure;
                                            break caught;
                                        }
                                    // Resumed after the request: a failed result is handled like a
                                    // thrown request error. Otherwise control jumps past the
                                    // request to cast the response.
                                    case 2:
                                        userId = (String) this.spilled;
                                        try {
                                            ResultKt.throwOnFailure(result);
                                            break requested;
                                        } catch (Throwable requestFailure) {
                                            error = requestFailure;
                                            break caught;
                                        }
                                    // Resumed after the hide emission: the response, view model
                                    // and outcome saved before label 3 are restored, then the
                                    // greeting is sent.
                                    case 3:
                                        safeResponse = this.response;
                                        chatModel = this.chatModel;
                                        responseOrError = this.result;
                                        userId = (String) this.spilled;
                                        ResultKt.throwOnFailure(result);
                                        break greeting;
                                    // Resumed after the notice emission: logs, then goes to the
                                    // final clear check with the saved outcome.
                                    case 4:
                                        responseOrError = this.spilled;
                                        ResultKt.throwOnFailure(result);
                                        Logger2.INSTANCE.d(AppUtils.unscramble("CcVoaeMtilnhwereeSd"), AppUtils.unscramble("hly  dhraayadaesi "));
                                        break done;
                                    // Resumed after the loaded emission: goes to the failure log
                                    // and then the clear check.
                                    case 5:
                                        responseOrError = this.spilled;
                                        ResultKt.throwOnFailure(result);
                                        break failed;
                                    // Resumed after the clear emission: logs and finishes without
                                    // any further check.
                                    case 6:
                                        ResultKt.throwOnFailure(result);
                                        Logger2.INSTANCE.d(AppUtils.unscramble("CcVoaeMtilnhwereeSd"), AppUtils.unscramble("siweankrerh  oror ty"));
                                        return Unit.INSTANCE;
                                    default:
                                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                                }
                                try {
                                    // The service is built inside the try, so a failure to create
                                    // it is handled the same way as a failed request.
                                    SayHiService service = RemoteServiceFactory.getService(SayHiService.class, true, true);
                                    String source = ChatSource.FromHome.getValue();
                                    int userType = GreetingHelper.getUserType();
                                    this.spilled = userId;
                                    this.label = 2;
                                    result = service.sayHi(source, userId, userType, this);
                                    if (result == suspended) {
                                        return suspended;
                                    }
                                } catch (Throwable requestFailure) {
                                    error = requestFailure;
                                    break caught;
                                }
                            }
                            try {
                                // A response that is not an ApiResult fails this cast and is
                                // wrapped like any other error.
                                responseOrError = (ApiResult) result;
                                break received;
                            } catch (Throwable castFailure) {
                                error = castFailure;
                            }
                        }
                        // Reached only through break caught. The error is wrapped so later steps
                        // can tell it apart from a response.
                        responseOrError = new Result.Failure(error);
                    }
                    // A caught error skips all response handling and goes straight to the clear
                    // check.
                    if (responseOrError instanceof Result.Failure) {
                        break done;
                    }
                    safeResponse = (ApiResult) responseOrError;
                    if (!safeResponse.isSuccess()) {
                        // Status 0 gets a notice event and goes to the clear check. Any other
                        // failing status gets a loaded event, then the failure log and the clear
                        // check.
                        if (safeResponse.getStatus() == 0) {
                            MutableSharedFlow<Object> flow = viewModel.events;
                            NoticeEvent notice = NoticeEvent.instance;
                            this.spilled = responseOrError;
                            this.label = 4;
                            if (flow.emit(notice, this) == suspended) {
                                return suspended;
                            }
                            Logger2.INSTANCE.d(AppUtils.unscramble("CcVoaeMtilnhwereeSd"), AppUtils.unscramble("hly  dhraayadaesi "));
                            break done;
                        }
                        MutableSharedFlow<Object> flow = viewModel.events;
                        LoadedEvent loadedEvent = LoadedEvent.instance;
                        this.spilled = responseOrError;
                        this.label = 5;
                        if (flow.emit(loadedEvent, this) == suspended) {
                            return suspended;
                        }
                        break failed;
                    }
                    MutableSharedFlow<Object> flow = viewModel.events;
                    ChatEvent.HideEvent hide = ChatEvent.HideEvent.instance;
                    // Everything needed after the hide emission is saved here, so case 3 can
                    // rebuild the locals if the emission suspends.
                    this.spilled = userId;
                    this.result = responseOrError;
                    this.chatModel = viewModel;
                    this.response = safeResponse;
                    this.label = 3;
                    if (flow.emit(hide, this) == suspended) {
                        return suspended;
                    }
                    // On the path without suspension, chatModel gets the same value that case 3
                    // would restore.
                    chatModel = viewModel;
                }
                SayHiData payload = (SayHiData) safeResponse.getData();
                String genuineContent;
                if (payload != null) {
                    genuineContent = payload.getContent();
                } else {
                    genuineContent = null;
                }
                // Missing data or content falls back to text from AppUtils.unscramble instead of
                // passing null to sendGreetingMessage.
                if (genuineContent == null) {
                    genuineContent = AppUtils.unscramble("");
                }
                IMMessage greetingMessage = GreetingHelper.sendGreetingMessage(userId, genuineContent, ChatSource.FromSayHi);
                // A null message from the helper is not posted to the message bus, but auto
                // refresh is still turned on and success is logged.
                if (greetingMessage != null) {
                    BaseMessage.getDefault().send(new MessagePair(greetingMessage, null, 2));
                }
                chatModel.setAutoRefresh(true);
                Logger2.INSTANCE.d(AppUtils.unscramble("CcVoaeMtilnhwereeSd"), AppUtils.unscramble("sicyuachss se "));
                break done;
            }
            // Reached for a failing status other than 0, after the loaded event.
            Logger2.INSTANCE.d(AppUtils.unscramble("CcVoaeMtilnhwereeSd"), AppUtils.unscramble("sier ho ehrtyao rr"));
        }

        // When Result.y yields null for the outcome, the coroutine ends here without the clear
        // event.
        if (Result.y(responseOrError) == null) {
            return Unit.INSTANCE;
        }
        MutableSharedFlow<Object> flow = viewModel.events;
        ClearEvent clear = new ClearEvent();
        // Only the outcome is kept across the last emission. The saved response state is released.
        this.spilled = responseOrError;
        this.result = null;
        this.chatModel = null;
        this.response = null;
        this.label = 6;
        if (flow.emit(clear, this) == suspended) {
            return suspended;
        }
        Logger2.INSTANCE.d(AppUtils.unscramble("CcVoaeMtilnhwereeSd"), AppUtils.unscramble("siweankrerh  oror ty"));
        return Unit.INSTANCE;
    }
}
