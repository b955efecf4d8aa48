/*
 * Shows account block messages through Foreground.reporter, unless a call is active. During a call
 * the command is stored, and it is shown later by a call-end event or by a FlagHolder event whose
 * flag is off, once no call is active. All three subscribers run on the main thread.
 */
package app.live.tabs;

import app.call.state.CallEndEvent;
import app.diagnostics.CallStateHolder;
import app.state.Foreground;
import app.userdata.FlagHolder;
import app.util3.StringDecoder;

import com.normetra.app.live.msg.nimsdk.customcmd.AccountBlockCmd;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@app.events5.Subscribe
public final class BlockEventHandler {
    /**
     * Holds at most one deferred block. A second block during the same call replaces the first.
     */
    public AccountBlockCmd pendingBlock;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void blockEvent(AccountBlockCmd cmd) {
        if (CallStateHolder.getInstance().isActive()) {
            this.pendingBlock = cmd;
            return;
        }
        // No call is active, so the message is sent right away and nothing is stored.
        Foreground.reporter.send(cmd.getMsg());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void callEndEvent(CallEndEvent event) {
        if (!CallStateHolder.getInstance().isActive()) {
            showPendingBlock();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void privateEvent(FlagHolder fansFlagMessage) {
        // An enabled flag ignores the event, so a pending block stays stored.
        if (fansFlagMessage.enabled) {
            return;
        }
        if (!CallStateHolder.getInstance().isActive()) {
            showPendingBlock();
        }
    }

    public final void showPendingBlock() {
        AccountBlockCmd accountBlockCmd = this.pendingBlock;
        if (accountBlockCmd != null) {
            String msg = accountBlockCmd.getMsg();
            if (msg == null) {
                msg = StringDecoder.unscramble("");
            }
            Foreground.reporter.send(msg);
            // Cleared after sending so each deferred block is shown once.
            this.pendingBlock = null;
        }
    }
}
