/*
 * Coroutine that collects log file paths, loads a LogConfig and hands both to ApplyLogSettings on
 * the main dispatcher. It resumes at labels 0 to 3. At 0 it reads the log directories and fetches
 * a base directory on the IO dispatcher. At 1 it builds the path list and loads the config on IO.
 * At 2 it starts ApplyLogSettings on the main dispatcher. At 3 it finishes. L$0 and L$1 carry the
 * primary log directory and the path list across the suspensions.
 */
package app.diagnostics;

import app.api.ServiceType;
import app.camera.dispatch.ListHasher;
import app.live.dispatch.ErrorCodes;
import app.util3.AppUtils;
import app.util3.Logger2;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;


public final class LogFileCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public List L$1;
    public int label;
    public String L$0;
    public final Application $app;

    public LogFileCollector(Application application, kotlin.coroutines.Continuation<? super LogFileCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$app = application;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new LogFileCollector(this.$app, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LogFileCollector) (Object) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        Context context = this.$app;
        List<String> list;
        String str;
        // Resuming at label 1 falls through to building the path list. Resuming at label 2 breaks
        // out of this block so the paths are not added a second time.
        configLoaded: {
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                        }
                        // Label 3 means ApplyLogSettings has finished, so nothing is left to do.
                        kotlin.ResultKt.throwOnFailure(obj);
                        return kotlin.Unit.INSTANCE;
                    }
                    // At label 2, obj holds the LogConfig returned by FeatureFlagLoader.
                    list = (List<String>) this.L$1;
                    str = this.L$0;
                    kotlin.ResultKt.throwOnFailure(obj);
                    break configLoaded;
                }
                // At label 1, obj holds the base directory string returned by ContextFetcher.
                list = (List<String>) this.L$1;
                str = this.L$0;
                kotlin.ResultKt.throwOnFailure(obj);
            } else {
                kotlin.ResultKt.throwOnFailure(obj);
                // The primary log directory is not added to the list. It becomes the tag passed to
                // ApplyLogSettings.
                str = Logger2.INSTANCE.getLogDir();
                String fileTag = Logger2.INSTANCE.getSecondaryLogDir();
                List<String> paths = new ArrayList<>();
                paths.add(fileTag);
                this.L$0 = str;
                this.L$1 = paths;
                this.label = 1;
                // The base directory is fetched on the IO dispatcher. If the call suspends, the
                // method returns here and resumes at label 1.
                Object baseDir = kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new ContextFetcher(context, null), this);
                if (baseDir == suspended) {
                    return suspended;
                }
                obj = baseDir;
                list = paths;
            }
            String logDir = new File((String) obj, AppUtils.unscramble("nolgm/i")).getPath();
            list.add(logDir);
            String path = new File(context.getExternalFilesDir(AppUtils.unscramble("")), AppUtils.unscramble("agrao")).getPath();
            // Five rotation slots each add two paths, ten in all. Index 0 uses the base suffix,
            // and indexes 1 to 4 add "1." to "4." before the extension.
            for (int index = 0; index < 5; index++) {
                String suffix = index == 0 ? AppUtils.unscramble("") : index + ".";
                list.add(ErrorCodes.newBuilder(path).append(AppUtils.unscramble("sdk.")).append(suffix).append(AppUtils.unscramble("lgo")).toString());
                list.add(path + AppUtils.unscramble("api.") + suffix + AppUtils.unscramble("lgo"));
            }
            // Every collected path is logged, including the secondary directory and the directory
            // under the base path.
            for (String entry : list) {
                ListHasher.appendAndLog("ltPga:oh", new StringBuilder(), entry, Logger2.Logger, AppUtils.unscramble("GneoyeErHedepll"));
            }
            Logger2.Logger.d(AppUtils.unscramble("GneoyeErHedepll"), ServiceType.GoldenEyeConfig.getName() + ',' + logDir);
            // The list and the tag are saved before the second suspension so the label 2 resume
            // can restore them.
            this.L$0 = str;
            this.L$1 = list;
            this.label = 2;
            obj = kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new FeatureFlagLoader(2, null), this);
            if (obj == suspended) {
                return suspended;
            }
        }
        // At this point obj is the LogConfig, whether FeatureFlagLoader returned at once or the
        // coroutine resumed at label 2.
        ApplyLogSettings applyLogSettings = new ApplyLogSettings((LogConfig) obj, list, str, null);
        // The spilled references are cleared because nothing after the label 3 resume needs them.
        this.L$0 = null;
        this.L$1 = null;
        this.label = 3;
        // ApplyLogSettings runs on the main dispatcher, so the monitor switches and plugin
        // registration happen on the main thread.
        if (kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getMain(), applyLogSettings, this) == suspended) {
            return suspended;
        }
        return kotlin.Unit.INSTANCE;
    }
}
