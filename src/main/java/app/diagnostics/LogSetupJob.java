/*
 * Suspend lambda, run on the main dispatcher by CallbackBinder, that applies a LogConfig. It
 * pushes the tracking flags to AppMonitor, can build and start the crash reporting plugin and a
 * native crash canary, and registers feedback upload plugins for the collected log paths. Plugins
 * go to the shared PluginHost when it exists, but the crash plugin and the canary are started even
 * when it does not.
 */
package app.diagnostics;

import app.api.ServiceLocator;
import crash.canary.NativeCrashCanary;
import app.crash.CrashPlugin;
import app.report.config.AcraConfig;
import appending.FieldAppender;
import app.feedback.upload.FeedbackUploader;
import app.feedback.upload.LogBatch;
import renlatro.NativeRenlaTro;
import app.network4.NetworkHolder;
import app.game.request.PluginHost;
import V2.ErrorDispatcher;
import app.logfiles.FeedbackWorker;
import app.logfiles.Payload;
import app.util3.AppUtils;
import app.util3.Logger2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LogSetupJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LogConfig config;
    public final List<String> paths;
    public final String logDir;

    public LogSetupJob(LogConfig logConfig, List<String> list, String str, Continuation<? super LogSetupJob> continuation) {
        super(2, (Continuation) continuation);
        this.config = logConfig;
        this.paths = list;
        this.logDir = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The new instance receives the same config, path list and directory, so repeated
        // invocations see identical inputs.
        List<String> list = this.paths;
        String str = this.logDir;
        return (Continuation<Unit>) (Continuation) new LogSetupJob(this.config, list, str, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LogSetupJob) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean experimentEnabled = AppMonitor.isExperimentEnabled();
        LogConfig config = this.config;
        // Four flags reach AppMonitor only when its experiment is enabled; network tracking is set
        // in every case.
        if (experimentEnabled) {
            AppMonitor.setLeakTracking(config.remoteLog);
            AppMonitor.setMemoryTracking(config.memoryLog);
            AppMonitor.setLargeImageTracking(config.verboseLog);
            AppMonitor.setGazeTracking(config.crashLog);
        }
        AppMonitor.setNetworkTracking(config.netLog);

        String tag = AppUtils.unscramble("GneoyeErHedepll");
        StringBuilder logLine = new StringBuilder();
        logLine.append(AppUtils.unscramble("sBntgyu:atrCraa"));
        // The console and file flags are logged before either is acted on, so the log shows them
        // even when both are false.
        boolean crashLogEnabled = config.consoleLog;
        FieldAppender.appendBoolean(logLine, crashLogEnabled, ", ");
        boolean verboseLogEnabled = config.fileLog;
        ErrorDispatcher.appendFlagAndLog(logLine, verboseLogEnabled, tag);

        // Crash reporting is set up only if consoleLog or fileLog is true; otherwise the method
        // goes straight to the feedback plugins.
        if (crashLogEnabled || verboseLogEnabled) {
            String baseUrl = ServiceLocator.baseUrl;
            // The AcraConfig receives the service base URL, the current HTTP URI, the Logger2 log
            // directory, both flags and an AnrLogListener.
            AcraConfig constants = new AcraConfig();
            constants.appVersion = baseUrl;
            constants.reportId = NetworkHolder.INSTANCE.getNetwork().getHttpHolder().uri.toString();
            constants.userComment = Logger2.INSTANCE.getLogDir();
            constants.dirty = crashLogEnabled;
            constants.enabled = verboseLogEnabled;
            constants.anrTracer = new AnrLogListener();
            CrashPlugin crashPlugin = new CrashPlugin(constants, 2);

            PluginHost crashHost = PluginHost.InstanceHolder.getInstance();
            if (crashHost != null) {
                crashHost.addPlugin(crashPlugin);
            }
            // start runs only when isStarted reports false, and it runs whether or not a host was
            // found.
            if (!crashPlugin.isStarted()) {
                crashPlugin.start();
            }
            String canaryTag = AppUtils.unscramble("GneoyeErHedepll");
            StringBuilder canaryLine = new StringBuilder().append(AppUtils.unscramble("sBn trn urNCaaasalgistyerab:evaCiEth"));
            boolean sendNow = config.sendNow;
            ErrorDispatcher.appendFlagAndLog(canaryLine, sendNow, canaryTag);
            // The native crash canary is created only when sendNow is true, inside the crash
            // reporting branch, with its debug flag turned off.
            if (sendNow) {
                NativeRenlaTro canaryConfig = new NativeRenlaTro.InstanceHolder().instance;
                canaryConfig.debug = false;
                NativeCrashCanary canary = new NativeCrashCanary(canaryConfig, 2);
                PluginHost canaryHost = PluginHost.InstanceHolder.getInstance();
                if (canaryHost != null) {
                    canaryHost.addPlugin(canary);
                }
                if (!canary.isStarted()) {
                    canary.start();
                }
            }
        }
        PluginHost host = PluginHost.InstanceHolder.getInstance();
        if (host != null) {
            LogBatch.LogBatchBuilder batchBuilder = new LogBatch.LogBatchBuilder();
            // Each plugin gets its own ArrayList copy of the paths, so neither plugin shares the
            // list with the other or with CallbackBinder.
            Collection collection = (Collection) this.paths;
            batchBuilder.items = new ArrayList<>(collection);
            // The log directory becomes both the batch title and the payload name.
            String directory = batchBuilder.title = this.logDir;
            LogBatch batch = new LogBatch();
            batch.items = batchBuilder.items;
            batch.errors = batchBuilder.extras;
            batch.title = batchBuilder.title;
            host.addPlugin(new FeedbackUploader(batch));

            Payload.Builder payloadBuilder = new Payload.Builder();
            payloadBuilder.items = new ArrayList<>(collection);
            payloadBuilder.name = directory;
            Payload feedbackPayload = payloadBuilder.build();
            host.addPlugin(new FeedbackWorker(feedbackPayload));
        }
        return Unit.INSTANCE;
    }
}
