/*
 * Room presenter that reacts to EventBus events on the main thread to open, track and close a
 * LiveAllDialog. A CountdownEvent with code 81938 reports a stat, disables FeatureFlags.flagC,
 * reuses or creates the dialog under a fixed fragment tag, records it in dialogRef and posts event
 * 4143. An ErrorWrapper with code 4109, new room info, or release dismisses whatever dialog
 * dialogRef still holds. Code 4181 only reports a stat. reportLiveStat is shared by both event
 * paths and sends a role label and the user's level to EventReporter.
 */
package app.live.gift2;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import androidx.core.os.BundleKt;

import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;

import dialogs.LiveAllDialog;

import app.events5.EventBus;


import app.monitor.FeatureFlags;

import app.support.CommonHelpers;

import app.collections.MessageConverter;

import room.presenter.BaseRoomPresenter;

import app.events4.EventReporter;

import app.live.features.ErrorWrapper;

import app.live.model4.CountdownEvent;

import kotlin.Pair;

import app.data.UserSession;

import org.greenrobot.eventbus.Subscribe;

import util.StringCodec;

import app.gift.send.LiveRoomViewModel;

import org.greenrobot.eventbus.ThreadMode;

import java.lang.ref.WeakReference;

@app.events5.Subscribe
public final class LiveRoomDialogPanel extends BaseRoomPresenter {
    /**
     * Held weakly so the panel does not keep a closed dialog alive. Every dismiss path checks both
     * the reference and the dialog it points to for null.
     */
    public WeakReference<LiveAllDialog> dialogRef;

    /**
     * The role label depends on CommonHelpers.isInterviewee. The level is getLevelV2 as a decimal
     * string, so level 12 is sent as "12". With no user info, the level falls back to a fixed
     * StringCodec value.
     */
    public static void reportLiveStat(String str) {
        String unscramble = StringCodec.unscramble(
                CommonHelpers.isInterviewee() ? "arnhoc" : "user");
        UserSession.INSTANCE.getClass();
        UserInfo userInfo2 = UserSession.getUserInfo2();
        String num;
        if (userInfo2 == null || (num = Integer.valueOf(userInfo2.getLevelV2()).toString()) == null) {
            num = StringCodec.unscramble("");
        }
        EventReporter.reportBroadcast(str, unscramble, StringCodec.unscramble(""), num,
                StringCodec.unscramble(""));
    }

    @Override
    public final void bindView(View view) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLiveRoomEvent(ErrorWrapper errorWrapper) {
        // Only codes 4109 and 4181 are handled; every other code returns without effect.
        int i = errorWrapper.code;
        if (i != 4109) {
            if (i == 4181) {
                reportLiveStat(StringCodec.unscramble("show"));
                return;
            }
            return;
        }
        WeakReference<LiveAllDialog> weakReference = this.dialogRef;
        if (weakReference != null) {
            LiveAllDialog liveAllDialog = weakReference.get();
            if (liveAllDialog != null) {
                liveAllDialog.dismiss();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLiveUtilBtnEvent(CountdownEvent countdownEvent) {
        if (countdownEvent.code == 81938) {
            reportLiveStat(StringCodec.unscramble("clcki"));
            FeatureFlags.flagC.disable();
            int i = LiveAllDialog.pageId;
            FragmentActivity activity = host;
            if (activity == null) {
                activity = null;
            }
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            LiveRoomViewModel liveRoomViewModel = viewModel;
            String roomName =
                    (liveRoomViewModel == null ? null : liveRoomViewModel).getRoomName();
            String unscramble = StringCodec.unscramble("RaoiokdggaBDconulmro");
            // The tag lookup runs first so a dialog that is already showing is reused instead of
            // stacking a second copy. show is called only when a new dialog is made.
            Fragment fragment = supportFragmentManager.findFragmentByTag(unscramble);
            LiveAllDialog liveAllDialog = fragment instanceof LiveAllDialog ? (LiveAllDialog) fragment : null;
            LiveAllDialog liveAllDialog2 = liveAllDialog == null ? new LiveAllDialog() : liveAllDialog;
            if (liveAllDialog == null) {
                String unscramble2 = StringCodec.unscramble("li_dvei");
                Pair<String, Object> pair2 = new Pair<>(unscramble2, roomName);
                // Only a newly made dialog gets the room name, stored in its arguments under a
                // StringCodec key before it is shown.
                liveAllDialog2.setArguments(BundleKt.bundleOf(
                        new Pair[]{pair2}));
                liveAllDialog2.show(supportFragmentManager, unscramble);
            }
            // The dismiss callback and dialogRef are set on the reused dialog as well as on a new
            // one, so after this handler dialogRef points at the dialog now on screen.
            liveAllDialog2.dismissCallback = new ClearBannerDataAction(this);
            dialogRef = new WeakReference<>(liveAllDialog2);
            EventBus eventHub = EventBus.INSTANCE;
            // Event 4143 is posted with no payload only after the dialog is in place.
            MessageConverter.postEvent(4143, null);
        }
    }

    @Override
    public final void onRelease() {
        WeakReference<LiveAllDialog> weakReference = dialogRef;
        if (weakReference != null) {
            LiveAllDialog liveAllDialog = weakReference.get();
            if (liveAllDialog != null) {
                liveAllDialog.dismiss();
            }
        }
    }

    @Override
    public final void onRoomInfo(LiveRoomInfo liveRoomInfo) {
        WeakReference<LiveAllDialog> weakReference = dialogRef;
        if (weakReference != null) {
            LiveAllDialog liveAllDialog = weakReference.get();
            if (liveAllDialog != null) {
                liveAllDialog.dismiss();
            }
        }
    }

    public LiveRoomDialogPanel(View view, androidx.lifecycle.LifecycleOwner lifecycleOwner, boolean autoStart) {
        super(view, lifecycleOwner, autoStart);
    }
}
