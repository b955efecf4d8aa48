/*
 * Loads the call-rebate status from the shared MediaSource and updates the holder's list view from
 * it. On Failure it calls ensureListView with false. On Success the flag passed is true only when
 * a rebate exists and carries RebateInfo, and in that case a show analytics event is also sent.
 * The click listener is attached whenever RebateInfo is present and the view exists, and the
 * holder's countdown starts from the rebate's expiry seconds, or from 0 without RebateInfo. Label
 * 1 is the resume point after load suspends.
 */
package app.dranotix;

import com.normetra.app.live.internal.widget.imagewall.DranoTixListView;

import app.analytics2.EventBuilder;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import app.live.proto.CallRebateStatus;
import app.live.proto.RebateInfo;
import app.log.Reporter;
import media.MediaSource;
import app.media2.MediaHolder;
import app.util3.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DranoTixSetup extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final DranoTixViewHolder host;

    public DranoTixSetup(DranoTixViewHolder dranoTixViewHolder, Continuation<? super DranoTixSetup> continuation) {
        super(2, (Continuation) continuation);
        this.host = dranoTixViewHolder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DranoTixSetup(this.host, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((DranoTixSetup) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        DranoTixViewHolder dranoTixViewHolder = this.host;
        boolean z = true;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            Object value = MediaHolder.lazyMedia.getValue();
            // The label is set before load, so a suspended load resumes into the label 1 branch
            // with its result.
            this.label = 1;
            obj = ((MediaSource) value).load(this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i != 1) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        } else {
            ResultKt.throwOnFailure(obj);
        }
        // A result that is neither Failure nor Success changes nothing and just completes.
        Result2 result2 = (Result2) obj;
        if (result2 instanceof Failure) {
            DranoTixViewHolder.ensureListView(dranoTixViewHolder, false);
        } else if (result2 instanceof Success) {
            CallRebateStatus callRebateStatus = (CallRebateStatus) ((Success) result2).value;
            // Example: existRebate true but rebateInfo null gives z = false, so no event is sent
            // and ensureListView gets false, while startCountdown still runs with 0.
            if (!callRebateStatus.getExistRebate() || callRebateStatus.getRebateInfo() == null) {
                z = false;
            }
            if (z) {
                String s = AppUtils.unscramble("show");
                EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("c_obrdnnhtrceusnaus_i"));
                eventBuilder.putParam(AppUtils.unscramble("e_otncneaivt"), s);
                Reporter.Defaults.flush(eventBuilder, false, 3);
            }
            DranoTixListView ensureListView = DranoTixViewHolder.ensureListView(dranoTixViewHolder, z);
            // This check is separate from z: when RebateInfo is present but existRebate is false,
            // the listener is still attached.
            if (callRebateStatus.getRebateInfo() != null && ensureListView != null) {
                ensureListView.setOnClickListener(new DranoTixClickListener(ensureListView, dranoTixViewHolder, callRebateStatus));
            }
            RebateInfo rebateInfo = callRebateStatus.getRebateInfo();
            dranoTixViewHolder.startCountdown(rebateInfo != null ? rebateInfo.getExpireSeconds() : 0);
        }
        return Unit.INSTANCE;
    }
}
