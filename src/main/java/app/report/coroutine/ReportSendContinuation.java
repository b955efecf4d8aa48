/*
 * Continuation frame for BaseProvider.sendReport. Resuming stores the incoming result, marks the
 * label and calls sendReport again with this frame as the last argument. That call can then read
 * the fields kept here.
 */
package app.report.coroutine;

import org.acra.sender.ReportSenderException;

public final class ReportSendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String state;
    public String message;
    public Object result;
    public String reportName;
    public int savedIndex;
    public int label;
    public String reportType;
    public final BaseProvider owner;

    public ReportSendContinuation(BaseProvider owner, kotlin.coroutines.Continuation<? super ReportSendContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) throws ReportSenderException {
        this.result = result;
        // flag the continuation as resumed
        this.label |= 0x80000000;
        // ReportSenderException is declared on invokeSuspend, so a send failure reaches the caller
        // unwrapped.
        return this.owner.sendReport(null, null, null, 0, null, null, null, null, this);
    }
}
