/*
 * Applies a LogConfig to the AppMonitor tracking switches and, when a PluginHost instance exists,
 * registers two plugins built from the same path list and tag: a FeedbackUploader around a
 * LogBatch and a FeedbackWorker around a Payload. As a Kotlin suspend lambda with no suspension
 * points, invokeSuspend runs to the end in one pass and returns Unit. LogFileCollector builds it
 * with the collected log paths and the primary log directory as tag, and runs it on the main
 * dispatcher.
 */
package app.diagnostics;

import java.util.ArrayList;
import java.util.List;

import app.feedback.upload.FeedbackUploader;
import app.feedback.upload.LogBatch;
import app.game.request.PluginHost;
import app.logfiles.FeedbackWorker;
import app.logfiles.Payload;

public final class ApplyLogSettings extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LogConfig logConfig;
    public final List<String> paths;
    public final String $tag;

    public ApplyLogSettings(LogConfig logConfig, List<String> list, String tag, kotlin.coroutines.Continuation<? super ApplyLogSettings> continuation) {
        // Arity 2 matches the Function2 interface, so the coroutine runtime can call invoke with a
        // scope and a continuation.
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.logConfig = logConfig;
        this.paths = list;
        this.$tag = tag;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each invocation gets a fresh instance carrying the same three captured values, so
        // coroutine state is never shared between runs.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ApplyLogSettings(this.logConfig, this.paths, this.$tag, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ApplyLogSettings) (Object) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Leak, memory, large-image and gaze tracking change only while the experiment flag is on.
        // The mapping follows the code, not the names: remoteLog drives leak tracking, verboseLog
        // drives large-image tracking and crashLog drives gaze tracking.
        if (AppMonitor.isExperimentEnabled()) {
            AppMonitor.setLeakTracking(this.logConfig.remoteLog);
            AppMonitor.setMemoryTracking(this.logConfig.memoryLog);
            AppMonitor.setLargeImageTracking(this.logConfig.verboseLog);
            AppMonitor.setGazeTracking(this.logConfig.crashLog);
        }
        // Network tracking is applied whether or not the experiment is enabled.
        AppMonitor.setNetworkTracking(this.logConfig.netLog);
        PluginHost pluginHost = PluginHost.PluginHostHolder.getInstance();
        // Without a host no plugin is registered, and the paths and tag are not used.
        if (pluginHost != null) {
            LogBatch.LogBatchBuilder logBatchBuilder = new LogBatch.LogBatchBuilder();
            // The uploader and the worker each get their own copy of the path list, so neither
            // sees changes the other makes.
            logBatchBuilder.items = new ArrayList<>(this.paths);
            String title = logBatchBuilder.title = this.$tag;
            LogBatch logBatch = new LogBatch();
            logBatch.items = logBatchBuilder.items;
            logBatch.errors = logBatchBuilder.extras;
            logBatch.title = logBatchBuilder.title;
            pluginHost.addPlugin(new FeedbackUploader(logBatch));
            Payload.Builder builder = new Payload.Builder();
            builder.items = new ArrayList<>(this.paths);
            // The Payload name reuses the value assigned to the batch title, which is the tag.
            builder.name = title;
            pluginHost.addPlugin(new FeedbackWorker(builder.build()));
        }
        return kotlin.Unit.INSTANCE;
    }
}
