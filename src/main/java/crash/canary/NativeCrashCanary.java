/*
 * Native crash monitor component: the constructor settles a config with a base data path, attach
 * installs the native library into that path and records a main-process event, and detectIssue
 * routes each detected issue by code to crashDetector or anrDetector. detectIssue is a suspending
 * state machine whose continuation keeps the issue and owner across suspensions, and its label
 * tells which call a resume returns from. Failures during dispatch are logged and turned into a
 * status with code -1 instead of being thrown.
 */
package crash.canary;

import android.app.Application;
import android.util.Log;

import analytics2.DetectIssueStatus;
import analytics2.DetectResult;
import analytics2.EventReporter;
import app.bridge4.AppHolder;
import app.feedback.Logger;
import app.feedback.ProcessLabels;
import app.gaze.AbstractGazeComponent;
import app.gaze.GazeListener;
import app.libs.NativeLibManager;
import app.util3.AppUtils;

import com.normetra.lib.ralratia.RalraTia;

import renlatro.NativeRenlaTro;
import installer.InstallConfig;

import java.io.File;

import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class NativeCrashCanary extends AbstractGazeComponent {

    public final NativeRenlaTro config;
    public final String tag4;

    /**
     * Bit 1 of mask discards the given config and builds a default one whose base path is the
     * cache directory of the application from AppHolder, or stays at its default when that service
     * is absent; bit 2 is passed to the superclass as a flag. For example, mask 3 does both, and
     * mask 0 keeps the config as given.
     */
    public NativeCrashCanary(NativeRenlaTro config, int mask) {
        super((mask & 2) != 0);
        if ((mask & 1) != 0) {
            config = new NativeRenlaTro();
            AppHolder appHolder = RalraTia.ServiceLocator.getService(AppHolder.class);
            if (appHolder != null) {
                config.baseDataPath = appHolder.getApplication().getCacheDir().getAbsolutePath();
            }
        }
        this.config = config;
        // tag4 serves both as the logging tag and as the tag handed to each Detector, and getTag2
        // exposes it.
        this.tag4 = "GE#".concat(AppUtils.unscramble("NehreCaavnaszCiGytaar"));
    }

    @Override
    public final void onChanged(boolean enabled) {
    }

    @Override
    public final void attach(Application app, GazeListener listener) {
        Logger logger = Logger.instance;
        NativeRenlaTro config = this.config;
        String str = "init: " + config;
        logger.i(this.tag4, str);

        super.attach(app, listener);
        // The event is reported only in the main process, while the installation below runs in
        // every process that attaches.
        if (ProcessLabels.isMainProcess(app) == true) {
            EventReporter.reportWithLevel(AppUtils.unscramble("fmiri_acnpe__al_ahvtstni"), MapsKt.emptyMap());
        }
        String dataPath = config.baseDataPath;
        // A zero-length configured path falls back to the application's cache directory, so
        // installation gets a directory either way.
        if (dataPath.length() == 0) dataPath = app.getCacheDir().getAbsolutePath();
        InstallConfig installConfig = new InstallConfig(new File(dataPath));
        Object result;
        // An install failure is caught as a Throwable, kept as a Result failure and only logged,
        // so attach still returns normally.
        try {
            NativeLibManager.installLib(app, installConfig);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        Throwable th2 = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (th2 != null)
            Log.e(AppUtils.unscramble("cposche-draar"), AppUtils.unscramble("ie:fiont =rnorrcg i") + installConfig + AppUtils.unscramble(" mg=s") + th2.getMessage());
    }

    @Override
    public final void start() {
        super.start();
    }

    @Override
    public final Object detectIssue(DetectResult detectResult, Continuation<? super DetectIssueStatus> $completion) {
        // State holder for detectIssue: label is the resume point (0 on the first call, 1 after
        // super, 2 after crashDetector, 3 after anrDetector), and its sign bit marks a call that
        // resumes rather than starts.
        final class OnDetectIssueContinuation extends ContinuationImpl {
            public DetectResult issue;
            public Object result;
            public int label;
            public NativeCrashCanary owner;

            public OnDetectIssueContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                return NativeCrashCanary.this.detectIssue(null, this);
            }
        }
        OnDetectIssueContinuation onDetectIssueContinuation;
        resolve: {
            // A continuation of this type with the sign bit set means the call is a resume;
            // subtracting Integer.MIN_VALUE clears only that bit, so 0x80000002 becomes label 2.
            // Otherwise a new continuation wraps the caller's.
            if ((Object) $completion instanceof OnDetectIssueContinuation) {
                onDetectIssueContinuation = (OnDetectIssueContinuation) (Object) $completion;
                int i = onDetectIssueContinuation.label;
                if ((i & 0x80000000) != 0) {
                    onDetectIssueContinuation.label = i - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            onDetectIssueContinuation = new OnDetectIssueContinuation($completion);
        }
        Object obj = onDetectIssueContinuation.result;
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        NativeCrashCanary nativeCrashCanary;
        Exception error;
        failed: {
            switch (onDetectIssueContinuation.label) {
                case 0:
                    // This throwOnFailure and the one in case 1 lie outside the try, so a failure
                    // from the super step propagates to the caller instead of becoming a -1
                    // status.
                    ResultKt.throwOnFailure(obj);
                    onDetectIssueContinuation.owner = this;
                    onDetectIssueContinuation.issue = detectResult;
                    onDetectIssueContinuation.label = 1;
                    // super's result is kept: a suspension is passed up, and a null status on a
                    // first call goes on to dispatch by code.
                    obj = super.detectIssue(detectResult, onDetectIssueContinuation);
                    if (obj == obj2) return obj2;
                    nativeCrashCanary = this;
                    break;
                case 1:
                    detectResult = onDetectIssueContinuation.issue;
                    nativeCrashCanary = onDetectIssueContinuation.owner;
                    ResultKt.throwOnFailure(obj);
                    break;
                case 2:
                case 3:
                    detectResult = onDetectIssueContinuation.issue;
                    nativeCrashCanary = onDetectIssueContinuation.owner;
                    try {
                        ResultKt.throwOnFailure(obj);
                        // A resumed detector call returns its result directly; a failure it
                        // reports is logged below and becomes a -1 status.
                        return (DetectIssueStatus) obj;
                    } catch (Exception error3) {
                        error = error3;
                        break failed;
                    }
                default:
                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            DetectIssueStatus status = (DetectIssueStatus) obj;
            // A non-null status from the super call is returned as is; only null leads to
            // dispatch.
            if (status != null) {
                return status;
            }
            try {
                int code = detectResult.getCode();
                // Only codes 2561 and 2562 are dispatched, to crashDetector and anrDetector; code
                // 7, for example, returns a -1 status naming the code without calling any
                // detector.
                if (code != 2561) {
                    if (code != 2562) {
                        return new DetectIssueStatus(detectResult, -1, "onDetectIssue: unknow issue type(" + code + ")");
                    }
                    Detector detector = Detectors.anrDetector;
                    String str = nativeCrashCanary.tag4;
                    String str2 = AppUtils.unscramble("neslvhareaiiftc__");
                    // owner, issue and label are stored before the call so that a suspension can
                    // resume at case 3 with them.
                    onDetectIssueContinuation.owner = nativeCrashCanary;
                    onDetectIssueContinuation.issue = detectResult;
                    onDetectIssueContinuation.label = 3;
                    obj = detector.detect(str, detectResult, str2, onDetectIssueContinuation);
                    if (obj == obj2) return obj2;
                    return (DetectIssueStatus) obj;
                }
                Detector detector = Detectors.crashDetector;
                String str = nativeCrashCanary.tag4;
                String str2 = AppUtils.unscramble("nesptreihtaarc__rvo");
                onDetectIssueContinuation.owner = nativeCrashCanary;
                onDetectIssueContinuation.issue = detectResult;
                onDetectIssueContinuation.label = 2;
                obj = detector.detect(str, detectResult, str2, onDetectIssueContinuation);
                if (obj == obj2) return obj2;
                return (DetectIssueStatus) obj;
            } catch (Exception error3) {
                error = error3;
            }
        }
        Logger.instance.e(nativeCrashCanary.tag4, "onDetectIssue error:" + error.getMessage(), error);
        return new DetectIssueStatus(detectResult, -1, error.getMessage());
    }

    @Override
    public final String getTag() {
        return AppUtils.unscramble("nesntraihyaacc__rva");
    }

    public final String getTag2() {
        return this.tag4;
    }
}
