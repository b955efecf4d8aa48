/*
 * Runs one of several deferred actions on a target object, with the integer given at construction
 * choosing the branch. The branches wire up a search panel's views and results observer, collapse
 * a toolbar's action view, ask a live-room controller to pick one image, stop an audio recorder
 * and shut down its executor, invoke a callback, clear a blur layout's loading state, or run a
 * loop that takes queued requests and launches a coroutine for each. Any throwable from a branch
 * leaves run() unchanged through rethrow, so checked exceptions are not wrapped. A kind with no
 * matching case does nothing and returns normally.
 */
package app.chat.failure;

import app.ui.chat.search.panel.view.ChatPanel;
import app.ui.chat.search.panel.view.ChatPanel.CloseClick;
import app.ui.chat.search.panel.view.ChatPanel.EditorAction;
import app.ui.chat.search.panel.view.ChatPanel.ItemClick;
import app.ui.chat.search.panel.view.ChatPanel.ObserverSetup;
import app.ui.chat.search.panel.view.ChatPanel.ObserverWrapper;
import app.ui.chat.search.panel.view.ChatPanel.TitleClick;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.normetra.app.live.live.view.BlurFrameLayout;

import app.bridge2.JsBridgeHandler;
import app.storage.UiUtils;
import kotlin.jvm.functions.Function0;
import layout.LayoutExtKt;
import app.live.audit2.LiveRoomController;
import app.chat.protocol.Log2;
import app.queue.PrioritizedRequest;
import app.queue.TaskDispatchJob;
import app.queue.TaskScheduler;
import app.base.RecyclerItemClicks;
import app.live.room4.LiveRtcBase;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;
import app.util3.AppUtils;
import app.util3.AudioRecorder2;
import app.util3.StopRecordingTask;
import app.util3.ViewClicks;

import java.util.concurrent.atomic.AtomicInteger;

/** Runs one of several posted actions on its target, chosen by kind. */
public final class ActionRunnable implements Runnable {
    /**
     * kind selects the branch of run() that executes, and target must have the type that branch
     * casts to or a ClassCastException is thrown.
     */
    public final int kind;
    public final Object target;

    /**
     * The arguments come target first, then kind, which is the reverse of the field order, so
     * callers must pass them in that order.
     */
    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The try covers the whole switch, so a throwable from any branch reaches rethrow. That
        // includes one thrown by queue.take() in the scheduler loop.
        try {
            int index = this.kind;
            switch (index) {
                case 0:
                    {
                        // Binding order: set the input margin, attach the adapter held by
                        // adapterLazy, observe the view model's results, then register the title,
                        // item, close and editor-action handlers.
                        ChatPanel panel = (ChatPanel) this.target;
                        EditText searchInput = panel.searchInput;
                        // The search input's top margin is the panel's input offset plus 17 dp
                        // converted to pixels.
                        LayoutExtKt.setTopMargin(searchInput, panel.getInputOffset() + (int) UiUtils.dpToPxFloat(17));
                        RecyclerView recyclerView = panel.recyclerView;
                        recyclerView.setAdapter(panel.adapterLazy.getValue());
                        LiveData results = panel.viewModelLazy.getValue().results;
                        ObserverSetup observerSetup = new ObserverSetup(panel);
                        // Passing the panel as the LifecycleOwner ties the observer to the panel's
                        // lifecycle, so LiveData delivers results only while the panel is active.
                        results.observe(panel, new ObserverWrapper(observerSetup));
                        TextView titleView = panel.titleView;
                        ViewClicks.setOnClick(titleView, new TitleClick(panel));
                        RecyclerView itemList = panel.recyclerView;
                        RecyclerItemClicks.attach(itemList, true, new ItemClick(panel));
                        ImageView closeButton = panel.closeButton;
                        ViewClicks.setOnClick(closeButton, new CloseClick(panel));
                        // This is the same view as searchInput above. It is typed as TextView here
                        // because setOnEditorActionListener is declared on TextView.
                        TextView input = panel.searchInput;
                        input.setOnEditorActionListener(new EditorAction(panel));
                        return;
                    }
                case 1:
                    ((Toolbar) this.target).collapseActionView();
                    return;
                case 4:
                    throw null;
                case 8:
                    {
                        JsBridgeHandler jsBridgeHandler = (JsBridgeHandler) this.target;
                        AtomicInteger atomicInteger = JsBridgeHandler.uploadCounter;
                        LiveRoomController controller = jsBridgeHandler.getRalraTia();
                        // JsBridgeHandler's uploadImage: the controller's single-image pick reports
                        // to the bridge's status; with no controller nothing is picked.
                        if (controller != null) {
                            FragmentActivity activity = jsBridgeHandler.activity;
                            controller.pickSingleImage(activity, LifecycleOwnerKt.getLifecycleScope(activity), jsBridgeHandler.statusLiveData);
                        }
                        return;
                    }
                case 9:
                    {
                        AudioRecorder2 audioRecorder = (AudioRecorder2) this.target;
                        // A stop task is queued only while a recording is in progress. It is
                        // submitted before shutdown() because a standard ExecutorService still
                        // runs tasks already submitted but rejects new ones after shutdown.
                        if (audioRecorder.recording.get()) {
                            StopRecordingTask stopTask = new StopRecordingTask(audioRecorder, true);
                            audioRecorder.executor.execute(stopTask);
                        }
                        audioRecorder.executor.shutdown();
                        return;
                    }
                case 10:
                    {
                        Function0 function0 = (Function0) this.target;
                        String tag = LiveRtcBase.TAG;
                        function0.invoke();
                        return;
                    }
                case 11:
                    {
                        BlurFrameLayout blurFrameLayout = (BlurFrameLayout) this.target;
                        blurFrameLayout.hidePending = false;
                        blurFrameLayout.setLoadingState(false, true);
                        return;
                    }
                case 13:
                    {
                        TaskScheduler taskScheduler = (TaskScheduler) this.target;
                        taskScheduler.getClass();
                        // Dispatch queued requests until the thread is interrupted.
                        while (!Thread.interrupted()) {
                            // If take() ends by throwing, as a BlockingQueue does when it is
                            // interrupted while waiting, the catch rethrows the exception. The
                            // info log below then never runs, so that log marks only an exit seen
                            // through the interrupt check.
                            PrioritizedRequest prioritizedRequest = taskScheduler.queue.take();
                            // The scheduler itself is the CoroutineScope here. Each request gets
                            // its own coroutine started with the default mode, so the loop does
                            // not wait for a dispatch to finish before taking the next request.
                            BuildersKt.launch(taskScheduler, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TaskDispatchJob(taskScheduler, prioritizedRequest, null));
                            Log2 logTag = Log2.INSTANCE;
                            // The debug line puts the request's timestamp between two fixed
                            // strings.
                            Log2.debug(AppUtils.unscramble("ToeCrsksnmau"),
                                    AppUtils.unscramble("hekatd :sldain(") + prioritizedRequest.timestamp + AppUtils.unscramble(")ctio u ennrio"));
                        }
                        Log2 logTag = Log2.INSTANCE;
                        Log2.info(AppUtils.unscramble("ToeCrsksnmau"), AppUtils.unscramble("Toe asi!ueCnnd rnkms"));
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // Writing throw before the call tells the compiler that run() ends here. rethrow
            // itself never returns.
            throw rethrow(thrown);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is checked and the original throwable is
        // thrown as it is. At the call site T is inferred as RuntimeException, which is why no
        // throws clause is needed.
        throw (T) thrown;
    }
}
