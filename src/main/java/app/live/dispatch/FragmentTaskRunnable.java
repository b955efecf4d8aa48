package app.live.dispatch;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.strictmode.Violation;

import app.eventsink.PurchaseEventSink;
import app.live.notify2.LuckyGiftCmd;
import app.live.ui2.LayoutReadyListener;
import app.live.ui2.LiveGiftOverlay;
import app.purchase.PurchaseEvents;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import app.util3.Logger2;
import app.util3.StringDecoder2;

import com.normetra.app.live.live.base_comm.BaseRoomParams;
import com.normetra.app.live.live.view.LuckyGiftFloatAnimView;
import com.luck.picture.lib.PictureSelectorActivity;
import com.netease.nimlib.net.trace.TraceRoute;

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
            case 1:
                {
                    androidx.fragment.app.EP_2.aZ_2 transition = (androidx.fragment.app.EP_2.aZ_2) obj2;
                    androidx.fragment.app.fg.dR_2 operation = (androidx.fragment.app.fg.dR_2) obj;
                    // Level 2 is Log.VERBOSE. The message is built only when verbose logging is
                    // enabled for the tag.
                    if (Log.isLoggable("FragmentManager", 2)) {
                        Log.v("FragmentManager", "Transition for operation " + transition + " has completed");
                    }
                    transition.bD(operation);
                    return;
                }
            case 2:
                {
                    String str2 = (String) obj2;
                    Violation violation = (Violation) obj;
                    FragmentStrictMode.Policy policy = FragmentStrictMode.Policy.LAX;
                    // Logged before the throw, so the violation and fragment name are recorded
                    // even if the thrown violation ends the thread.
                    Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + str2, violation);
                    throw violation;
                }
            case 3:
                {
                    String eventName = (String) obj2;
                    Bundle bundle = (Bundle) obj;
                    PurchaseEvents purchaseEvents = PurchaseEvents.INSTANCE;
                    // Logging is skipped once PurchaseEvents is listed as crashing. Any Throwable
                    // goes to CrashShield instead of propagating from run().
                    if (!CrashShieldHandler.isObjectCrashing(PurchaseEvents.class)) {
                        try {
                            Context context = com.facebook.fg.y();
                            new PurchaseEventSink(context).logger.logEvent(eventName, bundle);
                        } catch (Throwable th) {
                            CrashShieldHandler.handleThrowable(th, PurchaseEvents.class);
                        }
                    }
                    return;
                }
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
                        BaseRoomParams baseRoomParams = liveGiftOverlay.roomParams;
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
            case 5:
                {
                    PictureSelectorActivity activity = (PictureSelectorActivity) obj2;
                    String str4 = (String) obj;
                    int i2 = PictureSelectorActivity.Yq;
                    activity.alU(str4);
                    return;
                }
            // Any kind other than 0 to 5 lands here and expects a TraceRoute and a String array.
            default:
                TraceRoute.bD((TraceRoute) obj2, (String[]) obj);
                return;
        }
    }
}
