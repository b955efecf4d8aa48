/*
 * Exposes an InvokeRequest to the caller as an AbortableFuture. The caller registers a callback,
 * abort is forwarded to TaskDispatcher.cancelPending, and notifyCallback later reads the code and
 * data stored on the request, set either through setResult or by the request's succeedWith and
 * failWith, and calls one callback method.
 */
package com.netease.nimlib.dispatch;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.report.ReportManager;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

import app.util3.AppUtils;

class RequestFuture implements AbortableFuture {
    private InvokeRequest request;
    private RequestCallback callback;

    public RequestFuture(InvokeRequest request) {
        this.request = request;
    }

    public final InvokeRequest getRequest() {
        return request;
    }

    @Override
    public boolean abort() {
        return TaskDispatcher.cancelPending(request);
    }

    public final void notifyCallback() {
        // Recording is finished before the null check, so it happens even when no callback was
        // set.
        ReportManager.getInstance().finishRecord(request);
        if (callback == null) {
            return;
        }
        int code = request.getCode();
        Object data = request.getData();
        // Only code 200 counts as success; any other code goes to onException when data is a
        // Throwable, as after failWith with code 1000, and to onFailed with the code otherwise.
        if (code == 200) {
            try {
                callback.onSuccess(data);
            } catch (Throwable t) {
                LogFacade.logVerbose(AppUtils.unscramble("TanrsFrieonutatuc"), AppUtils.unscramble("c necosichc tanusS"), t);
            }
        } else if (data instanceof Throwable) {
            try {
                callback.onException((Throwable) data);
            } catch (Throwable t) {
                LogFacade.logVerbose(AppUtils.unscramble("TanrsFrieonutatuc"), AppUtils.unscramble("c np:ixohcaonEcitt en") + data, t);
            }
        } else {
            try {
                callback.onFailed(code);
            } catch (Throwable t) {
                LogFacade.logVerbose(AppUtils.unscramble("TanrsFrieonutatuc"), AppUtils.unscramble("c net lcF oainia:hd") + code, t);
            }
        }
    }

    public final void setResult(int code, Object data) {
        request.setCode(code);
        request.setData(data);
    }

    @Override
    public final void setCallback(RequestCallback callback) {
        this.callback = callback;
    }
}
