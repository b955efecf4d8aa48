/*
 * Room presenter that shows a number, formatted by LongFormatter, in a layout that is visible only
 * in the user's own room. bindView finds the text and root layout, gates visibility on a stored
 * boolean chosen by room type, and attaches AnchorSpecieClickListener. onRoomInfo fetches the
 * value from LiveApi for an anchor, or for a non-interviewee in their own room, and hands each
 * result to ProgressTextUpdater. A RefreshAnchorSpecieEvent on the main thread overwrites the text
 * directly. LiveRoomFragment creates this panel only during private calls.
 */
package app.live.game;

import app.live2.LiveApi;
import app.storage.KvStore;
import app.storage.UiUtils;
import kotlinx.coroutines.CoroutineStart;
import app.live.dispatch.ConfigHolderKt;
import app.events5.Subscribe;
import app.flowstate.FlowHolder;
import app.util.LongFormatter;
import liveevent.RefreshAnchorSpecieEvent;
import app.network3.RemoteServiceFactory;
import room.presenter.BaseRoomPresenter;
import app.data.UserSession;

import app.support.CommonHelpers;
import util.AppUtils;
import app.gift.send.RankViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.LifecycleOwner;

import com.normetra.app.live.R;
import com.normetra.app.live.live.base_comm.BaseRoomParams;
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;

import org.greenrobot.eventbus.ThreadMode;

@Subscribe
public final class AnchorSpeciePanel extends BaseRoomPresenter {
    /**
     * Created lazily on the first room info from the host activity's ViewModelProvider. Every
     * presenter asking that activity for RankViewModel gets this same instance, and its scope runs
     * the fetch.
     */
    public RankViewModel rankViewModel;
    public ConstraintLayout rootLayout;
    public TextView specieText;

    @Override
    public final void onRoomInfo(LiveRoomInfo info) {
        if (rankViewModel == null) {
            androidx.fragment.app.FragmentActivity hostTmp = this.host;
            if (hostTmp == null) hostTmp = null;
            rankViewModel = new ViewModelProvider(hostTmp).get(RankViewModel.class);
        }
        // && binds tighter than ||. The block runs for any anchor, or for a non-interviewee whose
        // own room this is.
        if (UserSession.isAnchor() || isSelfRoom() && !CommonHelpers.isInterviewee()) {
            RankViewModel vmTmp = rankViewModel;
            if (vmTmp == null) vmTmp = null;
            String uid = UserSession.getSavedUid();
            // Each call builds and launches a new request in the view model's scope and registers
            // one more observer. Repeated room info therefore means repeated fetches.
            FlowHolder flowCollector = ConfigHolderKt.toStateHolder(RemoteServiceFactory.create(LiveApi.class, true, true).getAnchorSpecies(uid));
            flowCollector.launch(ViewModelKt.getViewModelScope(vmTmp), CoroutineStart.DEFAULT);
            ProgressTextUpdater request = new ProgressTextUpdater(this);
            flowCollector.getData().observe(this.getLifecycleOwner(), request);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshAnchorSpecie(RefreshAnchorSpecieEvent payload) {
        TextView specieTextTmp = specieText;
        if (specieTextTmp != null) {
            // The event's specieId goes to LongFormatter as is. If bindView has not set the text
            // view yet, the event is dropped.
            Integer target = payload.specieId;
            specieTextTmp.setText(LongFormatter.format(target));
        }
    }

    @Override
    public final void bindView(View view) {
        specieText = view.findViewById(R.id.j_6);
        this.rootLayout = view.findViewById(R.id.inx);

        // Room type two reads one stored key and room type one reads another. Any other type, or
        // missing params, leaves config false, which hides the layout.
        BaseRoomParams roomParamsTmp = this.getRoomParams();
        boolean config = false;
        if (roomParamsTmp == null || !roomParamsTmp.isRoomTypeTwo()) {
            BaseRoomParams roomParamsTmp2 = this.getRoomParams();
            if (roomParamsTmp2 != null && roomParamsTmp2.isRoomTypeOne()) {
                config = KvStore.getBoolean(AppUtils.unscramble("grsm_mm_j_oyooaweeh_nroa"));
            }
        } else {
            config = KvStore.getBoolean(AppUtils.unscramble("p___yaooermors_rnoamwjyht"));
        }

        ConstraintLayout rootLayoutTmp = rootLayout;
        if (rootLayoutTmp != null) {
            // Visible only when both the own-room test and the flag hold. LiveRoomFragment repeats
            // the flag choice on event 8206, with the mute state in place of the own-room test.
            UiUtils.setVisibleIfTrue(rootLayoutTmp, isSelfRoom() && config);
        }
        ConstraintLayout rootLayoutTmp2 = rootLayout;
        // The listener keeps the layout itself so it can disable and re-enable that same view
        // around the web dialog.
        if (rootLayoutTmp2 != null) rootLayoutTmp2.setOnClickListener(new AnchorSpecieClickListener(rootLayoutTmp2, this));
    }

    @Override
    public final void onRelease() {
    }

    public AnchorSpeciePanel(View view, LifecycleOwner owner) {
        super(view, owner);
    }
}
