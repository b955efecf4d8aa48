/*
 * Runs three suspend operations against remote services and reports their outcomes through
 * RequestResultNotifier.notifyResult. Each method is a state machine: it reuses a continuation of
 * its own type when the sign bit of the label marks a resume, otherwise it wraps the caller's
 * continuation. The label then tells a first call apart from a resume after suspension.
 * submitAndNotify sends an action and posts an event on success; submitAndTrack sends a request,
 * records successful ids and can then start a session; queryMessageStatus fetches user groups and
 * reports whether the result is a Success.
 */
package com.normetra.app.live.internal.dialog;

import app.account.AccountHolder;
import app.account.GroupRemoteSource;
import api.ActionApi;
import app.chat.msg.SessionManager;
import app.events5.EventBus;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.live.model.Result2;
import app.live.model.Success;
import app.network3.RemoteServiceFactory;
import app.call.state.CallStateEvent;
import app.api.ApiResult;
import app.live.seat.NamedEntry;
import app.live.features.ErrorWrapper;
import app.util3.AppUtils;

public final class DialogRequestHelper {

    /**
     * Shared instance; the class keeps no request state of its own, since everything lives in the
     * continuations.
     */
    public static final DialogRequestHelper INSTANCE = new DialogRequestHelper();

    public final Object submitAndNotify(
            String messageId,
            String tag,
            Continuation<? super Unit> cVar) {

        // State machine continuation for this suspend call
        final class SubmitContinuation extends ContinuationImpl {
            /**
             * Value delivered on resume, read back as the response on the next pass.
             */
            public Object result;
            public int label;
            /**
             * messageId saved before suspending, because the re-entry call passes null.
             */
            public String messageId;

            public SubmitContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // The sign bit tells submitAndNotify that this continuation is resuming rather
                // than being a fresh caller's.
                label |= Integer.MIN_VALUE;
                return DialogRequestHelper.this.submitAndNotify(null, null, this);
            }
        }

        SubmitContinuation continuation;
        // Example: a resume arrives with label 1|MIN_VALUE; subtracting MIN_VALUE restores label 1
        // and reuses this object, while a fresh call with any other continuation gets a new
        // wrapper starting at label 0.
        if ((Object) cVar instanceof SubmitContinuation) {
            continuation = (SubmitContinuation) (Object) cVar;
            if ((continuation.label & Integer.MIN_VALUE) != 0) {
                continuation.label -= Integer.MIN_VALUE;
            } else {
                continuation = new SubmitContinuation(cVar);
            }
        } else {
            continuation = new SubmitContinuation(cVar);
        }
        Object result = continuation.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Set when the request or its result throws inside a try; such failures are reported as
        // false instead of propagating.
        boolean requestFailed = false;

        int label = continuation.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            messageId = continuation.messageId;
            try {
                ResultKt.throwOnFailure(result);
            } catch (Exception e) {
                requestFailed = true;
            }
        } else {
            // Outside the try, so a failure passed in at the first step propagates to the caller
            // without a report.
            ResultKt.throwOnFailure(result);
            try {
                ActionApi api = RemoteServiceFactory.getService(ActionApi.class, true, true);
                continuation.messageId = messageId;
                // Saved before the call so a suspended request resumes in the label 1 branch with
                // messageId restored.
                continuation.label = 1;
                result = api.sendAction(messageId, tag, continuation);
                if (result == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } catch (Exception e) {
                requestFailed = true;
            }
        }

        if (requestFailed) {
            RequestResultNotifier.notifyResult(false);
            return Unit.INSTANCE;
        }

        try {
            // A result that is not an ApiResult, or any other exception here, is caught below and
            // reported as failure.
            boolean success = ((ApiResult) result).isSuccess();
            RequestResultNotifier.notifyResult(success);
            if (success) {
                // Only a successful send posts an event carrying messageId.
                EventBus.postRequest(new ErrorWrapper(4185, messageId));
            }
        } catch (Exception e) {
            RequestResultNotifier.notifyResult(false);
        }
        return Unit.INSTANCE;
    }

    public final Object submitAndTrack(
            String messageId,
            String tag,
            Continuation cVar,
            boolean dismissOnComplete) {

        // Same reuse rule as submitAndNotify, with DialogRequestContinuation carrying the saved
        // locals.
        DialogRequestContinuation continuation;
        if (cVar instanceof DialogRequestContinuation) {
            continuation = (DialogRequestContinuation) cVar;
            if ((continuation.label & Integer.MIN_VALUE) != 0) {
                continuation.label -= Integer.MIN_VALUE;
            } else {
                continuation = new DialogRequestContinuation(this, cVar);
            }
        } else {
            continuation = new DialogRequestContinuation(this, cVar);
        }
        Object result = continuation.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        boolean requestFailed = false;

        // Label 0 sends the request, 1 handles its result, and 2 follows the optional session
        // start; any other value throws.
        switch (continuation.label) {
            case 0:
                ResultKt.throwOnFailure(result);

                try {
                    ActionApi api = RemoteServiceFactory.getService(ActionApi.class, true, true);
                    continuation.helper = this;
                    // messageId is kept in the tag field and read back from there in case 1.
                    continuation.tag = messageId;
                    continuation.dismissOnFinish = dismissOnComplete;
                    continuation.label = 1;

                    result = api.sendRequest(messageId, tag, continuation);
                    if (result == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } catch (Exception e) {
                    requestFailed = true;
                }
                break;

            case 1:
                // The null and false arguments of the re-entry call are replaced here by the saved
                // values.
                dismissOnComplete = continuation.dismissOnFinish;
                messageId = continuation.tag;

                try {
                    ResultKt.throwOnFailure(result);
                } catch (Exception e) {
                    requestFailed = true;
                }
                break;

            case 2:
                // The outcome was already reported before the session call, so resuming only
                // rethrows a failure.
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;

            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }

        if (requestFailed) {
            RequestResultNotifier.notifyResult(false);
        } else {
            try {
                boolean success = ((ApiResult) result).isSuccess();
                RequestResultNotifier.notifyResult(success);

                if (success) {
                    // Success records the id in RequestResultNotifier.handledIds and posts a
                    // CallStateEvent for it; a failure does neither.
                    RequestResultNotifier.handledIds.add(messageId);
                    EventBus.postRequest(new CallStateEvent(12290, messageId));
                }
            } catch (Exception e) {
                RequestResultNotifier.notifyResult(false);
            }
        }

        // Without the dismiss flag the method ends after reporting; with it, it goes on to start a
        // session for the same id.
        if (!dismissOnComplete) {
            return Unit.INSTANCE;
        }
        // The label 2 branch reads neither field; messageId is still held in the local for the
        // call below.
        continuation.helper = null;
        continuation.tag = null;
        continuation.label = 2;

        Object sessionResult = SessionManager.INSTANCE.startSession(messageId, continuation);
        // Only a suspended session call passes the suspension marker up the chain; a finished call
        // ends with Unit.
        if ((sessionResult != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : sessionResult)
                == coroutineSingletons) {
            return coroutineSingletons;
        }
        return Unit.INSTANCE;
    }

    public final Object queryMessageStatus(
            String account,
            long fieldId,
            Continuation cVar) {

        // Same continuation reuse as the other two methods, using PollContinuation.
        PollContinuation continuation;
        if (cVar instanceof PollContinuation) {
            continuation = (PollContinuation) cVar;
            int label = continuation.label;
            if ((label & Integer.MIN_VALUE) != 0) {
                continuation.label = label - Integer.MIN_VALUE;
            } else {
                continuation = new PollContinuation(this, cVar);
            }
        } else {
            continuation = new PollContinuation(this, cVar);
        }
        Object result = continuation.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        int label = continuation.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(result);
        } else {
            // No try here: unlike the other two methods, a failed result or an exception from the
            // fetch propagates to the caller instead of being reported as false.
            ResultKt.throwOnFailure(result);
            GroupRemoteSource source = AccountHolder.getAccount();
            // The query key pairs the numeric id with the account string.
            NamedEntry entry = new NamedEntry(fieldId, account);
            continuation.label = 1;
            result = source.fetchUserGroups(entry, continuation);
            if (result == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        Result2 initialResult = (Result2) result;
        // Reports true only when the fetch returned a Success instance; any other Result2 reports
        // false.
        RequestResultNotifier.notifyResult(initialResult instanceof Success);
        return Unit.INSTANCE;
    }
}
