/*
 * Connects a NIM InvocationFuture<Void> to a suspended coroutine. It registers a callback that
 * resumes the given continuation once, with Unit on success or an exception on failure.
 */
package com.netease.nim.base.common.util;

import com.netease.nimlib.sdk.InvocationFuture;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

public final class RequestCallbackExtKt {

  public static final void awaitUnit(InvocationFuture<Void> invocationFuture, CancellableContinuation<? super Unit> cancellableContinuation) {
    UnitContinuationRequestCallback unitContinuationRequestCallback = new UnitContinuationRequestCallback(cancellableContinuation);
    invocationFuture.setCallback(unitContinuationRequestCallback);
  }
}
