/*
 * Carries one reflective service call through dispatch: the target Method, its argument array and
 * a lookup key, plus a result code and data that are filled in once the call finishes. Each
 * instance takes a new process-wide serial id when constructed, and the fluent setters all return
 * the same object so they can be chained. setMethod must come before getServiceName, getMethodName
 * or getKey give anything useful, since all three read the stored Method. attachLooper records the
 * caller's looper, and takeHandler consumes it once. succeedWith and failWith store code 200 or
 * 1000 with data, and dispatch hands the request to TaskDispatcher.complete.
 */
package com.netease.nimlib.dispatch;

import android.os.Handler;
import android.os.Looper;

import app.util3.AppUtils;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

public class InvokeRequest {
    /**
     * Unique per instance, from IdGenerator; ServiceDispatcher keys pending futures by this value.
     */
    private int serialId;
    private boolean skipLooper;
    private int priority;
    private boolean report;
    /**
     * The transient fields are skipped by Java serialization, so only id, flags and priority
     * survive it.
     */
    private transient Looper looper;
    private transient MethodInfo info;
    private transient Result result;
    /**
     * Starts at 0; popDepth reads it and then lowers it by one.
     */
    private transient int depth = 0;

    public InvokeRequest() {
        serialId = IdGenerator.next();
        info = new MethodInfo();
        result = new Result();
    }

    public InvokeRequest setSkipLooper(boolean skipLooper) {
        this.skipLooper = skipLooper;
        return this;
    }

    public InvokeRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public InvokeRequest setDepth(int depth) {
        this.depth = depth;
        return this;
    }

    public String getServiceName() {
        // Simple name of the declaring class, which must match the name ServiceDispatcher
        // registered the service under.
        return info.method.getDeclaringClass().getSimpleName();
    }

    public String getMethodName() {
        return info.method.getName();
    }

    public Object[] getArgs() {
        return info.args;
    }

    public int getCode() {
        return result.code;
    }

    public Object getData() {
        return result.data;
    }

    public String getKey() {
        return info.key;
    }

    // Hands out a handler for the captured looper once, only while its thread is still alive.
    public Handler takeHandler() {
        Handler handler = null;
        if (looper != null && looper.getThread().isAlive()) {
            handler = new Handler(looper);
        }
        // Cleared even when no handler is built, so a second call always returns null.
        looper = null;
        return handler;
    }

    private int getDepth() {
        return depth;
    }

    private void decrementDepth() {
        depth--;
    }

    /**
     * Returns the value before the decrement: after setDepth(2), popDepth returns 2 and leaves 1,
     * and the next call returns 1.
     */
    public int popDepth() {
        int depth = getDepth();
        decrementDepth();
        return depth;
    }

    public int getSerialId() {
        return serialId;
    }

    @Override
    public String toString() {
        // The format arguments are serialId, skipLooper, priority, info and result, in that order,
        // so the pattern must keep five placeholders.
        return String.format(AppUtils.unscramble("Tand,c,o: ss: ysr%sn s is]i%%t%t p,csir:yo ari% [: n"), serialId, skipLooper, priority, info, result);
    }

    public InvokeRequest setKey(String key) {
        info.key = key;
        return this;
    }

    public InvokeRequest setReport(boolean report) {
        this.report = report;
        return this;
    }

    public boolean isSkipLooper() {
        return skipLooper;
    }

    public boolean isReport() {
        return report;
    }

    public int getPriority() {
        return priority;
    }

    public Method getMethod() {
        return info.method;
    }

    public InvokeRequest setMethod(Method method) {
        info.method = method;
        // Derives the key from the service and method names; a later setKey replaces it.
        info.key = getServiceName() + AppUtils.unscramble("/") + getMethodName();
        return this;
    }

    public InvokeRequest succeedWith(Object data) {
        // 200 is the code that RequestFuture.notifyCallback treats as success.
        result.code = 200;
        result.data = data;
        return this;
    }

    public InvokeRequest failWith(Throwable cause) {
        // Storing the Throwable as data makes RequestFuture route this result to onException
        // rather than onFailed.
        result.code = 1000;
        result.data = cause;
        return this;
    }

    public InvokeRequest setArgs(Object[] args) {
        info.args = args;
        return this;
    }

    public InvokeRequest setCode(int code) {
        result.code = code;
        return this;
    }

    public InvokeRequest setData(Object data) {
        result.data = data;
        return this;
    }

    public InvokeRequest attachLooper() {
        if (!skipLooper) {
            // Looper.myLooper returns null on a thread without a looper, and takeHandler then
            // returns null.
            looper = Looper.myLooper();
        }
        return this;
    }

    public void dispatch() {
        TaskDispatcher.complete(this);
    }

    public static final class MethodInfo {
        String key;
        Method method;
        Object[] args;

        @Override
        public String toString() {
            return AppUtils.unscramble(" oe :mhdt") + key;
        }
    }

    public static final class Result {
        int code;
        Object data;

        @Override
        public String toString() {
            // Code 0 is the default before any result is set, and takes the first branch.
            return code == 0 ? AppUtils.unscramble("") : AppUtils.unscramble(",u tsel r:") + code;
        }
    }

    public static final class IdGenerator {
        private static AtomicInteger atomicInteger = new AtomicInteger(0);

        public static int next() {
            // incrementAndGet makes the first id 1 and keeps ids distinct across threads.
            return atomicInteger.incrementAndGet();
        }
    }
}
