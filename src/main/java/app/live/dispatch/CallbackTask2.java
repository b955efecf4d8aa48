/*
 * Runs one deferred action chosen by an integer opcode, casting the untyped target and payload to
 * the types that opcode expects. The actions are forwarding a cache removal notification,
 * reporting a detection status on a TextView, showing a PK result, inserting chat messages,
 * evaluating JavaScript in a web view, launching a report coroutine, or registering a job listener
 * with a job group. Whoever builds the task must pair each opcode with matching objects, because
 * the casts are checked only when run executes. An opcode with no case does nothing.
 */
package app.live.dispatch;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.nativebridge.NativeBridge;

import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;
import app.game.request.PluginHost;
import analytics2.DetectIssueStatus;
import analytics2.DetectResult;
import adapter.ChatMessage;
import app.live.features.PkRoomState;
import app.live.features.PkSideInfo;
import app.live.pk.PkResultPanel;
import app.live.ui5.LiveRoomChatFragment;
import app.live.privateroom.PrivateRoomChatFragment;
import app.gamesession.LoggingWebBridge;
import app.job.JobStatusListener;
import app.midelix.JobGroup;
import app.midelix.JobLifecycle;
import app.util3.AppUtils;
import app.util3.Logger2;
import app.util3.ToastUtils;

public final class CallbackTask2 implements Runnable {

    /**
     * Fixed at construction; opcode picks the branch in run and decides how target and payload are
     * read.
     */
    public final int opcode;
    public final Object target;
    public final Object payload;

    public CallbackTask2(int opcode, Object target, Object payload) {
        this.opcode = opcode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 2:
                // Guava's asynchronous removal listener: the notification is handed to the wrapped listener.
                ((RemovalListener) target).onRemoval((RemovalNotification) payload);
                break;
            case 3: {
                TextView textView = (TextView) target;
                DetectIssueStatus codeRes = (DetectIssueStatus) payload;
                // Re-enabled before branching so the view becomes usable again on both success and
                // failure.
                textView.setEnabled(true);
                if (codeRes.isSuccess()) {
                    Logger2.error(AppUtils.unscramble("EriagoEgDetglsa"), AppUtils.unscramble("Udssaupgs oeclocL"));
                    ToastUtils.showShort(AppUtils.unscramble("Slusocdc ss enge"));
                } else {
                    // On failure the numeric status code is appended to the toast text.
                    ToastUtils.showShort(AppUtils.unscramble("Sla oldi df enge") + codeRes.getCode());
                    Logger2.INSTANCE.debug(AppUtils.unscramble("EriagoEgDetglsa"), AppUtils.unscramble("Udflgp aliooaL"));
                }
                NativeBridge.report(true, -553575495182644557L, 0.15971899F, 0.9034684427907922,
                        AppUtils.unscramble("uzuI"), AppUtils.unscramble("NNJjHOhXRn"));
                break;
            }
            case 4:
                showPkResult((PkResultPanel) target, (LiveRoomInfo) payload);
                break;
            case 5: {
                ChatMessage message = (ChatMessage) target;
                LiveRoomChatFragment liveRoomChatFragment = (LiveRoomChatFragment) payload;
                // A null message skips the insert, but the list is still scrolled.
                if (message != null) {
                    liveRoomChatFragment.getAdapter().addData(0, message);
                }
                RecyclerView recyclerView = liveRoomChatFragment.messageList;
                if (recyclerView != null) {
                    // The target position is the item count after the insert, one past the last
                    // index; with five items it scrolls toward position 5.
                    recyclerView.smoothScrollToPosition(liveRoomChatFragment.getAdapter().getItemCount());
                }
                break;
            }
            case 6: {
                PrivateRoomChatFragment chatFragment = (PrivateRoomChatFragment) target;
                ChatMessage message = (ChatMessage) payload;
                chatFragment.messageData.add(message);
                break;
            }
            case 7: {
                LoggingWebBridge bridge = (LoggingWebBridge) target;
                String script = (String) payload;
                // Passing null as the callback discards whatever value the script evaluates to.
                bridge.webView.evaluateJavascript(script, null);
                break;
            }
            case 8: {
                DetectResult result = (DetectResult) target;
                Function1<? super DetectIssueStatus, Unit> callback = (Function1<? super DetectIssueStatus, Unit>) payload;
                // The coroutine gets a new scope on the default dispatcher, so run returns at once
                // without waiting for ReportCoroutine, which receives both the result and the
                // callback.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PluginHost.ReportCoroutine(result, callback, null));
                break;
            }
            case 10: {
                JobGroup group = (JobGroup) target;
                JobLifecycle job = (JobStatusListener) payload;
                synchronized (group.lock) {
                    group.trackId(job.getId());
                    group.listeners.add(job);
                    // When the group has not started, break leaves the switch and releases the
                    // lock, so the listener is only recorded and initialize, flush and
                    // dispatchPending are skipped.
                    if (!group.started) {
                        break;
                    }
                    job.initialize(group.executor);
                }
                // Reached only for a started group; flush and dispatchPending run after the lock
                // is released.
                group.flush();
                group.dispatchPending();
                break;
            }
        }
    }

    /**
     * Passes the win values of both PK sides to the panel, using null for any side whose info is
     * missing. For example, a room with self info but no target info yields showResult(selfWin,
     * null), and a room with no PK info at all yields showResult(null, null).
     */
    private static void showPkResult(PkResultPanel pkResultPanel, LiveRoomInfo roomInfo) {
        PkSideInfo selfInfo;
        PkRoomState pkRoomState = roomInfo.getPkInfo();
        Integer num = null;
        Integer sidWin = (pkRoomState == null || (selfInfo = pkRoomState.getSelfInfo()) == null) ? null : selfInfo.getWin();
        PkRoomState targetState = roomInfo.getPkInfo();
        if (targetState != null) {
            PkSideInfo targetInfo = targetState.getPkTargetInfo();
            if (targetInfo != null) {
                num = targetInfo.getWin();
            }
        }
        pkResultPanel.showResult(sidWin, num);
    }

}
