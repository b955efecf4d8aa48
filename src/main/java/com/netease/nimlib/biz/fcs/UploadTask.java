/*
 * Serves as the handle for one FCS upload. Its run does nothing because the transfer is driven
 * elsewhere; the task carries the caller's payload and listener, plus the byte count the backend
 * reports.
 */
package com.netease.nimlib.biz.fcs;

import fields.FieldAppender;

import app.live.dispatch.DiagnosticsInitializer;

import app.util3.AppUtils;

import com.netease.nimlib.net.transfer.upload.UploadListener;
import com.netease.nimlib.net.task.executor.TaskRunnable;

public class UploadTask extends TaskRunnable {
    /**
     * 上传已发送量
     */
    private long bytesSent = 0;

    private UploadListener<Object> callback;

    private Object payload = null;

    private volatile boolean finished = false;

    public UploadTask(Object payload, UploadListener<Object> callback) {
        super(null, null);
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(AppUtils.unscramble("HvblapCaglpsoliaaulhekaAoa=dbldUkl{ciTa"));
        builder.append(callback);
        builder.append(AppUtils.unscramble(",kt=d sIa"));
        FieldAppender.appendLong(builder, bytesSent, ",eml=aifPa r");
        return DiagnosticsInitializer.appendAndClose(builder, payload, '}');
    }

    @Override
    public void run() {

    }

    @Override
    public void cancel() {
        // Marks the task finished, hands it to FcsDownloadManager, then tells the listener,
        // passing the original payload. A null listener is allowed.
        finished = true;
        FcsDownloadManager.getInstance().handleTask(this);
        if (callback != null) {
            callback.onCancel(payload);
        }
    }

    /**
     * 已经上传的文件字节数
     */
    public long getBytesSent() {
        return bytesSent;
    }


    /**
     * Written by the transfer backend. DefaultFcsTransfer sets it to -1 when no core service can
     * take the upload.
     */
    public void setBytesSent(long bytesSent) {
        this.bytesSent = bytesSent;
    }

}
