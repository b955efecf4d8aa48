/*
 * A lifecycle-attached panel that shows a live-room entry and reacts to two EventBus events on the
 * main thread. bindView decides whether the entry is shown, stores the result in visible and
 * entryView, and wires the click handler. onMainTabSelectedEvent later reads visible and entryView
 * to hide or show the entry as tabs change, so it only shows anything after bindView has run with
 * visible true. liveRoomEvent dispatches app events by numeric code against whatever activity
 * ActivityStack reports as current.
 */
package app.dranotix;

import app.main.home.ui.entry.PaySceneActivity;
import app.main.home.ui.entry.GameWebActivity;

import android.app.Activity;
import android.view.View;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.PayExtraInfo;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.lib_commons.model.pay.EventScene;
import com.normetra.app.live.live.intimate.PrivateRoomActivity;

import app.base.BaseActivity;
import app.base.LifecycleAttachedView;
import app.util3.ActivityStack;
import app.util3.AppUtils;
import app.util3.Logger2;
import app.util3.TabType;
import app.util3.KeyCodes;
import app.live.features.ErrorWrapper;
import app.live.features.PkEmptyInfo;
import app.live.model4.EventSceneInfo;
import app.chat.msg.GiftManager;
import app.torraren.reward.PayLauncher;
import app.live.room6.BaseLiveRoomActivity;
import app.config.FeatureConfig;
import app.config2.CallScene;
import app.call.flow.CallHelper;
import calls.CallSource;
import app.live.tabs.BooleanFlags;
import app.live.tabs.MainTabController;
import app.permission.PermissionController;
import app.resource.ResourceType;
import app.data.UserSession;
import app.storage.UiUtils;
import app.ui.anim.EntryAnimator;
import app.gift.send.NetworkStateViewModel;
import app.home.MainTabSelectedEvent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwner;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@app.events5.Subscribe
public final class LiveRoomPanel extends LifecycleAttachedView {
    /**
     * Tag for every Logger2 call in this class: a fixed prefix followed by the simple class name.
     */
    public static final String TAG = AppUtils.unscramble("d-q").concat(LiveRoomPanel.class.getSimpleName());
    /**
     * Set only by bindView when the entry is visible, so it stays null otherwise.
     */
    public View entryView;
    /**
     * Result of bindView's gating. The tab handler reads it to decide whether it may show the
     * entry.
     */
    public boolean visible;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void liveRoomEvent(ErrorWrapper m) {
        Object obj = m.data;
        int messageCode = m.code;
        if (messageCode != 4102) {
            EventSceneInfo eventSceneInfo = null;
            if (messageCode != 4110) {
                if (messageCode != 4132) {
                    if (messageCode != 4116) {
                        // 4117 hides the gift fragment by tag and assumes the current activity is
                        // a FragmentActivity.
                        if (messageCode == 4117) {
                            Activity currentActivity = ActivityStack.currentActivity;
                            if (currentActivity != null) {
                                GiftManager giftManager = GiftManager.INSTANCE;
                                FragmentActivity fragmentActivity = (FragmentActivity) currentActivity;
                                String tag = AppUtils.unscramble("gffgai_rt");
                                GiftManager.hideGiftFragment(fragmentActivity, tag);
                            }
                        }
                    } else {
                        // 4116 acts only on EventSceneInfo data; other data leaves eventSceneInfo
                        // null and nothing happens.
                        if (obj instanceof EventSceneInfo) {
                            eventSceneInfo = (EventSceneInfo) obj;
                        }
                        if (eventSceneInfo != null) {
                            Activity currentActivity = ActivityStack.currentActivity;
                            // Payment starts only from a live-room or game web activity, using the
                            // scene and source carried by the event.
                            if (currentActivity != null && (currentActivity instanceof BaseLiveRoomActivity || currentActivity instanceof GameWebActivity)) {
                                PayLauncher.startPayment(currentActivity,
                                        new PayExtraInfo(), eventSceneInfo.scene,
                                        eventSceneInfo.source);
                            }
                        }
                    }
                } else if (obj != null && (Boolean) obj) {
                    Activity currentActivity = ActivityStack.currentActivity;
                    if (currentActivity != null && currentActivity instanceof PaySceneActivity) {
                        currentActivity.finish();
                    }
                }
            } else if (obj != null) {
                FragmentActivity activity = this.activity;
                PermissionController.checkResource(activity != null ? activity : null, (String) obj, ResourceType.LiveRoomAvatar, null, null, null, 48);
            }
        } else if (obj != null) {
            PkEmptyInfo pkEmptyInfo = (PkEmptyInfo) obj;
            Logger2 logger = Logger2.INSTANCE;
            String prefix = AppUtils.unscramble("sNlsAiaCicyevttlerit =latbvti");
            String message = prefix + ActivityStack.currentActivity + AppUtils.unscramble(" =dtaa") + pkEmptyInfo;
            String tag = LiveRoomPanel.TAG;
            Logger2.log(tag, message);
            Activity currentActivity = ActivityStack.currentActivity;
            if (currentActivity != null) {
                // Outside a live-room or private-room activity, the event is only logged and no
                // call is placed.
                if (!(currentActivity instanceof BaseLiveRoomActivity) && !(currentActivity instanceof PrivateRoomActivity)) {
                    Logger2.log(tag, AppUtils.unscramble("sNlittl aaaearlCt=tfc ") + currentActivity);
                } else {
                    String previousSource = CallSource.source;
                    // CallSource.source is overwritten before placing the call and is not changed
                    // back here.
                    CallSource.source = AppUtils.unscramble("LoevRmio");
                    CallHelper.placeCall((BaseActivity) currentActivity, null, null, EventScene.LiveRoomVideo, CallScene.LiveCall, null, 0L, null,
                            false, null, null, 0, null, null);
                }
            }
        }
    }

    @Override
    public final void onAttached() {
        FragmentActivity activity;
        // Gets NetworkStateViewModel through a provider built on the panel's activity, so the view
        // model is scoped to that activity.
        NetworkStateViewModel viewModel = new ViewModelProvider((activity = this.activity) == null ? null : activity).get(NetworkStateViewModel.class);
    }

    @Override
    public final void onDetached() {}

    @Override
    public final void bindView(View view) {
        // Container whose visibility follows visible at the end of this method.
        View findViewById = view.findViewById(R.id.kta);
        boolean disabled = BooleanFlags.DISABLED;
        boolean z = false;
        // The entry is visible only when the global flag is not disabled and FeatureConfig is
        // enabled. Within that, any of keys 6, 7, 8, 44 or 40 suffices; key 0 alone also needs the
        // user's named status to be 1. For example, if only key 0 matches and the status is 2, z
        // stays false and the container is hidden.
        if (!disabled && FeatureConfig.isEnabled()) {
            if (!KeyCodes.isTargetKey(6) && !KeyCodes.isTargetKey(7) && !KeyCodes.isTargetKey(8) && !KeyCodes.isTargetKey(44) && !KeyCodes.isTargetKey(40)) {
                if (KeyCodes.isTargetKey(0)) {
                    UserInfo userInfo = UserSession.getUserInfo();
                    if (userInfo != null && userInfo.getNamedStatus() == 1) {
                        z = true;
                    }
                }
            } else {
                z = true;
            }
        }
        this.visible = z;
        // The entry view and its click listener are set up only when visible, so a hidden panel
        // never responds to taps.
        if (z) {
            this.entryView = view.findViewById(R.id.k4p);
            Logger2 logger = Logger2.INSTANCE;
            String message = AppUtils.unscramble("cvLni=ae") + this.visible;
            Logger2.log(TAG, message);
            View view2 = this.entryView;
            if (view2 != null) {
                view2.setOnClickListener(new PanelClickListener(view2, this));
            }
        }
        if (findViewById != null) {
            UiUtils.setVisibleIfTrue(findViewById, this.visible);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMainTabSelectedEvent(MainTabSelectedEvent msg) {
        // enabled is read and not used; only the tab index and FeatureConfig decide the branch.
        boolean enabled = MainTabController.enabled;
        int meTabIndex = MainTabController.TabRegistryAccess.indexOfTab(TabType.Me);
        // Selecting the Me tab with the feature on hides the entry. For example, if Me is at index
        // 3 and msg.index is 3, the entry is hidden; on index 1 it is shown again only if visible
        // is true.
        if (msg.index == meTabIndex && FeatureConfig.isEnabled()) {
            EntryAnimator.hideEntry(this.entryView);
        } else if (this.visible) {
            EntryAnimator.showEntry(this.entryView);
        }
    }

    public LiveRoomPanel(View view, LifecycleOwner lifecycleOwner, boolean z) {
        super(view, lifecycleOwner, z);
    }
}
