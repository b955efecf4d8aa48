package app.report4;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

import com.renvero.yapsdk.yap.network.response.LogReportResponse;

import app.util3.AppUtils;

import app.core3.LogUtils;

import app.http2.Callback2;

import payment2.LogReportRequest;

/**
 * Resends a failed log report with the same headers, tag and destination flag.
 */
public final class LogReportCallback implements Callback2<LogReportResponse> {

    public final ReportClient reporter;
    public final Context context;
    public final boolean retryEnabled;
    public final String tag;
    public final ParamList params;
    private final AtomicInteger failures = new AtomicInteger();

    public LogReportCallback(ReportClient reporter, Context context, boolean retryEnabled, String tag, ParamList params) {
        this.reporter = reporter;
        this.context = context;
        this.retryEnabled = retryEnabled;
        this.tag = tag;
        this.params = params;
    }

    @Override
    public void onSuccess(LogReportResponse response) {
        LogUtils.logInfo(ReportClient.TAG, AppUtils.unscramble("r>e -s") + response);
    }

    @Override
    public void onError(Exception error) {
        // resend until three failures have been counted
        if (failures.incrementAndGet() < 3) {
            // The counter lives on this callback, which is reused for each resend of this report. Failures one and two
            // resend, and the third stops, so there are at most three attempts per report.
            if (context != null && params != null) {
                LogReportRequest.createLogRequest(context, params, tag, retryEnabled,
                        this).execute();
            }
        }
    }
}
