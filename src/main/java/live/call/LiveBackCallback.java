/*
 * Back-press handler for the calling screen: it launches SendUserInfoCoroutine with the screen's
 * call command and caller, then finishes the screen.
 */
package live.call;

import app.call3.SendUserInfoCoroutine;
import ZXd.f20SZa.e0h0p.n2Re67b_.eQ03Kzfa.call.CallingActivity;

import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.msg.nimsdk.customcmd.CallBackCmd;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;

import androidx.activity.OnBackPressedCallback;

public final class LiveBackCallback extends OnBackPressedCallback {
    public final CallingActivity call;

    public LiveBackCallback(CallingActivity callingActivity) {
        // Enabled at once, so every back press reaches this handler while it is registered.
        super(true);
        this.call = callingActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        CallingActivity call = this.call;
        CallBackCmd callCmd = call.callCmd;
        UserInfo caller = call.caller;
        // GlobalScope keeps the launched work running after the finish call below; callCmd and
        // caller are read first and passed into the coroutine.
        BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendUserInfoCoroutine(callCmd, caller, null));
        call.finish();
    }
}
