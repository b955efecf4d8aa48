/*
 * Implements RechargeRewardHandler with two independent paths that share no state. fetchPayReward
 * suspends on PayLauncher.awaitPayment and reports completion as Unit. showRechargeReward opens a
 * RechargeRewardDialog that carries the reward info in its argument Bundle.
 */
package app.feed;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.normetra.app.live.lib_commons.model.PayExtraInfo;
import com.normetra.app.live.lib_commons.model.pay.EventScene;
import com.normetra.app.live.live.data.RechargeRewardInfo;

import app.live.recharge.RechargeRewardDialog;
import app.live2.RechargeRewardHandler;
import app.torraren.reward.PayLauncher;
import app.util3.AppUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PayRewardHandler implements RechargeRewardHandler {

    @Override
    public final Object fetchPayReward(Context context, EventScene eventScene, PayExtraInfo payExtraInfo, Continuation continuation2) {
        // The third argument is passed as null, and the caller's continuation is handed on so the
        // payment wait resumes the caller directly.
        Object awaitPayment = PayLauncher.awaitPayment(context, eventScene, null, payExtraInfo, continuation2);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the payment call suspended, the marker must be returned as is so the coroutine
        // resumes later; a value that finished at once is dropped and Unit is returned in its
        // place.
        if (awaitPayment == coroutineSingletons) {
            return awaitPayment;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void showRechargeReward(FragmentManager fragmentManager, RechargeRewardInfo rewardInfo) {
        RechargeRewardDialog rewardDialog = new RechargeRewardDialog();
        Bundle bundle = new Bundle();
        // The info is stored as a Parcelable fragment argument rather than a field, because the
        // FragmentManager keeps arguments when the dialog is recreated.
        bundle.putParcelable(AppUtils.unscramble("rdo_wfneria"), rewardInfo);
        rewardDialog.setArguments(bundle);
        rewardDialog.show(fragmentManager, AppUtils.unscramble("RrwiFeheaaeRlmgDnaregdacrgto"));
    }
}
