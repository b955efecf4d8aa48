/*
 * Turns a RequestCallback outcome into a single resume of a cancellable continuation. Success
 * resumes with Unit. A failure code or exception resumes with an Exception whose message joins a
 * fixed prefix and the detail.
 */
package com.netease.nim.base.common.util;

import adv.ListAppender;

import com.netease.nimlib.sdk.RequestCallback;

import app.util3.AppUtils;

import kotlin.Result;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuation;

public final class UnitContinuationRequestCallback implements RequestCallback<Void> {
    private final CancellableContinuation<Unit> cont;

    public UnitContinuationRequestCallback(CancellableContinuation<? super Unit> cancellableContinuation) {
        cont = (CancellableContinuation<Unit>) cancellableContinuation;
    }

    @Override
    public void onException(Throwable e) {
        // The isActive check skips resuming a continuation that is already cancelled or completed.
        if (cont.isActive()) {
            Continuation<Unit> continuation = cont;
            String prefix = AppUtils.unscramble("oenc txEponi");
            String message = e != null ? e.getMessage() : null;
            // A null throwable or null message still produces a readable failure message.
            if (message == null) {
                message = AppUtils.unscramble("uwonknn");
            }
            continuation.resumeWith(new Result.Failure(new Exception(prefix.concat(message))));
        }
    }

    @Override
    public void onFailed(int code) {
        if (cont.isActive()) {
            // The numeric failure code is appended after a fixed prefix to form the exception
            // message.
            cont.resumeWith(new Result.Failure(new Exception(ListAppender.append("olF dniea", new StringBuilder(), code))));
        }
    }

    @Override
    public void onSuccess(Void result) {
        // Success resumes with the Unit value directly, ignoring the Void result.
        if (cont.isActive()) {
            cont.resumeWith(Unit.INSTANCE);
        }
    }
}
