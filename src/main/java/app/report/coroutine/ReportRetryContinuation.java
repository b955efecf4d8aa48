package app.report.coroutine;

import org.acra.sender.ReportSenderException;

/**
 * Holds the resume value for CrashReportSender.sendReport across suspension points.
 */
public final class ReportRetryContinuation extends rHG.fg {
    public int label;
    public Object result;
    public final CrashReportSender owner;

    public ReportRetryContinuation(CrashReportSender owner, rEv.aZ_2<? super ReportRetryContinuation> continuation) {
        super((rEv.aZ_2) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) throws ReportSenderException {
        this.result = result;
        // flag the continuation as resumed
        this.label |= 0x80000000;
        // The null and 0 arguments are not used on resume. sendReport reads its state from this
        // object.
        return this.owner.sendReport(null, null, 0, 0, null, null, null, null, this);
    }
}
