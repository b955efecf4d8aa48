/*
 * Presenter for a room's top-fans section. bindView wires the count text to FansRankClickListener,
 * adds a RankFragment child for the list, and launches a lifecycle-scoped loop that shows the
 * count only while the view model's switch state and a local flag, which starts true, are both
 * true. onRoomInfo requests the top-fans ranking once the live id and anchor tag are known and
 * hands the data to BindInfoLambda. Main-thread bus handlers store daily and weekly lists, set the
 * count text, or play the list's toggle transition. bindView must run first, because the handlers
 * read the fields it sets.
 */
package app.live.room4;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.normetra.app.live.live.base_comm.BaseRoomParams;
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;

import java.util.ArrayList;
import java.util.Collection;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.greenrobot.eventbus.ThreadMode;

import app.gift.send.SessionViewModel;
import app.gift.send.LiveRoomViewModel;
import app.live2.LiveApi;
import app.live.event.RoomCmdEvent;
import app.live.model4.DailyCoinReward;
import app.live.ui5.RankFragment;
import app.settings4.SettingsHolder;
import app.storage.FragmentUtils;
import app.call.state.RangeLabel;
import app.lifecycle.LifecycleScopes;
import app.json.GsonHelper;
import app.flowstate.FlowHolder;
import app.live.dispatch.ConfigHolderKt;
import app.network3.RemoteServiceFactory;
import app.ui2.ViewHelper;
import app.util.LongFormatter;
import app.util3.AppUtils;
import room.presenter.BaseRoomPresenter;

@app.events5.Subscribe
public final class FansRankFragment extends BaseRoomPresenter {

    /**
     * Child fragment created in bindView; it stays null before then, and every user checks for
     * that.
     */
    public RankFragment rankListFragment;
    /**
     * Second input of the visibility combine; it starts true, so at first visibility follows the
     * switch state alone.
     */
    public MutableStateFlow<Boolean> loadingFlow;
    /**
     * Obtained lazily on the first onRoomInfo from the host activity's ViewModelProvider, so it is
     * scoped to that activity.
     */
    public SessionViewModel sessionViewModel;
    /**
     * Settings store where start-1 events save the rank lists as JSON; it is null until bindView
     * runs.
     */
    public SettingsHolder statsStore;
    public View placeholderView;
    /**
     * Fan-count text; start-2 events set its value, and clicks on it open the rank panel.
     */
    public TextView countView;

    public FansRankFragment(View view, LifecycleOwner lifecycleOwner) {
        super(view, lifecycleOwner);
    }

    @Override
    public final void bindView(View view) {
        (this.statsStore = new SettingsHolder()).getSettings().clear();
        this.placeholderView = view.findViewById(com.normetra.app.live.R.id.ins);
        this.countView = (TextView) view.findViewById(com.normetra.app.live.R.id.ja7);
        ViewHelper.prepareContainer(this.placeholderView);
        TextView userFollow = this.countView;
        userFollow.setOnClickListener(new FansRankClickListener(userFollow, this));
        int i = RankFragment.DEFAULT_PAGE;
        BaseRoomParams baseRoomParams = getRoomParams();
        RankFragment rankFragment = new RankFragment();
        Bundle arguments = new Bundle();
        // Hands the room params to the child fragment through its arguments bundle under a fixed
        // key.
        arguments.putParcelable(AppUtils.unscramble("rdoato_am"), baseRoomParams);
        rankFragment.setArguments(arguments);
        this.rankListFragment = rankFragment;
        LifecycleOwner lifecycleOwner = getLifecycleOwner();
        // The lifecycle owner must be a Fragment, or this cast throws; the child is added through
        // that fragment's child fragment manager.
        Fragment fragment = (Fragment) lifecycleOwner;
        FragmentUtils.addFragment(fragment.getChildFragmentManager(), com.normetra.app.live.R.id.kjy, this.rankListFragment);
        String unscramble = AppUtils.unscramble("0");
        // Fixed placeholder text, shown until a start-2 event supplies the real count.
        userFollow.setText(unscramble);
        MutableStateFlow<Boolean> loadingState = StateFlowKt.MutableStateFlow(Boolean.TRUE);
        this.loadingFlow = loadingState;

        // Shows the count view only while the view model's switch state and the local flag are both true.
        final class VisibilityLoop extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

            /**
             * 0 before collection starts, 1 once resumed after collect; any other value is
             * rejected.
             */
            public int state;

            VisibilityLoop(kotlin.coroutines.Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
                return new VisibilityLoop(continuation);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((VisibilityLoop) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                int i2 = this.state;
                if (i2 == 0) {
                    kotlin.ResultKt.throwOnFailure(obj);
                    FansRankFragment presenter = FansRankFragment.this;
                    LiveRoomViewModel liveRoomViewModel = presenter.viewModel;
                    if (liveRoomViewModel == null) {
                        liveRoomViewModel = null;
                    }
                    StateFlow stateFlow = liveRoomViewModel.getSwitchStateHolder().state;
                    // StateFlows always hold a value, so combine emits at once and then again
                    // whenever either input changes.
                    Flow flow = FlowKt.combine(stateFlow, loadingState, new CombineBooleans(3, null));
                    VisibilityCollector collector = new VisibilityCollector(presenter);
                    this.state = 1;
                    // collect returns only when the flow completes, which a combine of StateFlows
                    // never does, so the loop runs until its scope is cancelled.
                    if (flow.collect(collector, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } else {
                    if (i2 != 1) {
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                    }
                    kotlin.ResultKt.throwOnFailure(obj);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        // Runs in the LifecycleCoroutineScope obtained for the owner, which is cancelled when that
        // lifecycle is destroyed.
        kotlinx.coroutines.BuildersKt.launch(LifecycleScopes.of(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new VisibilityLoop(null));
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onRoomInfo(LiveRoomInfo liveRoomInfo) {
        String liveId = liveRoomInfo.getLiveId();
        // anchorTag is null when there are no room params, and then no request is made.
        String anchorTag = getRoomParams() != null ? getRoomParams().getAnchorTag() : null;
        // Only the first call creates the view model; later calls reuse it.
        if (this.sessionViewModel == null) {
            androidx.fragment.app.FragmentActivity host = this.host;
            if (host == null) {
                host = null;
            }
            this.sessionViewModel = new ViewModelProvider(host).get(SessionViewModel.class);
        }
        if (liveId != null && anchorTag != null) {
            SessionViewModel sessionViewModel = this.sessionViewModel;
            if (sessionViewModel == null) {
                sessionViewModel = null;
            }
            sessionViewModel.getClass();
            // Builds the top-fans call from LiveApi and launches it in the session view model's
            // scope, tying it to that view model rather than to this presenter.
            FlowHolder request = ConfigHolderKt.toStateHolder(RemoteServiceFactory.getService(LiveApi.class, true, true).getTopFansRank(liveId, anchorTag));
            request.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(sessionViewModel), kotlinx.coroutines.CoroutineStart.DEFAULT);
            BindInfoLambda bindInfoLambda = new BindInfoLambda(this);
            // Each qualifying onRoomInfo call starts a new request with its own observer.
            request.getData().observe(null, bindInfoLambda);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshFansRankEvent(RangeLabel rangeLabel) {
        String json2;
        // start selects the action: 1 stores the lists, 2 sets the count text, and any other value
        // is ignored.
        int i = rangeLabel.getStart();
        if (i == 1) {
            DailyCoinReward dailyCoinReward = new DailyCoinReward(0);
            String str = rangeLabel.getLabel();
            if (str != null) {
                // Kotlin split with limit 0 keeps every piece, including empty ones between
                // adjacent separators; a null label leaves the daily list at its default.
                dailyCoinReward.setDaily(new ArrayList<>((Collection) kotlin.text.StringsKt.split(str, new String[]{AppUtils.unscramble(",")}, false, 0)));
            }
            String str2 = rangeLabel.getText();
            if (str2 != null) {
                dailyCoinReward.setWeekly(new ArrayList<>((Collection) kotlin.text.StringsKt.split(str2, new String[]{AppUtils.unscramble(",")}, false, 0)));
            }
            // Without statsStore, which is the case before bindView, the parsed lists are
            // discarded.
            SettingsHolder statsStore = this.statsStore;
            if (statsStore != null) {
                json2 = GsonHelper.toJson2(dailyCoinReward);
                // Saved under a fixed key, replacing any earlier value.
                statsStore.getSettings().putString(AppUtils.unscramble("frinka__ofsnna"), json2);
                return;
            }
            return;
        }
        if (i == 2) {
            // The count comes from end, not from the label or text.
            json2 = LongFormatter.format(rangeLabel.getEnd());
            TextView textView = this.countView;
            (textView != null ? textView : null).setText(json2);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRoomEvent(RoomCmdEvent roomCmdEvent) {
        // Every code other than 8207 is ignored.
        if (roomCmdEvent.code != 8207) {
            return;
        }
        RankFragment rankFragment = this.rankListFragment;
        if (rankFragment != null) {
            rankFragment.playToggleTransition();
        }
    }
}
