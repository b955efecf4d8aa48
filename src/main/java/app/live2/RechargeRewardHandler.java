/*
 * Contract for recharge rewards. One operation fetches a pay reward for a context, an event scene
 * and extra info as a suspend call, and the other shows reward info that has already been loaded
 * through a FragmentManager.
 */
package app.live2;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.normetra.app.live.lib_commons.model.PayExtraInfo;
import com.normetra.app.live.lib_commons.model.pay.EventScene;
import com.normetra.app.live.live.data.RechargeRewardInfo;

import kotlin.coroutines.Continuation;

public interface RechargeRewardHandler {
    /**
     * Returns Object and takes a trailing Continuation, unlike showRechargeReward, which returns nothing.
     */
    Object fetchPayReward(Context context, EventScene eventScene, PayExtraInfo payExtraInfo, Continuation continuation);

    void showRechargeReward(FragmentManager fragmentManager, RechargeRewardInfo rechargeRewardInfo);
}
