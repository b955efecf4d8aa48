/*
 * Holds one caller's download: file tag, URL, offset, transfer options, listener, and a canceled
 * flag the dispatcher checks before each callback. Its key, built once from the tag and a hash of
 * the URL, is passed on as the download's tag.
 */
package com.netease.nimlib.net.download;

import app.util3.AppUtils;

import strings.StringBuilderFactory;

import com.netease.nimlib.report.model.ReportConstants;
import com.netease.nimlib.support.Md5Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 表示一个下载任务
 */
public class DownloadRequest {

    /**
     * File key given by the caller; TaskEventDispatcher copies or renames the downloaded file to
     * each distinct tag.
     */
    private String tag;

    private String key;

    private String url;

    private long offset;

    // 是否已取消
    private boolean canceled = false;

    // 是否可缓存
    private boolean cacheable = true;

    // 请求的 HTTP 头
    private final Map<String, String> headers = new HashMap<>();

    // 重试次数
    private int retryCount = 3;

    // 超时时间
    private int timeout = 5000;

    // 回调接口
    private DownloadListener listener;

    private ReportConstants policy = ReportConstants.DEFAULT;

    private String label;

    public DownloadRequest(String url, String fileKey, DownloadListener listener) {
        this(url, fileKey, listener, 0);
    }

    /**
     * key joins the file tag, a fixed separator and an MD5 hash of the URL. configure and setUrl
     * later change url but never key.
     */
    public DownloadRequest(String url, String fileKey, DownloadListener listener, long offset) {
        this.url = url;
        this.tag = fileKey;
        this.listener = listener;
        this.offset = offset;
        this.key = StringBuilderFactory.create(fileKey).append(AppUtils.unscramble("@ul#r")).append(Md5Utils.hashString(url)).toString();
    }

    /**
     * Headers are merged, never cleared: a name already present is overwritten and the others
     * stay. Every other argument replaces its field.
     */
    public void configure(
            String url,
            boolean cacheable,
            Map<String, String> headers,
            int retryCount,
            int timeout,
            DownloadListener listener,
            ReportConstants policy) {
        this.url = url;
        this.cacheable = cacheable;
        if (headers != null) {
            this.headers.putAll(headers);
        }
        this.retryCount = retryCount;
        this.timeout = timeout;
        this.listener = listener;
        this.policy = policy;
    }

    /**
     * Only sets the flag and tells the listener; DownloadManager2.cancel stops the transfer once
     * no other request shares the URL.
     */
    public void cancel() {
        this.canceled = true;
        if (listener != null) {
            listener.onCancel(this);
        }
    }

    public boolean isCacheable() {
        return cacheable;
    }

    /**
     * Returns the live map that RequestRunnable keeps, so edits made after enqueue reach it.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getUrl() {
        return url;
    }

    public String getTag() {
        return tag;
    }

    public String getKey() {
        return key;
    }

    public long getOffset() {
        return offset;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public DownloadListener getListener() {
        return listener;
    }

    public ReportConstants getPolicy() {
        return policy;
    }

    public void setUrl(String url) {

        this.url = url;
    }
}
