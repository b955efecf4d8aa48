package com.normetra.lib.optimization.crashpad.core.handle;

import android.util.Log;

import androidx.work.fg;

import org.acra.ReportField;

import rYo.h1_2;
import rYo.kg_2;

import strings.StringDecoder;

import upload.BaseProvider;

/**
 * Wraps another BaseProvider. The waiting task is resumed only after the wrapped finish() returns,
 * so if that call throws, the task is never resumed.
 */
public final class ReportFinishCallback implements BaseProvider {
    public final sro.aB currencyType;
    public final BaseProvider uploader;
    public final h1_2<fg.aB> continuation;

    public ReportFinishCallback(BaseProvider uploader, kg_2 continuation, sro.aB currencyType) {
        this.uploader = uploader;
        this.continuation = continuation;
        this.currencyType = currencyType;
    }

    @Override
    public final void finish() {
        uploader.finish();
        continuation.resumeWith(new fg.aB.fg_2());
        // A null currencyType logs null instead of an id.
        Log.d(StringDecoder.decode("CHeislcarhvdarneeS"), StringDecoder.decode("fhso:shenas ricri cps ") + (currencyType == null ? null : currencyType.y.opt(ReportField.REPORT_ID.toString())));
    }
}
