/*
 * Runs a two-step coroutine. It takes the pop id from the fragment's current campaign command,
 * passes it to BatchFetcher, and then writes a debug log line saying whether the fetch result was
 * a failure. The label field records where to resume: 0 starts the work, 1 resumes after a
 * suspended fetch using the saved key, and any other value throws. campaignKey keeps the id across
 * the suspension, so the log line still has it after the coroutine resumes.
 */
package com.normetra.app.live.internal.dialog;

import com.normetra.app.live.msg.nimsdk.customcmd.CommonCampaignDialogCmd;

import app.api.ApiResult;
import app.util3.Logger2;
import apputil.StringsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.data.BatchFetcher;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import logging.LogHelper;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CampaignDialogCmdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public String campaignKey;
    public int label;
    public final CampaignDialogFragment viewModel;

    public CampaignDialogCmdCoroutine(CampaignDialogFragment campaignDialogFragment, Continuation<? super CampaignDialogCmdCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        this.viewModel = campaignDialogFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new CampaignDialogCmdCoroutine(this.viewModel, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CampaignDialogCmdCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            // Label 1 is the only resume point this coroutine sets, so any other non-zero label
            // throws.
            if (i != 1) {
                throw new IllegalStateException(StringsKt.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            str = this.campaignKey;
            // On resume, this throws if the value handed back is a Kotlin Result failure, before
            // anything is logged.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            int i2 = CampaignDialogFragment.$stable;
            CommonCampaignDialogCmd commonCampaignDialogCmd = this.viewModel.getCommand();
            // A missing command and a missing pop id both fall back to the unscramble value below,
            // so the fetch always receives a one-element array with a non-null entry.
            if (commonCampaignDialogCmd != null) {
                str = commonCampaignDialogCmd.getPopId();
            } else {
                str = null;
            }
            if (str == null) {
                str = StringsKt.unscramble("");
            }
            BatchFetcher batchFetcher = BatchFetcher.INSTANCE;
            String[] strArr = {str};
            // The key is stored in a field because locals do not survive the suspension; the label
            // 1 branch reads it back into str. label is set before the call so that a suspended
            // fetch resumes in that branch.
            this.campaignKey = str;
            this.label = 1;
            obj = batchFetcher.fetch(strArr, this);
            // If the fetch suspends, the marker is returned and the work finishes later through
            // the label 1 branch; otherwise the result falls through and is logged at once.
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        String unscramble = StringsKt.unscramble("GanRdoriwaenrenDlenaiglWsig");
        Logger2 logger2 = Logger2.INSTANCE;
        StringBuilder sb = new StringBuilder().append(StringsKt.unscramble("relmieav godo ") + str).append(' ');
        // Any result that is not a Result.Failure counts as success.
        boolean succeeded = !(obj instanceof Result.Failure);
        LogHelper.logWithSuffix(sb, StringsKt.unscramble(succeeded ? "seedccu" : "fdalei"), logger2, unscramble);
        // On success the value is cast to ApiResult and not read further, and a second debug line
        // is written under the same tag as the first.
        if (succeeded) {
            ApiResult apiResult = (ApiResult) obj;
            logger2.d(StringsKt.unscramble("GanRdoriwaenrenDlenaiglWsig"), StringsKt.unscramble("rtowneoleueadcDosgSichrpSos "));
        }
        return Unit.INSTANCE;
    }
}
