package app.chatmsg;

import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.msg.nimsdk.customcmd.AnchorMoneyCmd;

import app.events5.EventBus;
import app.util3.AppUtils;

import rCY.jp;
import rCY.qI;
import rEv.aZ_2;
import rHG.kO;
import rQa.pw_2;
import rYo.Ge_2;

public final class AnchorMoneyCoroutine extends kO implements pw_2 {
    public final UserInfo userInfo;

    public AnchorMoneyCoroutine(UserInfo userInfo, aZ_2<? super AnchorMoneyCoroutine> continuation) {
        super(2, (aZ_2) continuation);
        this.userInfo = userInfo;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((AnchorMoneyCoroutine) create((Ge_2) obj, (aZ_2) obj2)).invokeSuspend(qI.y);
    }

    /**
     * Posts an AnchorMoneyCmd built from the user's balances. userInfo must be non-null, and
     * AnchorSpecieCoroutine only creates this coroutine for non-null user info.
     */
    public final Object invokeSuspend(Object obj) {
        jp.y(obj);
        EventBus eventBus = EventBus.INSTANCE;
        UserInfo userInfo = this.userInfo;
        // totalSpecie is passed on even when it is null. Only todaySpecie and cash get a fallback.
        String totalSpecie = userInfo.getTotalSpecie();
        String todaySpecie = userInfo.getTodaySpecie();
        if (todaySpecie == null) {
            todaySpecie = AppUtils.unscramble("0");
        }

        String cash = userInfo.getCash();
        if (cash == null) {
            cash = AppUtils.unscramble("0");
        }

        // Silver beans are passed through unchecked.
        EventBus.post(new AnchorMoneyCmd(totalSpecie, todaySpecie, cash, userInfo.getSilverBeans()));
        return qI.y;
    }

    public final aZ_2<qI> create(Object obj, aZ_2<?> continuation) {
        return (aZ_2<qI>) (aZ_2) new AnchorMoneyCoroutine(this.userInfo, (aZ_2) continuation);
    }
}
