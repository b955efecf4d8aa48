/*
 * Room presenter that listens for two kinds of main-thread event. For an ErrorWrapper, code 4109
 * dismisses the chat dialog it opened and 4179 reports an analytics event. For a CountdownEvent
 * with code 81937, it reports an event, disables FeatureFlags.flagB, may open a
 * LiveChatDialogFragment and posts message 4143. reportEvent builds the analytics event and picks
 * the scene label from the room-type checks.
 */
package app.live.gift2;

import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import app.data.UserSession;
import app.analytics2.EventBuilder;
import app.base.BaseDialogFragment;

import com.normetra.app.live.diagnostics.MessageFilter;
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;

import app.live.dialog.LiveChatDialogFragment;
import app.events5.EventBus;

import app.live.features.ErrorWrapper;
import app.monitor.FeatureFlags;
import app.collections.MessageConverter;
import app.live.model4.CountdownEvent;

import org.greenrobot.eventbus.ThreadMode;

import room.presenter.BaseRoomPresenter;
import app.log.Logs;
import org.greenrobot.eventbus.Subscribe;
import app.storage.ActivityUtils;
import util.AppUtils;
import app.gift.send.LiveRoomViewModel;

@app.events5.Subscribe
public final class LiveRoomUtilFragment extends BaseRoomPresenter {
    /**
     * Last fragment returned by showOrCreate, kept so a 4109 error can dismiss it; null until the
     * first open.
     */
    public LiveChatDialogFragment dialog;

    @Override // room.presenter.BaseRoomPresenter
    public final void onRelease() {
    }

    @Override // room.presenter.BaseRoomPresenter
    public final void onRoomInfo(LiveRoomInfo liveRoomInfo) {
    }

    @Override // room.presenter.BaseRoomPresenter
    public final void bindView(View view) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLiveRoom(ErrorWrapper errorWrapper) {
        int i = errorWrapper.code;
        // Any code other than 4109 and 4179 is ignored.
        if (i != 4109) {
            if (i == 4179) {
                reportEvent(AppUtils.unscramble("show"));
                return;
            }
            return;
        }
        BaseDialogFragment baseDialogFragment = this.dialog;
        // Null when no dialog has been opened yet, so the error then does nothing.
        if (baseDialogFragment != null) {
            baseDialogFragment.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLiveUtilBtnEvent(CountdownEvent countdownEvent) {
        if (countdownEvent.code == 81937) {
            reportEvent(AppUtils.unscramble("clcki"));
            FeatureFlags.flagB.disable();
            Handler handler = ActivityUtils.mainHandler;
            FragmentActivity activity = this.host;
            if (!ActivityUtils.isAlive(activity != null ? activity : null)) {
                int i = LiveChatDialogFragment.INITIAL_VALUE;
                FragmentActivity activity2 = this.host;
                FragmentManager supportFragmentManager = (activity2 != null ? activity2 : null).getSupportFragmentManager();
                LiveRoomViewModel liveRoomViewModel = this.viewModel;
                if (liveRoomViewModel == null) {
                    liveRoomViewModel = null;
                }
                Number number = liveRoomViewModel.getStatusCode().getValue();
                // A null status code is passed to the factory as -1.
                LiveChatDialogFragment showOrCreate = LiveChatDialogFragment.Factory.showOrCreate(supportFragmentManager, (number != null ? number : -1).intValue(), null);
                this.dialog = showOrCreate;
                // The dismiss callback is set on whichever fragment the factory returns.
                showOrCreate.dismissCallback = new DialogCloseListener(this);
            }
            EventBus eventBus = EventBus.INSTANCE;
            // Posted after the optional dialog step, so it goes out for every event with code
            // 81937.
            MessageConverter.postEvent(4143, null);
        }
    }

    public final void reportEvent(String str) {
        String str2;
        String userType = UserSession.getUserType();
        // The checks run in order, so a locked room gets the first constant even if it is also a
        // voice or special room. The final branch uses that same constant for any other room.
        if (isLocked()) {
            str2 = AppUtils.unscramble("live");
        } else if (isVoiceRoom()) {
            str2 = AppUtils.unscramble("patyr");
        } else if (isSpecialRoom()) {
            str2 = AppUtils.unscramble("game");
        } else {
            str2 = AppUtils.unscramble("live");
        }
        EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("iot_nmooecr_im"));
        // The passed action and the user type are added before the scene parameter, and the event
        // is then flushed with false and 3.
        MessageFilter.putTwoEntries("e_otncneaivt", eventBuilder, str, "role", userType);
        eventBuilder.putParam(AppUtils.unscramble("scnee"), str2);
        Logs.Defaults.flush(eventBuilder, false, 3);
    }

    public LiveRoomUtilFragment(View view, LifecycleOwner lifecycleOwner, boolean z) {
        super(view, lifecycleOwner, z);
    }
}
