package crash.canary;

import app.report.coroutine.CrashReportSender;

/**
 * One Detector per issue kind. Both are created once, when the class loads. The ANR detector sends
 * through the crash report sender: its upload reads the report stored under the extra key,
 * whatever the kind.
 */
public final class Detectors {
    public static final Detector crashDetector;
    public static final Detector anrDetector;

    static {
        crashDetector = new Detector<>(CrashReportSender.INSTANCE);
        anrDetector = new Detector<>(CrashReportSender.INSTANCE);
    }
}
