package com.normetra.app.live.internal.dialog;

import apputil.StringsKt;
import app.events5.EventBus;
import continuations.Continuation2;
import coroutines.CoroutineScope;
import enums.EnumEntries;
import events.RefreshEvent;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import app.prefs2.MmkvStore;
import app.media2.MediaHolder;
import media.MediaRepository;
import model.RequestResult;
import app.live.model.Success;
import outcome.AssetOpener;
import prefs.PreferenceStore;
import app.live.proto.CallRebateStatus2;
import app.live.proto.InterestRebateQuery;
import proto.RebateScene;
import reflection.KProperty;
import stdlib.ResultKt;
import stdlib.Unit;
import suspending.SuspendLambda;
import app.events4.EventReporter;

import java.util.Iterator;
import java.util.List;

/**
 * Sends an interest rebate query built from the dialog's params. On success it stores a flag,
 * posts a refresh and dismisses the dialog.
 */
public final class DranoTixCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final DranoTixDialog dialog;

    public DranoTixCoroutine(DranoTixDialog dranoTixDialog, Continuation2<? super DranoTixCoroutine> continuation2) {
        super(2, (Continuation2) continuation2);
        this.dialog = dranoTixDialog;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation2) {
        return (Continuation2<Unit>) (Continuation2) new DranoTixCoroutine(this.dialog, (Continuation2) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DranoTixCoroutine) (Object) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Holder class, so the RebateScene entries are built once, on first use.
     */
    public static final class BonusTypesHolder {
        public static final EnumEntries types;

        static {
            RebateScene[] scenes = RebateScene.values();
            types = new EnumEntries<>(scenes);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        DranoTixDialog dranoTixDialog = this.dialog;
        if (i == 0) {
            ResultKt.rethrowFailure(obj);
            KProperty<Object>[] kPropertyArr = DranoTixDialog.propertyReferences;
            // Params are read through delegated property 0. Null params end the coroutine with no
            // click report and no request.
            DranoTixDialog.Params params = (DranoTixDialog.Params) dranoTixDialog.params.getValue(dranoTixDialog, kPropertyArr[0]);
            if (params == null) {
                return Unit.INSTANCE;
            }
            EventReporter.reportClick(StringsKt.unscramble("clcki"));
            MediaRepository mediaRepository = (MediaRepository) MediaHolder.lazyMedia.getValue();
            List<String> interestingTags = params.getInterestingTags();
            // Linear search for the first RebateScene whose value equals the params' scene value.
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
            // An unmatched scene value ends the coroutine without sending a request.
            if (rebateScene == null) {
                return Unit.INSTANCE;
            }
            InterestRebateQuery interestRebateQuery = new InterestRebateQuery(interestingTags, rebateScene, true, 8);
            // The label is set before fetch, so a resume goes straight to handling the result.
            this.label = 1;
            obj = mediaRepository.fetch(interestRebateQuery, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i != 1) {
            throw new IllegalStateException(StringsKt.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        } else {
            ResultKt.rethrowFailure(obj);
        }
        RequestResult requestResult = (RequestResult) obj;
        // Only Success stores the flag, posts RefreshEvent and dismisses. Any other result leaves
        // the dialog open.
        if (requestResult instanceof Success) {
            CallRebateStatus2 callRebateStatus2 = (CallRebateStatus2) ((Success) requestResult).value;
            PreferenceStore defaultStore = MmkvStore.defaultStore;
            String key = StringsKt.unscramble("kooutdgt_e_esbeywiodi_mhl_lano_");
            defaultStore.put(Boolean.TRUE, key);
            EventBus eventBus = EventBus.INSTANCE;
            EventBus.post(new RefreshEvent());
            dranoTixDialog.dismiss();
        }
        // Called for every result, successful or not.
        AssetOpener.open(requestResult);
        return Unit.INSTANCE;
    }
}
