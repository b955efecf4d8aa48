package app.report4;

import android.content.Context;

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
        if (++reporter.retryCount < 3) {
            // The counter lives on ReportClient and is reset by each send. Failures one and two
            // resend, and the third stops, so there are at most three attempts per report.
            if (context != null && params != null) {
                LogReportRequest.createLogRequest(context, params, tag, retryEnabled,
                        new LogReportCallback(reporter, context, retryEnabled, tag, params)).execute();
            }
        }
    }
}
