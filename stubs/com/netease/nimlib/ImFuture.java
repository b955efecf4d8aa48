// Stand-in for the IM SDK's pending call (the SDK and its IM service are not served or rebuilt): the
// result of a call to ImServer, handed to the callback on the main thread once both the result and
// the callback are there.
package com.netease.nimlib;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.InvocationFuture;

import java.util.List;

public class ImFuture<T> implements InvocationFuture<T>, RequestCallback<T> {
    private RequestCallback<T> callback;
    private boolean done;
    private T result;
    private Integer failure;

    @Override
    public synchronized void setCallback(RequestCallback<T> value) {
        callback = value;
        deliver();
    }

    public synchronized void succeed(T value) {
        done = true;
        result = value;
        deliver();
    }

    public synchronized void fail(int code) {
        done = true;
        failure = code;
        deliver();
    }

    @Override
    public void onSuccess(T value) {
        succeed(value);
    }

    @Override
    public void onFailed(int code) {
        fail(code);
    }

    @Override
    public void onException(Throwable exception) {
        fail(RequestCallbackWrapper.CODE_EXCEPTION);
    }

    private void deliver() {
        RequestCallback<T> target = callback;
        if (!done || target == null) return;
        callback = null;
        T value = result;
        Integer code = failure;
        ImServer.onMain(() -> {
            if (code == null) target.onSuccess(value);
            else target.onFailed(code);
        });
    }

    /** Adds (register) or removes an observer of one of ImServer's lists. */
    public static <E> void observe(List<Observer<E>> observers, Observer<E> observer, boolean register) {
        if (register) {
            if (!observers.contains(observer)) observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }
}
