package app.diagnostics;

import java.util.ArrayList;
import java.util.List;

import app.feedback.upload.FeedbackUploader;
import app.feedback.upload.LogBatch;
import app.game.request.PluginHost;
import app.logfiles.FeedbackWorker;
import app.logfiles.Payload;

/**
 * Applies a LogConfig to AppMonitor and registers two upload plugins sharing the same path list
 * and tag.
 */
public final class ApplyLogSettings extends rHG.kO implements rQa.pw_2 {
    public final LogConfig logConfig;
    public final List<String> paths;
    public final String $tag;

    public ApplyLogSettings(LogConfig logConfig, List<String> list, String tag, rEv.aZ_2<? super ApplyLogSettings> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.logConfig = logConfig;
        this.paths = list;
        this.$tag = tag;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new ApplyLogSettings(this.logConfig, this.paths, this.$tag, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ApplyLogSettings) (Object) create(scope, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rCY.jp.y(obj);
        // These four trackers change only while the experiment is enabled. Network tracking below
        // is set every time. Flag to tracker pairing follows the code, not the flag names.
        if (AppMonitor.isExperimentEnabled()) {
            AppMonitor.setLeakTracking(this.logConfig.remoteLog);
            AppMonitor.setMemoryTracking(this.logConfig.memoryLog);
            AppMonitor.setLargeImageTracking(this.logConfig.verboseLog);
            AppMonitor.setGazeTracking(this.logConfig.crashLog);
        }
        AppMonitor.setNetworkTracking(this.logConfig.netLog);
        PluginHost pluginHost = PluginHost.PluginHostHolder.getInstance();
        // With no plugin host, no plugins are registered, but the monitors above are still
        // configured.
        if (pluginHost != null) {
            LogBatch.LogBatchBuilder logBatchBuilder = new LogBatch.LogBatchBuilder();
            // Each plugin receives its own new ArrayList built from paths.
            logBatchBuilder.items = new ArrayList<>(this.paths);
            // The same tag serves as the batch title and as the Payload name.
            String title = logBatchBuilder.title = this.$tag;
            LogBatch logBatch = new LogBatch();
            logBatch.items = logBatchBuilder.items;
            logBatch.extras = logBatchBuilder.extras;
            logBatch.title = logBatchBuilder.title;
            pluginHost.addPlugin(new FeedbackUploader(logBatch));
            Payload.Builder builder = new Payload.Builder();
            builder.items = new ArrayList<>(this.paths);
            builder.name = title;
            pluginHost.addPlugin(new FeedbackWorker(builder.build()));
        }
        return rCY.qI.y;
    }
}
