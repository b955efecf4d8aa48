/*
 * Coroutine body that asks the current config source to show the
 * PopupType.POPUP_TYPE_CLOSE_FRIENDS_FUNC_INTRODUCE popup and logs whether the request succeeded.
 * It is a Kotlin suspend-lambda state machine: invoke builds a fresh instance through create and
 * runs invokeSuspend. invokeSuspend may return the suspended marker and be re-entered later with
 * the result of showPopup. A failure caused by cancellation is not logged.
 */
package app.live.match;

import app.config4.ConfigHolder;
import config.ConfigSource;
import app.config6.EmptyTranslationMessage;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import app.protocol.PopupType;
import app.util3.AppUtils;
import app.util3.Logger2;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PopupIntroCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Resume point of the state machine; only 0 and 1 are valid.
     */
    public int label;

    public PopupIntroCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is ignored; each call yields a new instance with label 0.
        return (Continuation<Unit>) (Continuation) new PopupIntroCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PopupIntroCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ConfigSource config;
        PopupType popupType;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // Label 0 is the first entry. Label 1 is the resume after showPopup suspended, with its
        // result in obj.
        if (i == 0) {
            ResultKt.throwOnFailure(obj);

            config = ConfigHolder.getConfig();
            popupType = PopupType.POPUP_TYPE_CLOSE_FRIENDS_FUNC_INTRODUCE;
            // The label is advanced before the call so that a later resume lands in the second
            // branch instead of calling showPopup again.
            this.label = 1;
            obj = config.showPopup(popupType, this);
            // If showPopup suspended, control returns now and invokeSuspend runs again once the
            // result is ready.
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i == 1) {
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        Result2 result = (Result2) obj;
        // Success and Failure are checked separately; a result that is neither is ignored.
        if ((result instanceof Success)) {
            EmptyTranslationMessage data = (EmptyTranslationMessage) ((Success) result).value;

            Logger2.INSTANCE.d(AppUtils.unscramble("RiiialslltOionenaDphegno"), AppUtils.unscramble("rtowceihupl sgcDsasnoerSo"));
        }
        if ((result instanceof Failure) && !(((Failure) result).cause instanceof CancellationException)) {
            Logger2.INSTANCE.d(AppUtils.unscramble("RiiialslltOionenaDphegno"), AppUtils.unscramble("rtowieihapl eglDfarnourSo"));
        }
        return Unit.INSTANCE;
    }
}
