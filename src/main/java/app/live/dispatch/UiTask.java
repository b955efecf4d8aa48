package app.live.dispatch;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.Surface;
import android.widget.FrameLayout;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.NimChatUserInfo;
import com.normetra.app.live.live.view.VerticalMarqueeView;
import com.netease.nimlib.net.download.d;
import com.netease.nimlib.net.download.e;

import app.camera.callback.FrameConsumer;
import app.camera.core.PreviewUseCase;
import app.camera.core.SurfaceResult;
import app.camera.dispatch.UseCase;
import app.camera.state.UseCaseAttachState;
import app.events.CommonUtils;
import kotlin.collections.ArraysKt;
import app.live.model2.LiveRoomState;
import app.live.ui5.LiveRoomChatFragment;
import app.live.items.UserState;
import app.live.privateroom.PrivateRoomChatFragment;
import app.display.ScreenMetrics;
import app.storage.UiUtils;
import app.text.LogFormat;
import app.util3.AppUtils;
import app.util3.Logger2;
import app.gamesession.ApiWebBridge;
import app.midelix.JobGroup;
import app.job.runner.JobController;
import app.diagnostics4.NodeGraph;
import app.diagnostics4.callback.DataCallback;
import app.audio2.Timestamp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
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
            case 0: {
                detachUseCases((CameraController) target, (Collection<? extends UseCase>) payload);
                break;
            }
            case 1: {
                sendSurfaceResult((FrameConsumer) target, (Surface) payload);
                break;
            }
            case 2:
                notifyCallback((com.facebook.iu.aB) target, (com.facebook.kO) payload);
                break;
            case 3: {
                fillMarquee((LiveRoomState) target, (LiveRoomChatFragment) payload);
                break;
            }
            case 4:
                updateSeatMargin((FrameLayout) target, (PrivateRoomChatFragment) payload);
                break;
            case 5: {
                ApiWebBridge bridge = (ApiWebBridge) target;
                String result = (String) payload;
                String url = AppUtils.unscramble("jc:AntatcpaptareegUidmsvao(i") + result + ")";
                bridge.webView.loadUrl(url);
                Logger2 logger = Logger2.INSTANCE;
                String message = AppUtils.unscramble("so tnyfeNid").concat(result);
                logger.log(bridge.name, message);
                break;
            }
            case 6:
                addController((JobGroup) target, (JobController) payload);
                break;
            case 7:
                d.eI((d) target, (e) payload);
                break;
            default:
                notifyListeners((NodeGraph.Notifier) target, (Timestamp) payload);
                break;
        }
    }

    private static void detachUseCases(CameraController cameraController, Collection<? extends UseCase> bound) {
        ArrayList<UseCase> active = new ArrayList<>();
        for (UseCase useCase : bound) {
            UseCaseAttachState attachState = cameraController.useCases;
            String useCaseId = useCase.getName() + useCase.hashCode();
            HashMap attachInfo = attachState.attachInfo;
            if (!attachInfo.containsKey(useCaseId) || !((UseCaseAttachState.Entry) attachInfo.get(useCaseId)).attached) {
                continue;
            }
            UseCaseAttachState detachState = cameraController.useCases;
            String detachedId = useCase.getName() + useCase.hashCode();
            detachState.attachInfo.remove(detachedId);
            active.add(useCase);
        }
        if (!active.isEmpty()) {
            cameraController.log("Use cases [" + TextUtils.join(", ", active) + "] now DETACHED for camera", null);
            for (UseCase useCase2 : active) {
                if (useCase2 instanceof PreviewUseCase) {
                    cameraController.holder.previewSurface = null;
                    break;
                }
            }
            cameraController.unbindUseCases();
            if (cameraController.useCases.getAttached().isEmpty()) {
                cameraController.holder.release();
                cameraController.stopPreview();
                cameraController.holder.setActive(false);
                cameraController.session = new UseCaseSession();
                cameraController.log("Closing camera.", null);
                switch (cameraController.state) {
                    case OPENED: {
                        cameraController.setState(CameraController.CameraState.CLOSING);
                        cameraController.closeDevice();
                        return;
                    }
                    case OPENING:
                    case REOPENING: {
                        boolean deviceWasOpened = cameraController.device.isOpen();
                        cameraController.setState(CameraController.CameraState.CLOSING);
                        if (deviceWasOpened) {
                            CommonUtils.checkStateMsg(cameraController.isSessionValid(), null);
                            cameraController.closeSession();
                            return;
                        }
                        return;
                    }
                    case PENDING_OPEN: {
                        CommonUtils.checkStateMsg(cameraController.pendingSession == null, null);
                        cameraController.setState(CameraController.CameraState.INITIALIZED);
                        return;
                    }
                    default: {
                        cameraController.log("close() ignored due to being in state: " + cameraController.state, null);
                        return;
                    }
                }
            } else {
                cameraController.refresh();
                cameraController.stopPreview();
                if (cameraController.state == CameraController.CameraState.OPENED) {
                    cameraController.reopen();
                }
            }
        }
    }

    private static void sendSurfaceResult(FrameConsumer consumer, Surface surface) {
        consumer.accept(new SurfaceResult(3, surface));
    }

    private static void notifyCallback(com.facebook.iu.aB callback, com.facebook.kO request) {
        ((com.facebook.iu.de) callback).ab();
    }

    private static void fillMarquee(LiveRoomState liveRoomState, LiveRoomChatFragment liveRoomChatFragment) {
        if (liveRoomState != null) {
            List<String> list = liveRoomState.blockList;
            resolve:
            {
                if (list != null) {
                    // Keep the list only when it holds at least one non-empty name
                    check:
                    {
                        if (!(list instanceof Collection) || !((Collection) list).isEmpty()) {
                            for (String item : list) {
                                if (item.length() > 0) {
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

    private static void updateSeatMargin(FrameLayout layout, PrivateRoomChatFragment privateRoomChatFragment) {
        int[] arr = new int[]{0, 0};
        layout.getLocationOnScreen(arr);
        if (arr[0] > 0 || arr[1] > 0) {
            int height = ScreenMetrics.screenHeight - arr[1] - layout.getMeasuredHeight() - ((int) UiUtils.dpToPxFloat(40));
            androidx.constraintlayout.widget.fg constraintSet = privateRoomChatFragment.constraintSet;
            constraintSet.fl(R.id.iuj).ct.Ta = height;
            constraintSet.ab(privateRoomChatFragment.rootLayout);
            Logger2 logger = Logger2.INSTANCE;
            String message = LogFormat.format("ueLe hatiepaggCHtihhittdst=h", new StringBuilder(), height);
            logger.log(privateRoomChatFragment.logTag, message);
        }
    }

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

    private static void notifyListeners(NodeGraph.Notifier notifier, Timestamp localTimestamp) {
        Iterator<DataCallback> it = notifier.listeners.iterator();
        while (it.hasNext()) {
            DataCallback callback = it.next();
            callback.onData(localTimestamp);
        }
    }

}
