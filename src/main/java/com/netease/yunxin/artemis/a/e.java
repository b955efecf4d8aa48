/*
 * Handles uncaught exceptions by passing a message to f.a. The message is an unscrambled prefix
 * followed by the throwable's string form. The handler does not rethrow, and it ignores a null
 * throwable.
 */
package com.netease.yunxin.artemis.a;

import app.util3.AppUtils;

/**
 * 未捕获异常处理器.
 * <p>
 * 实现{@link Thread.UncaughtExceptionHandler}接口,
 * 拦截并记录未捕获异常.
 */
public final class e implements Thread.UncaughtExceptionHandler {

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        if (throwable != null) {
            f.a(AppUtils.unscramble("airxitteomwtscr epohe: n").concat(String.valueOf(throwable)));
        }
    }
}
