/*
 * Uploads a picked image as the user's avatar and reports how it went. One run goes through these
 * steps in order: encode the media to a path, upload it with the session token, and store the
 * returned URL in UserSession. For interviewees it then shows three config popups in turn and
 * posts AvatarChangedEvent. It then awaits NotifyUser on the main dispatcher and logs a success
 * event. At each suspension, state and response record where to resume, so the next invokeSuspend
 * call jumps straight to the following step. Exceptions caught inside the steps end in
 * viewModel.showError plus an analytics event rather than being rethrown.
 */
package app.live.upload;

import app.analytics2.EventBuilder;
import app.api.ApiResult;
import app.config4.ConfigHolder;
import app.data.UserSession;
import app.events5.EventBus;
import app.live.api.ApiService;
import app.log.Reporter;
import app.network3.RemoteServiceFactory;
import app.protocol.PopupType;
import app.support.CommonHelpers;
import app.util3.AppUtils;
import com.normetra.app.live.lib_commons.model.UploadAvatarModel;
import com.luck.picture.lib.entity.LocalMedia;
import events.AvatarChangedEvent;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class AvatarUploader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatUploadViewModel viewModel;
    public final LocalMedia media;
    /**
     * Resume point: 0 on a fresh start, 1 after the upload, 2 to 4 after each popup, 5 after the
     * main-dispatcher update; any other value throws.
     */
    public int state;
    /**
     * Carries the upload result across suspensions 2 to 5, because the local apiResult is lost on
     * return; state 1 instead receives the result as the resume argument.
     */
    public ApiResult response;

    public AvatarUploader(ChatUploadViewModel viewModel, LocalMedia localMedia, Continuation<? super AvatarUploader> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel=viewModel;
        this.media = localMedia;
    }

    /**
     * Builds a new instance with the same view model and media, so each launch starts at state 0;
     * the scope argument is not kept.
     */
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AvatarUploader(this.viewModel,this.media, (Continuation) continuation);
    }

    /**
     * Creates a fresh instance and runs it until its first suspension or its end, returning either
     * the suspension marker or Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AvatarUploader) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        ChatUploadViewModel viewModel = this.viewModel;
        done:
        {
            Exception exception;
            failed:
            {
                ApiResult apiResult;
                // Each labelled block ends where the step resumed by the matching state begins.
                reportSuccess:
                {
                    switchToMain:
                    {
                        postEvent:
                        {
                            thirdPopup:
                            {
                                secondPopup:
                                {
                                    // Dispatches on the saved state; each resumed branch restores
                                    // apiResult from response and breaks to the label that ends
                                    // just before the next step.
                                    if (i != 0) {
                                        if (i != 1) {
                                            if (i != 2) {
                                                if (i != 3) {
                                                    if (i != 4) {
                                                        if (i != 5) {
                                                            // Reached only when state holds a value this method
                                                            // never assigns.
                                                            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                                                        }
                                                        apiResult = this.response;
                                                        try {
                                                            // throwOnFailure turns a failed resume value into an
                                                            // exception, which takes the shared error path like
                                                            // any step failure.
                                                            ResultKt.throwOnFailure(obj);
                                                            break reportSuccess;
                                                        } catch (Exception e) {
                                                            exception = e;
                                                            break failed;
                                                        }
                                                    }
                                                    apiResult = this.response;
                                                    try {
                                                        ResultKt.throwOnFailure(obj);
                                                        break postEvent;
                                                    } catch (Exception e) {
                                                        exception = e;
                                                        break failed;
                                                    }
                                                }
                                                apiResult = this.response;
                                                try {
                                                    ResultKt.throwOnFailure(obj);
                                                    break thirdPopup;
                                                } catch (Exception e) {
                                                    exception = e;
                                                    break failed;
                                                }
                                            }
                                            apiResult = this.response;
                                            try {
                                                ResultKt.throwOnFailure(obj);
                                                break secondPopup;
                                            } catch (Exception e) {
                                                exception = e;
                                                break failed;
                                            }
                                        }
                                        // State 1: the upload has returned, so obj now holds its
                                        // ApiResult and falls through to the result check below.
                                        try {
                                            ResultKt.throwOnFailure(obj);
                                        } catch (Exception e) {
                                            exception = e;
                                            break failed;
                                        }
                                    } else {
                                        // This check sits outside the try, so a failure handed in
                                        // on a fresh start propagates to the caller instead of
                                        // being shown.
                                        ResultKt.throwOnFailure(obj);
                                        try {
                                            // A null or empty encoded path ends the flow with an
                                            // error event and no network call.
                                            String path = viewModel.encodeMedia(this.media);
                                            if (path == null || path.length() == 0) {
                                                viewModel.showError(AppUtils.unscramble("prcroier "));
                                                EventBuilder event = new EventBuilder(AppUtils.unscramble("iarae__efa_vdottnsapru"));
                                                event.putParam(AppUtils.unscramble("mgs"), AppUtils.unscramble("Eirrerrp.r: oc"));
                                                Reporter.Logs.flush(event, false, 3);
                                                break done;
                                            }
                                            ApiService apiService = RemoteServiceFactory.getService(ApiService.class, true, false);
                                            UserSession.INSTANCE.getClass();
                                            String token = UserSession.prefs.getToken();
                                            // state is set before the call so that, if the call
                                            // suspends, the resumed run lands on the result check.
                                            this.state = 1;
                                            obj = apiService.uploadAvatar(token, path, AppUtils.unscramble(""), this);
                                            // A direct result continues below in this same pass;
                                            // the suspension marker is passed up unchanged.
                                            if (obj == coroutineSingletons) {
                                                return coroutineSingletons;
                                            }
                                        } catch (Exception e) {
                                            exception = e;
                                            break failed;
                                        }
                                    }
                                    try {
                                        apiResult = (ApiResult) obj;
                                        // A failed response and an empty avatar URL both count as
                                        // failure; a null data object or URL throws here instead
                                        // and takes the shared error path.
                                        if (!apiResult.isSuccess()
                                                || ((UploadAvatarModel) apiResult.getData()).getAvatarUrl().length() <= 0) {
                                            viewModel.showError(apiResult.getMsg());
                                            EventBuilder event = new EventBuilder(AppUtils.unscramble("iarae__efa_vdottnsapru"));
                                            String key = AppUtils.unscramble("mgs");
                                            StringBuilder sb = new StringBuilder();
                                            // The logged text is a fixed prefix plus the server
                                            // message, with a fixed replacement when the server
                                            // sends none.
                                            sb.append(AppUtils.unscramble("Err:"));
                                            String msg = apiResult.getMsg();
                                            if (msg == null) {
                                                msg = AppUtils.unscramble("");
                                            }
                                            sb.append(msg);
                                            event.putParam(key, sb.toString());
                                            Reporter.Logs.flush(event, false, 3);
                                            break done;
                                        }
                                        UserSession.INSTANCE.getClass();
                                        // The session gets the new URL before any popup, so it
                                        // stays stored even if a later step fails.
                                        UserSession.updateAvatar(((UploadAvatarModel) apiResult.getData()).getAvatarUrl());
                                        // Non-interviewees skip all three popups and the
                                        // AvatarChangedEvent and go straight to the
                                        // main-dispatcher update.
                                        if (!CommonHelpers.isInterviewee()) {
                                            break switchToMain;
                                        }
                                        // response and state are written before each showPopup
                                        // call, because a suspension returns at once and the
                                        // resumed run reads them back.
                                        this.response = apiResult;
                                        this.state = 2;
                                        if (ConfigHolder.getConfig().showPopup(PopupType.POPUP_TYPE_CLOSE_NO_SUITABLE_AVATAR, this) == coroutineSingletons) {
                                            return coroutineSingletons;
                                        }
                                    } catch (Exception e) {
                                        exception = e;
                                        break failed;
                                    }
                                }
                                try {
                                    this.response = apiResult;
                                    this.state = 3;
                                    // Second popup, reached either directly after the first
                                    // returns or on resume with state 2.
                                    if (ConfigHolder.getConfig().showPopup(PopupType.POPUP_TYPE_CLOSE_ANCHOR_CHANGE_AVATAR, this) == coroutineSingletons) {
                                        return coroutineSingletons;
                                    }
                                } catch (Exception e) {
                                    exception = e;
                                    break failed;
                                }
                            }
                            try {
                                this.response = apiResult;
                                this.state = 4;
                                // Third popup; a resume with state 4 continues at the event post.
                                if (ConfigHolder.getConfig().showPopup(PopupType.POPUP_TYPE_CLOSE_ANCHOR_CHANGE_AVATAR_EDIT, this) == coroutineSingletons) {
                                    return coroutineSingletons;
                                }
                            } catch (Exception e) {
                                exception = e;
                                break failed;
                            }
                        }
                        try {
                            EventBus eventBus = EventBus.INSTANCE;
                            // Posted only on the interviewee path, once all three popups have
                            // finished.
                            EventBus.post(new AvatarChangedEvent());
                        } catch (Exception e) {
                            exception = e;
                            break failed;
                        }
                    }
                    try {
                        Dispatchers dispatchers = Dispatchers.INSTANCE;
                        MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
                        // NotifyUser gets the same view model and result; state 5 makes a resumed
                        // run continue at the success log.
                        NotifyUser notifyUser = new NotifyUser(viewModel, apiResult, null);
                        this.response = apiResult;
                        this.state = 5;
                        if (BuildersKt.withContext(mainDispatcher, notifyUser, this) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    } catch (Exception e) {
                        exception = e;
                        break failed;
                    }
                }
                try {
                    // The success event carries the avatar URL read from the stored result.
                    EventBuilder successEvent = new EventBuilder(AppUtils.unscramble("iarae__efa_vdottnsapru"));
                    successEvent.putParam(AppUtils.unscramble("mgs"), AppUtils.unscramble("Scu"));
                    successEvent.putParam(AppUtils.unscramble("arvuat_lar"), ((UploadAvatarModel) apiResult.getData()).getAvatarUrl());
                    Reporter.Logs.flush(successEvent, false, 3);
                    break done;
                } catch (Exception e) {
                    exception = e;
                }
            }
            // Shared failure path: the exception message is shown, then logged after the same
            // prefix a server error uses, with a fixed replacement when the message is null.
            viewModel.showError(exception.getMessage());
            EventBuilder errorEvent = new EventBuilder(AppUtils.unscramble("iarae__efa_vdottnsapru"));
            String key = AppUtils.unscramble("mgs");
            StringBuilder sb = new StringBuilder();
            sb.append(AppUtils.unscramble("Err:"));
            String message = exception.getMessage();
            if (message == null) {
                message = AppUtils.unscramble("");
            }
            sb.append(message);
            errorEvent.putParam(key, sb.toString());
            Reporter.Logs.flush(errorEvent, false, 3);
        }
        // An early stop, success and a handled failure all complete with Unit.
        return Unit.INSTANCE;
    }
}
