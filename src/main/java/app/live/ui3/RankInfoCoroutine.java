package app.live.ui3;

import android.app.Dialog;
import android.widget.TextView;

import events.StyleNotifier;
import logging.NetErrorLogger;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import settings.Entry;
import settings.Options;
import sync.Sync;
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
public final class RankInfoCoroutine extends rHG.kO implements rQa.pw_2 {
    /**
     * Resume point: 0 = start the fetch, 1 = resumed after fetchInfo, 2 = resumed after the
     * main-dispatcher task.
     */
    public int label;
    /**
     * Saved across the suspension at label 2, so the failure check below still sees the fetched
     * result.
     */
    public Result2 result;
    public final String $rankU;
    public final rQa.kg_2<Options, rCY.qI> $styleCallback;
    public final Dialog $rankWordsContainer;
    public final TextView $rankView;
    public final CallExtraInfo $extraInfo;
    public final TextView $rankWords;

    public RankInfoCoroutine(String rankU, rQa.kg_2<? super Options, rCY.qI> styleCallback, Dialog rankWordsContainer, TextView rankView, CallExtraInfo extraInfo, TextView rankWords, rEv.aZ_2<? super RankInfoCoroutine> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.$rankU = rankU;
        this.$styleCallback = (rQa.kg_2<Options, rCY.qI>) styleCallback;
        this.$rankWordsContainer = rankWordsContainer;
        this.$rankView = rankView;
        this.$extraInfo = extraInfo;
        this.$rankWords = rankWords;
    }

    /**
     * Builds a fresh instance with the same captured views and callback; obj is not used.
     */
    @Override
    public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {

        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new RankInfoCoroutine($rankU, $styleCallback, $rankWordsContainer, $rankView, $extraInfo, $rankWords, (rEv.aZ_2) continuation);
    }

    @Override

    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RankInfoCoroutine) (Object) create((rYo.Ge_2) coroutineScope, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
        int label = this.label;
        Result2 result2;
        // Label 2 breaks straight out to the failure check with the saved result. Label 1 skips
        // the fetch and reads obj as the fetched result.
        resumed: {
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                    }
                    result2 = this.result;
                    rCY.jp.y(obj);
                    break resumed;
                }
                rCY.jp.y(obj);
            } else {
                rCY.jp.y(obj);
                Sync sync = SyncHolder.getSync();
                // Set before the call so that a suspended fetch resumes at label 1, not label 0.
                this.label = 1;
                obj = sync.fetchInfo($rankU, this);
                if (obj == suspended) {
                    return suspended;
                }
            }
            result2 = (Result2) obj;
            rQa.kg_2<Options, rCY.qI> styleCallback = $styleCallback;
            Dialog rankWordsContainer = this.$rankWordsContainer;
            TextView rankView = this.$rankView;
            CallExtraInfo extraInfo = this.$extraInfo;
            TextView rankWords = this.$rankWords;
            // Only a Success goes on to the main dispatcher; any other result falls through to the
            // failure check.
            if (result2 instanceof Success) {
                Entry entry = (Entry) ((Success) result2).data;
                rYo.asE mainDispatcher = r1C.qI.y;
                ShowRankInfoTask showRankInfoTask = new ShowRankInfoTask(styleCallback, entry, rankWordsContainer, rankView, extraInfo, rankWords, null);
                // Result and label are stored before the dispatch call, so a suspended dispatch
                // resumes at label 2.
                this.result = result2;
                this.label = 2;
                if (kotlinx.coroutines.BuildersKt.withContext(mainDispatcher, showRankInfoTask, this) == suspended) {
                    return suspended;
                }
            }
        }
        // After a Success this check is false, and the method just returns.
        if (result2 instanceof Failure) {
            Throwable t = ((Failure) result2).error;

            // Only NetException failures are logged and reported. Any other failure ends silently,
            // without calling the callback.
            if (t instanceof NetException) {
                NetException e = (NetException) t;
                Logger2 logger = Logger2.INSTANCE;
                String tag = AppUtils.unscramble("gloltfneaIC");
                NetErrorLogger.log("oE rNrontre", new StringBuilder(), e, logger, tag);

                rQa.kg_2<Options, rCY.qI> styleCallback = $styleCallback;
                if (styleCallback != null) {
                    // Passes null in place of options, so the callback still runs once on a
                    // network failure.
                    styleCallback.invoke(null);
                }
            }
        }

        return rCY.qI.y;
    }

    /**
     * Applies the fetched rank info to the views, unless the dialog is gone.
     */
    public static final class ShowRankInfoTask extends rHG.kO implements rQa.pw_2 {
        public final rQa.kg_2<Options, rCY.qI> $styleCallback;

        public final Entry $it;

        public final Dialog $rankWordsContainer;

        public final TextView $rankView;

        public final CallExtraInfo $extraInfo;

        public final TextView $rankWords;

        public ShowRankInfoTask(rQa.kg_2<? super Options, rCY.qI> styleCallback, Entry entry, Dialog dialog, TextView textView, CallExtraInfo callExtraInfo, TextView textView2, rEv.aZ_2<? super ShowRankInfoTask> continuation) {
            super(2, (rEv.aZ_2) continuation);

            this.$styleCallback = (rQa.kg_2<Options, rCY.qI>) styleCallback;

            this.$it = entry;
            this.$rankWordsContainer = dialog;
            this.$rankView = textView;
            this.$extraInfo = callExtraInfo;
            this.$rankWords = textView2;
        }

        @Override
        public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
            return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new ShowRankInfoTask($styleCallback, $it, $rankWordsContainer, $rankView, $extraInfo, $rankWords, (rEv.aZ_2) continuation);
        }

        @Override

        public final Object invoke(Object coroutineScope, Object continuation) {
            return ((ShowRankInfoTask) (Object) create((rYo.Ge_2) coroutineScope, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            rCY.jp.y(obj);
            Entry entry = $it;
            rQa.kg_2<Options, rCY.qI> function1 = $styleCallback;
            if (function1 != null) {
                // The callback runs before the dialog check, so it gets the options even when the
                // views are left unchanged.
                function1.invoke(entry.options);
            }
            TextView tvRankInfo2 = $rankView;
            Dialog rankWordsContainer = $rankWordsContainer;
            // With a null dialog the check is skipped entirely. Otherwise views update only while
            // the dialog shows and the rank view is attached.
            if (rankWordsContainer != null && (!rankWordsContainer.isShowing() || !tvRankInfo2.isAttachedToWindow())) {
                Logger2.log(AppUtils.unscramble("gloltfneaIC"), AppUtils.unscramble("dgmaiisossldi "));
                return rCY.qI.y;
            }
            CallExtraInfo callExtraInfo = $extraInfo;
            if (callExtraInfo != null) {
                callExtraInfo.setStyleCtrl(entry.options);
            }
            if (callExtraInfo != null) {
                Options styleOptions = entry.options;
                // Null options count as not protruding.
                callExtraInfo.setPremiumStyleProtrude(styleOptions != null && styleOptions.premiumProtrude);
            }
            int i = (int) entry.timestamp;

            Logger2.INSTANCE.d(AppUtils.unscramble("dlal-cq"), AppUtils.unscramble("tIiplosn nngarmlneaco=fcyIT") + entry);
            ViewHelper.show(tvRankInfo2);
            TextView tvRankWords2 = $rankWords;
            ViewHelper.show(tvRankWords2);
            tvRankInfo2.setText(String.valueOf(i));
            Object[] args = new Object[1];
            Options options = entry.options;
            String title = options != null ? options.title : null;
            // Missing options or a missing title fill the format argument with empty text.
            args[0] = title == null ? AppUtils.unscramble("") : title;
            tvRankWords2.setText(AppResources.getString(R.string.s8z, args));
            // Posted even when options is null.
            StyleNotifier.post(options);
            return rCY.qI.y;
        }
    }
}
