/*
 * Room presenter for a clickable area, rootLayout, that shares the room link, plus a text view
 * that shows a count. bindView finds both views, wires ShareClickListener and sets the count to 0.
 * onRoomInfo uses the MessageViewModel that onAttached obtains from the host activity, so
 * onAttached has to run first. onRoomInfo records whether the viewer is the owner. When an anchor
 * uid exists, it also requests activity-entrance data from LiveApi and feeds the results to
 * ReadyFlagUpdater and RoomInfoResultObserver. The 4125 event and PK state changes drive
 * rootLayout's visibility, and both paths that show it require roomState.
 */
package app.live.gift2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import app.live2.LiveApi;

import app.chat.compose.ChatUtils;

import com.normetra.app.live.lib_commons.model.live.AnchorInfo;
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;

import app.live.audit2.LiveRoomController;

import kotlinx.coroutines.CoroutineStart;



import app.flowstate.FlowHolder;
import app.live.dispatch.ConfigHolderKt;

import app.network3.RemoteServiceFactory;

import room.presenter.BaseRoomPresenter;

import app.live.features.ErrorWrapper;

import app.live.model4.BannerItem;
import app.live.model4.PkRoomState;


import org.greenrobot.eventbus.Subscribe;

import util.StringCodec;

import app.gift.send.MessageViewModel;
import app.gift.send.ReadyFlagUpdater;
import app.gift.send.UrlUtils;

import org.greenrobot.eventbus.ThreadMode;

@app.events5.Subscribe
public final class LiveRoomInfoPanel extends BaseRoomPresenter {
    /**
     * Link used on click. When it is null or empty, a click shares nothing but still goes through
     * the disable-and-reenable cycle.
     */
    public String shareUrl;
    public ConstraintLayout rootLayout;
    /**
     * The paths that make rootLayout visible act only while this is non-null.
     */
    public BannerItem roomState;
    /**
     * Refreshed from LiveRoomInfo.isOwnerRoleOne on each room info. While it is true, the 4125
     * handler never shows the area.
     */
    public boolean isLiveOwner;
    public MessageViewModel messageViewModel;
    public TextView countText;

    /**
     * Click handler that blocks repeated taps. It makes the view unclickable, shares the link if
     * there is one, and makes the view clickable again 600 ms later.
     */
    public static class ShareClickListener implements View.OnClickListener {
        public final View layout;
        public final LiveRoomInfoPanel panel;

        public ShareClickListener(ConstraintLayout constraintLayout,
                                  LiveRoomInfoPanel liveRoomInfoPanel) {
            layout = constraintLayout;
            panel = liveRoomInfoPanel;
        }

        @Override
        public final void onClick(View view) {
            View view2 = layout;
            view2.setClickable(false);
            LiveRoomInfoPanel liveRoomInfoPanel = panel;
            String str = liveRoomInfoPanel.shareUrl;
            if (str != null && str.length() != 0) {
                String unscramble = StringCodec.unscramble("rc_nhukq_emrenaa");
                // Before sharing, UrlUtils.replaceReferrer swaps the referrer in shareUrl for a
                // fixed StringCodec value.
                String replaceReferrer = UrlUtils.replaceReferrer(liveRoomInfoPanel.shareUrl,
                        unscramble);
                LiveRoomController jointService = ChatUtils.getJointService(
                        LiveRoomController.class);
                Context context = liveRoomInfoPanel.getContext();
                if (context == null) {
                    context = null;
                }
                jointService.shareLink(context, replaceReferrer);
            }
            // The re-enable is posted whether or not a link was shared, so the view does not stay
            // unclickable. Taps during the 600 ms window are ignored.
            view2.postDelayed(new ReenableClickRunnable(view2), 600L);
        }

        public static class ReenableClickRunnable implements Runnable {
            public final View view;

            public ReenableClickRunnable(View view) {
                this.view = view;
            }

            @Override
            public final void run() {
                view.setClickable(true);
            }
        }
    }

    /**
     * Shows a StringCodec prefix followed by the number in decimal; for example, i = 3 appends "3"
     * to that prefix.
     */
    public final void setCountText(int i) {
        TextView textView = countText;
        if (textView == null) {
            textView = null;
        }
        textView.setText(StringCodec.unscramble("N.O") + i);
    }

    @Override
    public final void onAttached() {
        FragmentActivity activity = host;
        if (activity == null) {
            activity = null;
        }
        this.messageViewModel = new ViewModelProvider(activity).get(MessageViewModel.class);
    }

    @Override
    public final void bindView(View view) {
        this.rootLayout = (ConstraintLayout) view.findViewById(
                com.normetra.app.live.R.id.kee);
        this.countText = (TextView) view.findViewById(
                com.normetra.app.live.R.id.jcq);
        ConstraintLayout constraintLayout = this.rootLayout;
        if (constraintLayout == null) {
            constraintLayout = null;
        }
        constraintLayout.setOnClickListener(new ShareClickListener(constraintLayout, this));
        // The count starts at 0 as soon as the views are found.
        setCountText(0);
    }

    /**
     * Code 4125 carries a Boolean. True hides the area. False shows it, but only for a viewer who
     * is not the owner and only once roomState is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRoomEvent(ErrorWrapper errorWrapper) {
        if (errorWrapper.code == 4125) {
            boolean booleanValue = ((Boolean) errorWrapper.data).booleanValue();
            View view = null;
            if (booleanValue) {
                ConstraintLayout constraintLayout = this.rootLayout;
                if (constraintLayout != null) {
                    view = constraintLayout;
                }
                view.setVisibility(View.GONE);
            } else if (!this.isLiveOwner && this.roomState != null) {
                ConstraintLayout constraintLayout2 = this.rootLayout;
                if (constraintLayout2 != null) {
                    view = constraintLayout2;
                }
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onRelease() {
    }

    public final void onDetached() {
    }

    @Override
    public final void onStateChanged(PkRoomState pkRoomState) {
        // Outside PK live, the area is shown again if roomState is set. During PK live this method
        // changes nothing.
        if (!pkRoomState.isPkLive() && this.roomState != null) {
            ConstraintLayout constraintLayout = this.rootLayout;
            if (constraintLayout == null) {
                constraintLayout = null;
            }
            constraintLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onRoomInfo(LiveRoomInfo liveRoomInfo) {
        // isLiveOwner is updated before the anchor checks, so it stays current even when the room
        // has no anchor uid.
        isLiveOwner = liveRoomInfo.isOwnerRoleOne();
        AnchorInfo anchorInfo = liveRoomInfo.getAnchorInfo();
        if (anchorInfo != null) {
            String anchorUid = anchorInfo.getAnchorUid();
            if (anchorUid != null) {
                int liveType = liveRoomInfo.getLiveModelType().getType();
                MessageViewModel messageViewModel = this.messageViewModel;
                if (messageViewModel == null) {
                    messageViewModel = null;
                }
                String unscramble = StringCodec.unscramble("c__htnskrmraaar");
                messageViewModel.getClass();
                // The entrance request gets a StringCodec scene key, the anchor uid, the numeric
                // live type and a fixed 1. toStateHolder wraps the request in a FlowHolder.
                FlowHolder adapter = ConfigHolderKt.toStateHolder(
                        RemoteServiceFactory.getService(LiveApi.class, true, true)
                                .getActivityEntrance(unscramble, anchorUid, liveType, 1));
                ReadyFlagUpdater readyFlagUpdater = new ReadyFlagUpdater(messageViewModel);
                adapter.getData().observe(null, readyFlagUpdater);
                // The request runs in the MessageViewModel's viewModelScope, so it is tied to that
                // view model's lifetime rather than to this panel's.
                adapter.launch(ViewModelKt.getViewModelScope(messageViewModel), CoroutineStart.DEFAULT);
                RoomInfoResultObserver resultObserver = new RoomInfoResultObserver(this);
                adapter.getData().observe(getLifecycleOwner(), resultObserver);
            }
        }
    }

    public LiveRoomInfoPanel(View view, androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super(view, lifecycleOwner);
    }

}
