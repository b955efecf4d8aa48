/*
 * Runs a coroutine that looks up the RebateScene whose value equals the dialog params' scene
 * value. It sends an InterestRebateQuery with the params' interesting tags through the lazily
 * obtained media source. On a Success result it stores a true flag, posts a RefreshEvent and
 * dismisses the dialog. Missing params or no matching scene end the coroutine before any request
 * is made. Label 0 does the setup and the request, label 1 resumes with the response, and both
 * paths then pass the result to AssetOpener.consume.
 */
package com.normetra.app.live.internal.dialog;

import app.util3.AppUtils;
import app.events5.EventBus;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import events.RefreshEvent;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.config3.DefaultConfig;
import app.media2.MediaHolder;
import media.MediaSource;
import app.live.model.Result2;
import app.live.model.Success;
import app.assets.AssetOpener;
import app.prefs2.MmkvStore;
import app.live.proto.CallRebateStatus2;
import app.live.proto.InterestRebateQuery;
import app.live.proto.RebateScene;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.events4.EventReporter;

import java.util.Iterator;
import java.util.List;

public final class DranoTixCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final DranoTixDialog dialog;

    public DranoTixCoroutine(DranoTixDialog dranoTixDialog, Continuation<? super DranoTixCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        this.dialog = dranoTixDialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new DranoTixCoroutine(this.dialog, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DranoTixCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The RebateScene entries are kept in a nested holder, so the list is built from values() only
     * once, when the holder class is first used.
     */
    public static final class BonusTypesHolder {
        public static final EnumEntries<RebateScene> types;

        static {
            RebateScene[] scenes = RebateScene.values();
            types = EnumEntriesKt.enumEntries(scenes);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        DranoTixDialog dranoTixDialog = this.dialog;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            DranoTixDialog.Params params = dranoTixDialog.getParams();
            // With no params there is nothing to query, so the coroutine ends before reporting the
            // event or touching the media source.
            if (params == null) {
                return Unit.INSTANCE;
            }
            EventReporter.reportCopyEvent(AppUtils.unscramble("clcki"));
            MediaSource mediaRepository = MediaHolder.lazyMedia.getValue();
            List<String> interestingTags = params.getInterestingTags();
            // A linear search for the first scene whose value equals the params' scene value; obj2
            // is left null when the loop runs out of entries.
            Iterator it = BonusTypesHolder.types.iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj2 = null;
                    break;
                }
                obj2 = it.next();
                if (((RebateScene) obj2).getValue() == params.getSceneValue()) {
                    break;
                }
            }
            RebateScene rebateScene = (RebateScene) obj2;
            if (rebateScene == null) {
                return Unit.INSTANCE;
            }
            // The query carries the interesting tags, the matched scene, a true flag and an empty
            // ByteString.
            InterestRebateQuery interestRebateQuery = new InterestRebateQuery(interestingTags, rebateScene, true, okio.ByteString.EMPTY);
            // The label is set to 1 before the call so that a suspended fetch resumes in the
            // branch that only checks for failure.
            this.label = 1;
            obj = mediaRepository.fetch(interestRebateQuery, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i != 1) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        } else {
            ResultKt.throwOnFailure(obj);
        }
        Result2 requestResult = (Result2) obj;
        // Only a Success result has side effects; its value is cast to CallRebateStatus2 but not
        // read further.
        if (requestResult instanceof Success) {
            CallRebateStatus2 callRebateStatus2 = (CallRebateStatus2) ((Success) requestResult).value;
            MmkvStore defaultStore = DefaultConfig.store;
            String key = AppUtils.unscramble("kooutdgt_e_esbeywiodi_mhl_lano_");
            // Boolean.TRUE is stored under the key in the default store before the RefreshEvent is
            // posted and the dialog is dismissed, in that order.
            defaultStore.putValue(Boolean.TRUE, key);
            EventBus eventBus = EventBus.INSTANCE;
            EventBus.post(new RefreshEvent());
            dranoTixDialog.dismiss();
        }
        // This runs for both success and non-success results, after any success handling.
        AssetOpener.consume(requestResult);
        return Unit.INSTANCE;
    }
}
