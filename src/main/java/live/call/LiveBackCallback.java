package live.call;

import app.call3.SendUserInfoCoroutine;
import ZXd.f20SZa.e0h0p.n2Re67b_.eQ03Kzfa.call.CallingActivity;

import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.msg.nimsdk.customcmd.CallBackCmd;

import rYo.ahc_2;
import rYo.dR_2;

import app.dispatch4.A3;

public final class LiveBackCallback extends A3 {
    public final CallingActivity call;

    public LiveBackCallback(CallingActivity callingActivity) {
        this.call = callingActivity;
        super(true);
    }

    @Override
    public final void handleOnBackPressed() {
        CallingActivity call = this.call;
        CallBackCmd callCmd = call.callCmd;
        UserInfo caller = call.caller;
        dR_2.bD(ahc_2.y, null, null, new SendUserInfoCoroutine(callCmd, caller, null), 3);
        call.finish();
    }
}
