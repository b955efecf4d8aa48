package upload;

/**
 * One crash report's upload, ended by finish() once the report has been handed on or given up
 * (CrashHandleWorker's builder; ReportFinishCallback wraps one and resumes the waiting upload).
 */
public interface BaseProvider {
    void finish();
}
