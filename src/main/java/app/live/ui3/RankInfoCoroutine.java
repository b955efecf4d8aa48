/*
 * Coroutine body that fetches rank info for $rankU through the sync repository. On Success it
 * switches to the main dispatcher to run ShowRankInfoTask, which pushes the entry's Options to the
 * style callback and the call extra info and fills the two text views. On a Failure whose cause is
 * a NetException it logs the error and calls the style callback with null. Both classes are
 * suspend-lambda state machines: label records the resume point, and result carries the fetched
 * Result2 across the main-thread suspension.
 */
package app.live.ui3;

import android.app.Dialog;
import android.widget.TextView;

import events.StyleNotifier;
import app.tracing.ErrorLogger;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import settings.Entry;
import settings.Options;
import sync.SyncRepository;
import app.sync.SyncHolder;
import app.util3.AppResources;
import app.util3.AppUtils;
import app.util3.Logger2;
import app.ui2.ViewHelper;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.CallExtraInfo;
import com.normetra.lib.wire.publish.NetException;

/**
 * Fetches the rank info and, on success, shows it on the main dispatcher.
 */
public final class RankInfoCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the fetch, 1 while suspended in fetchInfo, 2 while suspended in
     * withContext. Any other value makes invokeSuspend throw.
     */
    public int label;
    /**
     * Keeps the Success result across the label-2 suspension, because the local result2 is lost
     * when invokeSuspend returns the suspended marker.
     */
    public Result2 result;
    public final String $rankU;
    public final kotlin.jvm.functions.Function1<Options, kotlin.Unit> $styleCallback;
    public final Dialog $rankWordsContainer;
    public final TextView $rankView;
    public final CallExtraInfo $extraInfo;
    public final TextView $rankWords;

    public RankInfoCoroutine(String rankU, kotlin.jvm.functions.Function1<? super Options, kotlin.Unit> styleCallback, Dialog rankWordsContainer, TextView rankView, CallExtraInfo extraInfo, TextView rankWords, kotlin.coroutines.Continuation<? super RankInfoCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$rankU = rankU;
        // The unchecked cast narrows the wildcard type so the callback can later be invoked with
        // an Options value or with null.
        this.$styleCallback = (kotlin.jvm.functions.Function1<Options, kotlin.Unit>) styleCallback;
        this.$rankWordsContainer = rankWordsContainer;
        this.$rankView = rankView;
        this.$extraInfo = extraInfo;
        this.$rankWords = rankWords;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {

        // Builds a fresh instance with the same captured views and callback and the new
        // continuation, so each start begins at label 0.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RankInfoCoroutine($rankU, $styleCallback, $rankWordsContainer, $rankView, $extraInfo, $rankWords, (kotlin.coroutines.Continuation) continuation);
    }

    @Override

    public final Object invoke(Object coroutineScope, Object continuation) {
        // Entry point used by the coroutine builder: it creates a fresh copy and starts it with
        // Unit as the first resume value.
        return ((RankInfoCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Returning this marker tells the caller the coroutine has suspended and will be resumed
        // later through this continuation.
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        Result2 result2;
        resumed: {
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        // Reached only if the state machine is resumed with a label outside 0 to
                        // 2.
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                    }
                    result2 = this.result;
                    // Resumed after withContext: this rethrows any failure from the main-thread
                    // task, then skips to the Failure check, which a Success cannot match, so the
                    // method ends with Unit.
                    kotlin.ResultKt.throwOnFailure(obj);
                    break resumed;
                }
                // Resumed after fetchInfo: obj now holds the fetch result and falls through to the
                // cast below.
                kotlin.ResultKt.throwOnFailure(obj);
            } else {
                kotlin.ResultKt.throwOnFailure(obj);
                SyncRepository sync = SyncHolder.getSync();
                // The label is set before the suspending call, so a later resume re-enters at
                // label 1.
                this.label = 1;
                obj = sync.fetchInfo($rankU, this);
                if (obj == suspended) {
                    return suspended;
                }
            }
            // obj is the fetch result here, whether fetchInfo returned at once or resumed at label
            // 1.
            result2 = (Result2) obj;
            kotlin.jvm.functions.Function1<Options, kotlin.Unit> styleCallback = $styleCallback;
            Dialog rankWordsContainer = this.$rankWordsContainer;
            TextView rankView = this.$rankView;
            CallExtraInfo extraInfo = this.$extraInfo;
            TextView rankWords = this.$rankWords;
            // Only Success leads to UI work, and Failure is handled after the block. Any other
            // Result2 subtype ends with Unit and no side effects.
            if (result2 instanceof Success) {
                Entry entry = (Entry) ((Success) result2).value;
                kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
                ShowRankInfoTask showRankInfoTask = new ShowRankInfoTask(styleCallback, entry, rankWordsContainer, rankView, extraInfo, rankWords, null);
                // result and label are stored before withContext so that a resume at label 2 can
                // restore result2.
                this.result = result2;
                this.label = 2;
                // If the main-thread task finishes without suspending, control falls through to
                // the Failure check, which is skipped for a Success.
                if (kotlinx.coroutines.BuildersKt.withContext(mainDispatcher, showRankInfoTask, this) == suspended) {
                    return suspended;
                }
            }
        }
        if (result2 instanceof Failure) {
            Throwable t = ((Failure) result2).cause;

            // Only NetException causes are logged and reported to the callback. Any other failure
            // cause ends silently.
            if (t instanceof NetException) {
                NetException e = (NetException) t;
                Logger2 logger = Logger2.INSTANCE;
                String tag = AppUtils.unscramble("gloltfneaIC");
                ErrorLogger.log("oE rNrontre", new StringBuilder(), e, logger, tag);

                kotlin.jvm.functions.Function1<Options, kotlin.Unit> styleCallback = $styleCallback;
                if (styleCallback != null) {
                    // Invokes the callback with null, so the caller hears about a network failure
                    // as well as about a success.
                    styleCallback.invoke(null);
                }
            }
        }

        return kotlin.Unit.INSTANCE;
    }

    /**
     * Applies the fetched rank info to the views, unless the dialog is gone.
     */
    public static final class ShowRankInfoTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        public final kotlin.jvm.functions.Function1<Options, kotlin.Unit> $styleCallback;

        public final Entry $it;

        public final Dialog $rankWordsContainer;

        public final TextView $rankView;

        public final CallExtraInfo $extraInfo;

        public final TextView $rankWords;

        public ShowRankInfoTask(kotlin.jvm.functions.Function1<? super Options, kotlin.Unit> styleCallback, Entry entry, Dialog dialog, TextView textView, CallExtraInfo callExtraInfo, TextView textView2, kotlin.coroutines.Continuation<? super ShowRankInfoTask> continuation) {
            super(2, (kotlin.coroutines.Continuation) continuation);

            this.$styleCallback = (kotlin.jvm.functions.Function1<Options, kotlin.Unit>) styleCallback;

            this.$it = entry;
            this.$rankWordsContainer = dialog;
            this.$rankView = textView;
            this.$extraInfo = callExtraInfo;
            this.$rankWords = textView2;
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ShowRankInfoTask($styleCallback, $it, $rankWordsContainer, $rankView, $extraInfo, $rankWords, (kotlin.coroutines.Continuation) continuation);
        }

        @Override

        public final Object invoke(Object coroutineScope, Object continuation) {
            return ((ShowRankInfoTask) (Object) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // The task has no suspension points, so it runs start to finish in a single call on
            // the main dispatcher.
            kotlin.ResultKt.throwOnFailure(obj);
            Entry entry = $it;
            kotlin.jvm.functions.Function1<Options, kotlin.Unit> function1 = $styleCallback;
            // The style callback runs before the dialog check, so it receives the options even
            // when the views are no longer shown.
            if (function1 != null) {
                function1.invoke(entry.getOptions());
            }
            TextView tvRankInfo2 = $rankView;
            Dialog rankWordsContainer = $rankWordsContainer;
            // A null dialog skips the check. Otherwise a hidden dialog or a detached rank view
            // stops the task before any extra-info or view update.
            if (rankWordsContainer != null && (!rankWordsContainer.isShowing() || !tvRankInfo2.isAttachedToWindow())) {
                Logger2.log(AppUtils.unscramble("gloltfneaIC"), AppUtils.unscramble("dgmaiisossldi "));
                return kotlin.Unit.INSTANCE;
            }
            CallExtraInfo callExtraInfo = $extraInfo;
            if (callExtraInfo != null) {
                callExtraInfo.setStyleCtrl(entry.getOptions());
            }
            if (callExtraInfo != null) {
                Options styleOptions = entry.getOptions();
                // The premium flag is true only when options exist and report visible. Null
                // options give false.
                callExtraInfo.setPremiumStyleProtrude(styleOptions != null && styleOptions.getVisible());
            }
            // The rank view's text comes from the entry's timestamp, cast to int and then turned
            // into a decimal string below.
            int i = (int) entry.getTimestamp();

            Logger2.INSTANCE.d(AppUtils.unscramble("dlal-cq"), AppUtils.unscramble("tIiplosn nngarmlneaco=fcyIT") + entry);
            // Both text views are made visible only after the dialog check has passed, and before
            // their text is set.
            ViewHelper.show(tvRankInfo2);
            TextView tvRankWords2 = $rankWords;
            ViewHelper.show(tvRankWords2);
            tvRankInfo2.setText(String.valueOf(i));
            Object[] args = new Object[1];
            Options options = entry.getOptions();
            String title = options != null ? options.getTitle() : null;
            // A missing options object or title falls back to a default string, so the format
            // argument is never null.
            args[0] = title == null ? AppUtils.unscramble("") : title;
            tvRankWords2.setText(AppResources.getString(R.string.s8z, args));
            // The same Options, which may be null, are posted through StyleNotifier once the views
            // are updated.
            StyleNotifier.post(options);
            return kotlin.Unit.INSTANCE;
        }
    }
}
