/*
 * Runs HTTP requests off the caller's thread through one shared instance. Each requestAsync
 * overload funnels into enqueue, which wraps its arguments in a RequestTask and hands it to the
 * task executor built in init. The task makes the blocking call through HttpUtils in this package,
 * then passes body, status code and error to a ResponseCallback, either on the worker thread or on
 * the main thread via a Handler. init must run first; until then enqueue drops requests silently
 * and no callback fires.
 */
package com.netease.nimlib.net.http.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.util3.AppUtils;

import com.netease.nimlib.thread.TaskExecutor;

import java.util.Map;

public class HttpDispatcher {
    private static HttpDispatcher instance;

    private TaskExecutor executor;

    private Handler handler;
    /**
     * Makes init build the executor and handler only once; enqueue reads it to drop requests made
     * before init.
     */
    private boolean initialized = false;

    private HttpDispatcher() {
    }

    public static synchronized HttpDispatcher getInstance() {
        if (instance == null) {
            instance = new HttpDispatcher();
        }
        return instance;
    }

    public void init(Context context) {
        if (initialized) {
            return;
        }
        executor = new TaskExecutor(AppUtils.decode("NDTSP__MKTIH"), new TaskExecutor.PoolConfig(1, 2, 30000, true));
        // Bound to the main looper, so callbacks posted by RequestTask run on the main thread
        // whichever thread called init.
        handler = new Handler(Looper.getMainLooper());
        initialized = true;
    }


    /**
     * Headers are appended to the URL by appendParams, and enqueue gets null headers with
     * bodyValid false, so RequestTask calls HttpUtils.post, which sends no body.
     */
    public void requestAsync(String url, Map<String, String> headers, boolean invokeCallInMainThread, Object options, ResponseCallback callback) {
        String reuqestUrl = com.netease.nimlib.net.http.cache.HttpUtils.appendParams(url, headers);
        enqueue(reuqestUrl, null, null, false, invokeCallInMainThread, options, callback);
    }


    public void requestAsync(String url, Map<String, String> headers, String body, boolean invokeCallInMainThread, ResponseCallback callback) {
        requestAsync(url, headers, body, invokeCallInMainThread, null, callback);
    }

    /**
     * bodyValid true makes RequestTask call requestWithBody, with headers sent as real request
     * headers and body as the payload.
     */
    public void requestAsync(String url, Map<String, String> headers, String body, boolean invokeCallInMainThread, Object options, ResponseCallback callback) {
        enqueue(url, headers, body, true, invokeCallInMainThread, options, callback);
    }


    /**
     * Runs the request on the executor; the callback is posted to the main thread when invokeCallInMainThread is set.
     */
    public void enqueue(String url, Map<String, String> headers, String body, boolean bodyValid, boolean invokeCallInMainThread, Object options, ResponseCallback callback) {
        // Before init the executor is null, so returning here avoids a NullPointerException; a
        // dropped request never reaches its callback.
        if (!initialized) {
            return;
        }

        executor.execute(new RequestTask(url, headers, body, callback, bodyValid, invokeCallInMainThread, options));
    }

    public class RequestTask implements Runnable {
        private String url;
        private Map<String, String> params;
        private String body;
        private ResponseCallback callback;
        /**
         * Holds enqueue's bodyValid flag and picks which HttpUtils method run calls.
         */
        private boolean hasStringData;
        private boolean invokeCallInMainThread;
        private Object options;

        public RequestTask(String url, Map<String, String> params, String body, ResponseCallback callback, boolean hasStringData, boolean invokeCallInMainThread, Object options) {
            this.url = url;
            this.params = params;
            this.body = body;
            this.callback = callback;
            this.hasStringData = hasStringData;
            this.invokeCallInMainThread = invokeCallInMainThread;
            this.options = options;
        }

        @Override
        public void run() {
            final HttpUtils.HttpResponse<String> response;
            if (hasStringData) {
                response = HttpUtils.requestWithBody(url, params, body, options);
            } else {
                response = HttpUtils.post(url, params, options);
            }
            // Without main-thread delivery the callback runs on the executor thread and must not
            // touch UI.
            if (!invokeCallInMainThread) {
                if (callback != null) {
                    callback.onResponse(response.body, response.statusCode, response.error);
                }
                return;
            }
            // response is final so this anonymous Runnable can capture it after the worker thread
            // has finished the request.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onResponse(response.body, response.statusCode, response.error);
                    }
                }
            });
        }
    }

    public interface ResponseCallback {
        void onResponse(String body, int responseCode, Throwable error);
    }


}
