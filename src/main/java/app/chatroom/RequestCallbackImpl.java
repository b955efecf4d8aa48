/*
 * Lets Kotlin callers pass three lambdas where the NIM SDK wants a RequestCallback. Success,
 * failure with an int code, and exception each forward to one stored function, and the class keeps
 * no other state.
 */
package app.chatroom;

import com.netease.nimlib.sdk.RequestCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RequestCallbackImpl implements RequestCallback {

    public final Function0<Unit> onSuccessCallback;
    public final Function1<Integer, Unit> onFailedCallback;
    public final Function1<Throwable, Unit> onExceptionCallback;

    public RequestCallbackImpl(Function0<Unit> listener, Function1<? super Integer, Unit> failureConverter, Function1<? super Throwable, Unit> exceptionHandler) {
        onSuccessCallback = listener;
        // These casts only drop the wildcards. A function that accepts a supertype of Integer or
        // Throwable also accepts those exact types, so invoking it with them is type-correct.
        onFailedCallback      = (Function1<Integer, Unit>) failureConverter;
        onExceptionCallback = (Function1<Throwable, Unit>) exceptionHandler;
    }

    @Override
    public final void onException(Throwable exception) {
        onExceptionCallback.invoke(exception);
    }

    @Override
    public final void onFailed(int state) {
        // The int code is boxed to Integer for the Function1 call.
        onFailedCallback.invoke(state);
    }

    @Override
    public final void onSuccess(Object param1Object) {
        // The payload must be null or a Void, or the cast throws ClassCastException. Its value is
        // never forwarded to the success function.
        Void void_ = (Void) param1Object;
        onSuccessCallback.invoke();
    }
}
