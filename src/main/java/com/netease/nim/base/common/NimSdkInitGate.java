/*
 * A one-shot readiness gate held in static state and shared by the whole process. markStarted lets
 * only the first caller win. markReady sets ready once, releases threads blocked in awaitReady and
 * drains the queued callbacks. runWhenReady runs a callback at once or queues it until then.
 */
package com.netease.nim.base.common;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/** NIM SDK 初始化门禁：就绪后执行排队的回调 */
public final class NimSdkInitGate {
  public static final NimSdkInitGate INSTANCE = new NimSdkInitGate();

  private static final AtomicBoolean started = new AtomicBoolean(false);
  private static final AtomicBoolean ready = new AtomicBoolean(false);
  private static final CountDownLatch latch = new CountDownLatch(1);
  private static final CopyOnWriteArrayList<Function0<Unit>> callbacks = new CopyOnWriteArrayList<>();

  private NimSdkInitGate() {}

  /** 确保只运行一次 */
  public final boolean markStarted() {
    return started.compareAndSet(false, true);
  }

  public final boolean isReady() {
    return ready.get();
  }

  public final void markReady() {
    if (ready.compareAndSet(false, true)) {
      latch.countDown();
      for (Function0<Unit> cb : callbacks) {
        // Removing before invoking means a callback also claimed by runWhenReady's recheck runs
        // only once; the loop walks a snapshot, so removing here is allowed.
        if (callbacks.remove(cb)) {
          cb.invoke();
        }
      }
    }
  }

  public final boolean awaitReady(long timeoutMs) {
    try {
      if (isReady()) {
        return true;
      }
      if (timeoutMs <= 0L) {
        return false;
      }
      return latch.await(timeoutMs, TimeUnit.MILLISECONDS);
    } catch (InterruptedException e) {
      // Passes the InterruptedException on unchecked.
      throw sneakyThrow(e);
    }
  }

  /** 若已就绪则立即执行，否则入队待就绪后执行 */
  public final void runWhenReady(Function0<Unit> callback) {
    if (isReady()) {
      callback.invoke();
      return;
    }
    callbacks.add(callback);
    // Recheck after queuing: if markReady drained the list before the add, the callback would
    // otherwise never run.
    if (isReady()) {
      if (callbacks.remove(callback)) {
        callback.invoke();
      }
    }
  }

  /** 不声明受检异常，原样抛出 */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
