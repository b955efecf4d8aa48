package app.report.coroutine;

import org.acra.sender.ReportSenderException;

/**
 * Holds the resume value for CrashReportSender.sendReport across suspension points.
 */
public final class ReportRetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final CrashReportSender owner;

    public ReportRetryContinuation(CrashReportSender owner, kotlin.coroutines.Continuation<? super ReportRetryContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed
        this.label |= 0x80000000;
        // The null and 0 arguments are not used on resume. sendReport reads its state from this
        // object.
        try {
            return this.owner.sendReport(null, null, 0, 0, null, null, null, null, this);
        } catch (ReportSenderException e) {
            // invokeSuspend declares no checked exception; the send failure still ends the
            // coroutine with this exception as its cause.
            throw new IllegalStateException(e);
        }
    }
}
