/*
 * Wraps another BaseProvider. On finish it finishes the wrapped provider, resumes the waiting
 * continuation with Success, and logs the report id taken from the CrashReportData.
 */
package com.normetra.lib.optimization.crashpad.core.handle;

import android.util.Log;

import androidx.work.ListenableWorker;

import kotlinx.coroutines.CancellableContinuation;

import org.acra.ReportField;
import org.acra.data.CrashReportData;

import strings.StringDecoder;

import upload.BaseProvider;

public final class ReportFinishCallback implements BaseProvider {
    public final CrashReportData currencyType;
    public final BaseProvider uploader;
    public final CancellableContinuation<ListenableWorker.Result> continuation;

    public ReportFinishCallback(BaseProvider uploader, CancellableContinuation continuation, CrashReportData currencyType) {
        this.uploader = uploader;
        this.continuation = continuation;
        this.currencyType = currencyType;
    }

    @Override
    public final void finish() {
        // The wrapped provider finishes before the continuation resumes, so the waiting worker
        // only sees Success after that step.
        uploader.finish();
        continuation.resumeWith(new ListenableWorker.Result.Success());
        // When the CrashReportData is null, null is logged in place of an id.
        Log.d(StringDecoder.decode("CHeislcarhvdarneeS"), StringDecoder.decode("fhso:shenas ricri cps ") + (currencyType == null ? null : currencyType.get(ReportField.REPORT_ID.toString())));
    }
}
