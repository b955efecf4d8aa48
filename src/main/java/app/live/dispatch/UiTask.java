/*
 * Runs one deferred action chosen by an integer opcode: filling a chat marquee from room state,
 * pushing a string result into a web page, or adding a controller to a job group. Every other
 * opcode reaches the default branch, which casts the pair to a node graph notifier and a timestamp
 * and fans the timestamp out to the notifier's listeners.
 */
package app.live.dispatch;

import android.animation.ValueAnimator;

import com.normetra.app.live.lib_commons.model.NimChatUserInfo;
import com.normetra.app.live.live.view.VerticalMarqueeView;

import kotlin.collections.ArraysKt;
import app.live.model2.LiveRoomState;
import app.live.ui5.LiveRoomChatFragment;
import app.live.items.UserState;
import app.util3.AppUtils;
import app.util3.Logger2;
import app.gamesession.ApiWebBridge;
import app.midelix.JobGroup;
import app.job.runner.JobController;
import app.diagnostics4.NodeGraph;
import sinks.DataCallback;
import app.audio2.Timestamp;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UiTask implements Runnable {

    public final int opcode;
    public final Object target;
    public final Object payload;

    public UiTask(int opcode, Object target, Object payload) {
        this.opcode = opcode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 3: {
                fillMarquee((LiveRoomState) target, (LiveRoomChatFragment) payload);
                break;
            }
            case 5: {
                ApiWebBridge bridge = (ApiWebBridge) target;
                String result = (String) payload;
                // The result is spliced between the call's parentheses unchanged, so it must
                // already be valid script text in that position, e.g. a quoted string or a number.
                String url = AppUtils.unscramble("jc:AntatcpaptareegUidmsvao(i") + result + ")";
                bridge.webView.loadUrl(url);
                Logger2 logger = Logger2.INSTANCE;
                String message = AppUtils.unscramble("so tnyfeNid").concat(result);
                // The bridge name serves as the log tag.
                logger.log(bridge.name, message);
                break;
            }
            case 6:
                addController((JobGroup) target, (JobController) payload);
                break;
            default:
                notifyListeners((NodeGraph.Notifier) target, (Timestamp) payload);
                break;
        }
    }

    /**
     * Does nothing for null state. Otherwise it picks the block list if that list has a non-empty
     * name, or else a one-element list holding the chat user's nickname or a fallback. It then
     * adds that list, the admins and the user info to the marquee and starts the marquee's
     * animator once.
     */
    private static void fillMarquee(LiveRoomState liveRoomState, LiveRoomChatFragment liveRoomChatFragment) {
        if (liveRoomState != null) {
            List<String> list = liveRoomState.blockList;
            resolve:
            {
                if (list != null) {
                    // Keep the list only when it holds at least one non-empty name
                    check:
                    {
                        // An empty list skips the loop and is discarded just like a list of only
                        // empty names, e.g. ["", ""] becomes null.
                        if (!(list instanceof Collection) || !((Collection) list).isEmpty()) {
                            for (String item : list) {
                                if (item.length() > 0) {
                                    // One non-empty name keeps the whole list, empty entries
                                    // included.
                                    break check;
                                }
                            }
                        }
                        list = null;
                    }
                    if (list != null) {
                        break resolve;
                    }
                }
                // Fallback list; its single entry is the nickname, or the unscrambled fallback
                // when the user, their info or the nickname is null.
                String[] elements = new String[1];
                UserState chatUser = liveRoomState.chatUser;
                String name;
                NimChatUserInfo chatUserInfo;
                if (chatUser == null || (chatUserInfo = chatUser.chatUser) == null || (name = chatUserInfo.getNickName()) == null) {
                    name = AppUtils.unscramble("");
                }
                elements[0] = name;
                list = ArraysKt.asList(elements);
            }
            VerticalMarqueeView verticalMarqueeView = liveRoomChatFragment.marqueeView;
            if (verticalMarqueeView != null) {
                List<String> list2 = liveRoomState.adminList;
                UserState userState = liveRoomState.chatUser;
                NimChatUserInfo userInfo = null;
                if (userState != null) {
                    userInfo = userState.chatUser;
                }
                verticalMarqueeView.blockNames.addAll(list);
                verticalMarqueeView.adminNames.addAll(list2);
                if (userInfo != null) {
                    verticalMarqueeView.userInfos.add(userInfo);
                }
                AtomicBoolean running = verticalMarqueeView.running;
                // The running flag keeps repeated fills from restarting the animator, while the
                // names are still appended each time.
                if (!running.get()) {
                    running.set(true);
                    ValueAnimator valueAnimator = verticalMarqueeView.animator;
                    if (valueAnimator != null) {
                        valueAnimator.start();
                    }
                }
            }
        }
    }

    /**
     * Follows the same steps as opcode 10 of CallbackTask2: it registers the controller under the
     * lock. Only for a started group does it initialize the controller with the group's executor,
     * then flush and dispatch after the lock is released. Returning from inside synchronized
     * releases the lock.
     */
    private static void addController(JobGroup jobGroup, JobController controller) {
        Object lock = jobGroup.lock;
        synchronized (lock) {
            jobGroup.add(controller);
            if (!jobGroup.started) {
                return;
            }
            controller.initialize(jobGroup.executor);
        }
        jobGroup.flush();
        jobGroup.dispatchPending();
    }

    /**
     * Each callback gets the same timestamp, in iteration order; an exception from one callback
     * stops the rest and propagates out of run.
     */
    private static void notifyListeners(NodeGraph.Notifier notifier, Timestamp localTimestamp) {
        Iterator<DataCallback> it = notifier.listeners.iterator();
        while (it.hasNext()) {
            DataCallback callback = it.next();
            callback.onData(localTimestamp);
        }
    }

}
