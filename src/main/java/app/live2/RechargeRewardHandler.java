package app.live2;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.normetra.app.live.lib_commons.model.PayExtraInfo;
import com.normetra.app.live.lib_commons.model.pay.EventScene;
import com.normetra.app.live.live.data.RechargeRewardInfo;

import rEv.aZ_2;

public interface RechargeRewardHandler {
    /**
     * Returns Object and takes a trailing aZ_2, unlike showRechargeReward, which returns nothing.
     */
    Object fetchPayReward(Context context, EventScene eventScene, PayExtraInfo payExtraInfo, aZ_2 continuation);

    void showRechargeReward(FragmentManager fragmentManager, RechargeRewardInfo rechargeRewardInfo);
}
