package app.upload2;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.lifecycle.LifecycleScopes;
import app.render.ViewRenderer;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.normetra.app.live.R;
import com.normetra.app.live.internal.widget.customlayout.FloatVideoView;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * The floating video window over a host screen (the profile's getFloatVideoHolder): the window
 * (fragment) is the float video view that TipViewFactory lays over the host's content frame on
 * first use. setState posts the window's state to showStateFlow, which FlowCollectionTask collects
 * in the host's lifecycle scope (ShowStateCollector): 0 hides the window, 1 and 2 show it for a
 * while (ReviewDelayJob, held in floatWindow), 3 is stopped with the host
 * (FloatVideoLifecycleObserver, which also releases the window when the host is destroyed).
 */
public final class FloatVideoController {
    /** How many controllers are alive; each destroy of a host takes one off. */
    public static final AtomicInteger instanceCounter = new AtomicInteger();

    /** The tag of a window opened from a user's page; TipViewFactory starts that one 100 dp in. */
    public static final String FROM_USER = "from_user";

    public final ComponentActivity host;

    /** Where the window was opened from (FROM_USER or another page's tag). */
    public final String tag;

    /** The job that hides a shown window again; cancelled when the state changes or the host stops. */
    public Job floatWindow;

    /** Replays the last state, so a state set before collection starts is not lost. */
    private final MutableSharedFlow<Integer> showStateFlow = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);

    private final Lazy<ViewRenderer> fragment = LazyKt.lazy(new TipViewFactory(this));

    public FloatVideoController(ComponentActivity host, String tag) {
        this.host = host;
        this.tag = tag;
        instanceCounter.incrementAndGet();
        host.getLifecycle().addObserver(new FloatVideoLifecycleObserver(this));
        BuildersKt.launch(LifecycleScopes.scopeOf(host), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlowCollectionTask(this, null));
    }

    public SharedFlow<Integer> getShowStateFlow() {
        return showStateFlow;
    }

    public void setState(int state) {
        showStateFlow.tryEmit(state);
    }

    /** The window's renderer, attached to the host's content frame when first asked for. */
    public ViewRenderer getFragment() {
        return fragment.getValue();
    }

    /** Hides the window when it has been made and shows; a window never made stays unmade. */
    public void hideFragmentIfShown() {
        if (fragment.isInitialized() && fragment.getValue().isShowing) {
            fragment.getValue().hide();
        }
    }

    /**
     * The float video view of the window, with its player view bound; null while the window is
     * unmade or was not attached (no content frame).
     */
    public FloatVideoView getVideoView() {
        if (!fragment.isInitialized()) {
            return null;
        }
        View view = fragment.getValue().view;
        if (!(view instanceof FloatVideoView)) {
            return null;
        }
        FloatVideoView videoView = (FloatVideoView) view;
        if (videoView.playerView == null) {
            videoView.playerView = (StyledPlayerView) videoView.findViewById(R.id.ixs);
        }
        return videoView;
    }
}
