/*
 * A room presenter for a private call room that shows a status container and an icon image.
 * bindView gets an activity-scoped StatusViewModel and starts a StatusUpdateJob for the peer uid
 * in that model's scope. It then launches PrivateCallStateCollector on the activity's lifecycle
 * scope, which shows or hides the container and loads the icon from the model's status flow. Taps
 * on the container go through a debounced IntimacyRuleClick. onIntimacyUpdate events replace the
 * icon with the event's level icon. The remaining presenter callbacks are empty.
 */
package app.live.privateroom2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;

import com.normetra.app.live.R;
import com.normetra.app.live.data.model.privat.PrivateRoomCallInfo;
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;

import app.util3.ViewClicks;

import app.live.notify2.IntimacyUpdateCmd;

import app.gift.send.StatusUpdateJob;
import app.gift.send.StatusViewModel;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.BuildersKt;

import org.greenrobot.eventbus.Subscribe;

import androidx.lifecycle.LifecycleOwnerKt;

import app.image.ImageLoader;

import room.presenter.BaseRoomPresenter;

@app.events5.Subscribe
public final class PrivateCallFragment extends BaseRoomPresenter {
    /**
     * Hidden while the status flow holds null, and tappable through IntimacyRuleClick.
     */
    public LinearLayout container;
    /**
     * Written by both the status collector and onIntimacyUpdate, so whichever writes last decides
     * the image shown.
     */
    public ImageView avatarView;
    public StatusViewModel statusViewModel;

    @Override // room.presenter.BaseRoomPresenter
    public final void observeLiveData() {
    }

    @Override // room.presenter.BaseRoomPresenter
    public final void onRelease() {
    }

    @Override // room.presenter.BaseRoomPresenter
    public final void onRoomInfo(LiveRoomInfo liveRoomInfo) {
    }

    public PrivateCallFragment(View view, LifecycleOwner lifecycleOwner) {
        super(view, lifecycleOwner);
    }

    @Override // room.presenter.BaseRoomPresenter
    public final void bindView(View view) {
        FragmentActivity host = this.host;
        this.statusViewModel = new ViewModelProvider(host == null ? null : host).get(StatusViewModel.class);
        this.container = (LinearLayout) view.findViewById(R.id.i_x);
        this.avatarView = (ImageView) view.findViewById(R.id.kwy);
        StatusViewModel statusViewModel2 = this.statusViewModel;
        if (statusViewModel2 != null) {
            // Without call info, the job is started with uid 0.
            long j = 0;
            PrivateRoomCallInfo callInfo = this.callInfo;
            if (callInfo != null) {
                j = callInfo.getPeerUid();
            }
            // Because it runs in the view model's scope, the job lives as long as the model rather
            // than this presenter's view.
            BuildersKt.launch(ViewModelKt.getViewModelScope(statusViewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StatusUpdateJob(j, statusViewModel2, null));
        }
        FragmentActivity host2 = this.host;
        // The collector is cancelled when the activity's lifecycle is destroyed. Main.immediate
        // starts it without an extra dispatch when this already runs on the main thread.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(host2 == null ? null : host2);
        kotlinx.coroutines.CoroutineDispatcher coroutineContext = kotlinx.coroutines.Dispatchers.getDefault();
        // Launched after statusViewModel is assigned above, since the collector reads that field
        // once when it starts.
        BuildersKt.launch(lifecycleScope, kotlinx.coroutines.Dispatchers.getMain().getImmediate(), kotlinx.coroutines.CoroutineStart.DEFAULT, new PrivateCallStateCollector(this, null));
        // Debouncing keeps rapid taps from opening the intimacy handling more than once.
        ViewClicks.setDebouncedClick(this.container, new IntimacyRuleClick(this));
    }

    /**
     * Delivered on the main thread because the handler writes into an ImageView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onIntimacyUpdate(IntimacyUpdateCmd intimacyUpdateCmd) {
        ImageView imageView = this.avatarView;
        // Before bindView, avatarView is null and the event is dropped.
        if (imageView != null) {
            Lazy lazy = ImageLoader.componentLazy;
            FragmentActivity host = this.host;
            if (host == null) {
                host = null;
            }
            ImageLoader.loadImage(host, imageView, intimacyUpdateCmd.getLevelIcon());
        }
    }
}
