/*
 * Holds static state for recent-session work: a list of recent ids, a one-at-a-time background
 * dispatcher, and a coroutine scope on that dispatcher. Uncaught errors in the scope are logged
 * and reported with a running error count. The static initializer builds all of this once, on
 * first use of the class, and calls Initializer.ensureInitialized before setting the empty id
 * list.
 */
package app.chat.session;

import app.analytics2.EventBuilder;
import app.log.Logs;
import app.util3.AppUtils;
import app.util3.Initializer;
import app.util3.Logger2;
import coroutines.AppDispatchers;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import app.picture.PictureUtils;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import trackparams.StringParam;

import java.util.List;

/**
 * Recently chatted session synchronization
 */
public final class RecentSessionSync2 {

    /**
     * Starts as an empty list and is replaced as a whole by setRecentIds, which stores the given
     * reference.
     */
    public static List<String> recentIds;

    public static long errorCount = 0;

    public static final CoroutineDispatcher scope;
    public static final CoroutineScope coroutineScope;

    public static void setRecentIds(List<String> recentIds) {
        RecentSessionSync2.recentIds = recentIds;
    }

    static {
        // limitedParallelism(1) lets at most one task run at a time on the background pool, so
        // coroutines launched in this scope never run concurrently with each other.
        scope = AppDispatchers.background.limitedParallelism(1);
        CoroutineContext coroutineContext = scope.plus(PictureUtils.createEmptyConfig());

        class ExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
            public ExceptionHandler(CoroutineContext.Key parent) {
                super(parent);
            }

            @Override
            public final void handleException(CoroutineContext context, Throwable error) {
                // String.valueOf turns a null message into the text "null", so the log line and
                // event never receive null.
                String errMsg = String.valueOf(error.getMessage());
                Logger2.INSTANCE.e(AppUtils.unscramble("Ccatnto"), AppUtils.unscramble("Etnaxo  ntpcihtoce c") + errMsg);
                EventBuilder event = new EventBuilder(AppUtils.unscramble("ccoxitccn_eoptso_taepne"));
                // The count is incremented before it is written, so the first reported error
                // carries 1, the second 2.
                event.putParam(StringParam.put("erorr", event, errMsg, "eortnrcu_"), String.valueOf(errorCount += 1));
                Logs.Defaults.flush(event, false, 3);
            }
        }

        ExceptionHandler exceptionHandler = new ExceptionHandler(CoroutineExceptionHandler.Key);
        coroutineScope = CoroutineScopeKt.CoroutineScope(coroutineContext.plus(exceptionHandler));
        Initializer.INSTANCE.ensureInitialized();
        recentIds = CollectionsKt.emptyList();
    }
}
