package app.live.dispatch;



import app.live.notify2.LuckyGiftCmd;
import app.live.ui2.LayoutReadyListener;
import app.live.ui2.LiveGiftOverlay;
import app.util3.Logger2;
import app.util3.StringDecoder2;

import com.normetra.app.live.live.base_comm.BaseRoomParams;
import com.normetra.app.live.live.view.LuckyGiftFloatAnimView;

import java.util.List;

public final class FragmentTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Takes the kind first. run() treats first as the receiver and second as the argument.
     */
    public FragmentTaskRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                ((CameraHolder) obj2).deliverResults((List) obj);
                return;
            case 4:
                {
                    LiveGiftOverlay liveGiftOverlay = (LiveGiftOverlay) obj;
                    Logger2.INSTANCE.d(StringDecoder2.decode("RlnnlmAtraooilteCoFmoor"),
                            StringDecoder2.decode("pl  uiyg tykfacl") + obj2);
                    LuckyGiftFloatAnimView luckyGiftFloatAnimView = liveGiftOverlay.luckyAnimView;
                    // Made visible first (0 is View.VISIBLE), since an unlaid-out view is bound
                    // later by the layout listener.
                    luckyGiftFloatAnimView.setVisibility(0);
                    // When the view has not been laid out or has a layout pending, binding waits
                    // for the next layout pass.
                    if (!luckyGiftFloatAnimView.isLaidOut() || luckyGiftFloatAnimView.isLayoutRequested()) {
                        luckyGiftFloatAnimView.addOnLayoutChangeListener(new LayoutReadyListener(liveGiftOverlay, obj2));
                    } else {
                        LuckyGiftCmd luckyGiftCmd = (LuckyGiftCmd) obj2;
                        boolean anchor = liveGiftOverlay.isAnchor();
                        BaseRoomParams baseRoomParams = liveGiftOverlay.getRoomParams();
                        String str;
                        if (baseRoomParams != null) {
                            str = baseRoomParams.getLiveId();
                        } else {
                            str = null;
                        }
                        // With no room params, or no live id, the view is bound with an empty
                        // string rather than null.
                        if (str == null) {
                            str = StringDecoder2.decode("");
                        }
                        luckyGiftFloatAnimView.bindLiveInfo(luckyGiftCmd, anchor, str);
                    }
                    return;
                }
            // Any kind other than 0 to 5 lands here and expects a TraceRoute and a String array.
        }
    }
}
