/*
 * Coroutine that gathers candidate log file locations and hands them, with a loaded log
 * configuration, to LogSetupJob. It runs as a resumable state machine in this order: it reads the
 * log directory from Logger2, fetches a base directory on the IO dispatcher through
 * ContextFetcher, and builds and logs the path list. It then loads a LogConfig through
 * FeatureFlagLoader on IO and runs LogSetupJob on the main dispatcher. The fields paths, logDir
 * and state carry progress across each suspension, so the steps must run in that order.
 */
package app.diagnostics;

import android.app.Application;
import android.content.Context;

import app.api.ServiceType;
import app.camera.dispatch.ListHasher;
import app.live.dispatch.ErrorCodes;
import app.util3.AppUtils;
import app.util3.Logger2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class CallbackBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Path list under construction, kept in a field so it survives the suspensions at states 1 and
     * 2.
     */
    public List paths;
    /**
     * 0 means not started; 1, 2 and 3 mean waiting for ContextFetcher, FeatureFlagLoader and
     * LogSetupJob respectively; any other value throws.
     */
    public int state;
    public String logDir;
    public final Application application;

    public CallbackBinder(Application application, Continuation<? super CallbackBinder> continuation) {
        super(2, (Continuation) continuation);
        this.application = application;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each invocation gets a fresh instance, so state and the saved fields start empty on
        // every run.
        return (Continuation<Unit>) (Continuation) new CallbackBinder(this.application, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CallbackBinder) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspend = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        Context context = this.application;
        List paths;
        String logDir;
        // Left directly when resuming after the log configuration has been loaded.
        collectPaths: {
            // On resume, state picks the entry point: 3 finishes, 2 skips path collection with obj
            // as the LogConfig, and 1 continues with obj as the fetched directory string.
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                        }
                        ResultKt.throwOnFailure(obj);
                        return Unit.INSTANCE;
                    }
                    paths = this.paths;
                    logDir = this.logDir;
                    ResultKt.throwOnFailure(obj);
                    break collectPaths;
                }
                paths = this.paths;
                logDir = this.logDir;
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                logDir = Logger2.INSTANCE.getLogDir();
                String logName = Logger2.INSTANCE.getSecondaryLogDir();
                ArrayList list = new ArrayList<>();
                list.add(logName);
                // Locals are lost when the method returns COROUTINE_SUSPENDED, so logDir and the
                // list are stored before the IO call, and state 1 tells the resume where to
                // continue.
                this.logDir = logDir;
                this.paths = list;
                this.state = 1;
                Object filesDirResult = BuildersKt.withContext(Dispatchers.getIO(), new ContextFetcher(context, null), this);
                if (filesDirResult == suspend) {
                    return suspend;
                }
                // The IO call finished without suspending, so its result is used directly and
                // execution continues as a resume at state 1 would.
                obj = filesDirResult;
                paths = list;
            }
            String filesDir = (String) obj;
            String subDirName = AppUtils.unscramble("nolgm/i");
            String logPath = new File(filesDir, subDirName).getPath();
            paths.add(logPath);
            String externalDir = new File(context.getExternalFilesDir(AppUtils.unscramble("")), AppUtils.unscramble("agrao")).getPath();
            // Adds two paths per index, ten in total: index 0 uses an empty suffix and index 3
            // uses "3.", so the list ends with twelve entries.
            for (int index = 0; index < 5; index++) {
                String suffix;
                if (index == 0) {
                    suffix = AppUtils.unscramble("");
                } else {
                    suffix = index + ".";
                }
                paths.add(ErrorCodes.builderOf(externalDir).append(AppUtils.unscramble("sdk.")).append(suffix).append(AppUtils.unscramble("lgo")).toString());
                paths.add(externalDir + AppUtils.unscramble("api.") + suffix + AppUtils.unscramble("lgo"));
            }
            for (String checkedLocation : (List<String>) paths) {
                Logger2 logger = Logger2.logger;
                String tag = AppUtils.unscramble("GneoyeErHedepll");
                ListHasher.appendAndLog("ltPga:oh", new StringBuilder(), checkedLocation, logger, tag);
            }
            Logger2.logger.d(AppUtils.unscramble("GneoyeErHedepll"), ServiceType.GoldenEyeConfig.getValue() + "," + logPath);
            this.logDir = logDir;
            this.paths = paths;
            this.state = 2;
            obj = BuildersKt.withContext(Dispatchers.getIO(), new FeatureFlagLoader(2, null), this);
            if (obj == suspend) {
                return suspend;
            }
        }
        LogConfig config = (LogConfig) obj;
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        LogSetupJob setupJob = new LogSetupJob(config, paths, logDir, null);
        // The fields are cleared before the last suspension because LogSetupJob already holds its
        // own references to the list and the directory.
        this.logDir = null;
        this.paths = null;
        this.state = 3;
        if (BuildersKt.withContext(mainDispatcher, setupJob, this) == suspend) {
            return suspend;
        }
        return Unit.INSTANCE;
    }
}
