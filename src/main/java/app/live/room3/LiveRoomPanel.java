/*
 * Room presenter that lets a non-owner drag a vertical wall of items inside a blurred container.
 * Touch events from a TouchGestureHandler reach swipeListener, which moves the wall's view with
 * the finger while dragging and, on release, either settles it or hands the wall an action.
 * bindView must run first: it finds the container, creates the wall holder only when the user is
 * not the owner, and registers the listener. onRelease removes that listener again, and room info
 * updates are ignored.
 */
package app.live.room3;

import android.animation.Animator;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.live.gift2.RoomEventListener;
import app.live.gift2.TouchGestureHandler;
import app.live.model4.ScaleState;
import app.storage.UiUtils;
import app.ui2.ViewHelper;
import app.util3.AppUtils;
import app.util3.Logger2;
import com.normetra.app.live.R;
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;
import com.normetra.app.live.live.view.BlurFrameLayout;
import pay.LongFieldAppender;
import room.presenter.BaseRoomPresenter;
import logging.LogHelper;

import java.util.ArrayList;
import java.util.Set;

public final class LiveRoomPanel extends BaseRoomPresenter {
    /**
     * Stays null for the room owner, so every swipe event is ignored there.
     */
    public WallFollowHolder blurController;
    public FrameLayout blurContainer;
    /**
     * Created in bindView; onRelease dereferences it, so onRelease must not run before bindView.
     */
    public TouchGestureHandler keyboardAdjuster;
    public final RoomEventListener swipeListener = new RoomEventListener() {
        @Override
        public final void onEvent(ScaleState event) {
            WallFollowHolder blurController = LiveRoomPanel.this.blurController;
            if (blurController != null) {
                BlurFrameLayout wallLayout = blurController.wallLayout;
                // Events are dropped entirely while the wall forbids scrolling.
                if (!wallLayout.forbidScroll) {
                    int step = event.step;
                    ArrayList data = wallLayout.data;
                    boolean impl = false;
                    // Steps other than 1 and 2 fall through and do nothing.
                    if (step != 1) {
                        // Step 2: the finger is still moving, the view follows it
                        if (step == 2 && !data.isEmpty()) {
                            Animator slideAnimator = wallLayout.slideAnimator;
                            // Drag updates are skipped while the slide animation is running, so
                            // the animation alone controls the offset.
                            if (slideAnimator == null || !slideAnimator.isRunning()) {
                                // The view counts as at rest when its offset is 0 or at least a
                                // full height; only then is a neighbour item chosen and the view
                                // parked a full height away before it follows the finger.
                                if (wallLayout.iv.getTranslationY() == 0.0F
                                        || Math.abs(wallLayout.iv.getTranslationY()) >= wallLayout.iv.getMeasuredHeight()) {
                                    int current = event.current;
                                    // With current 3 at the last item, handleScroll(true) runs;
                                    // otherwise bindCurrent(false) runs. Either way the view is
                                    // parked one measured height lower. Any value other than 3 or
                                    // 4 only moves the view.
                                    if (current != 3) {
                                        if (current == 4) {
                                            // At the first item, current 4 calls
                                            // handleScroll(false) and ends the event before the
                                            // view moves; otherwise bindCurrent(true) runs and the
                                            // view is parked one height higher.
                                            if (wallLayout.curPos == 0) {
                                                wallLayout.handleScroll(false);
                                                return;
                                            }
                                            wallLayout.direction = AppUtils.unscramble("down");
                                            wallLayout.bindCurrent(true);
                                            View iv = wallLayout.iv;
                                            iv.setTranslationY(-(float) iv.getMeasuredHeight());
                                        }
                                    } else {
                                        Logger2 logger = Logger2.INSTANCE;
                                        String tag = AppUtils.unscramble("xlaysFa-mtrhLrueuBo");
                                        LongFieldAppender.appendAndLog(new StringBuilder().append(AppUtils.unscramble("muev  op")), wallLayout.curPos, logger, tag);
                                        if (wallLayout.curPos == data.size() - 1) {
                                            wallLayout.handleScroll(true);
                                        } else {
                                            wallLayout.direction = AppUtils.unscramble("up");
                                            wallLayout.bindCurrent(false);
                                        }
                                        View iv = wallLayout.iv;
                                        iv.setTranslationY(iv.getMeasuredHeight());
                                    }
                                }
                                // An invisible view is made visible before it starts following the
                                // finger.
                                if (wallLayout.iv.getVisibility() == View.INVISIBLE) {
                                    ViewHelper.makeVisible(wallLayout.iv);
                                }
                                View iv = wallLayout.iv;
                                // Example: a factor of 12 lowers translationY by 12 pixels, moving
                                // the view up; the offsets add up over successive events.
                                iv.setTranslationY(iv.getTranslationY() + -event.factor);
                            }
                        }
                    } else {
                        // Step 1: the finger was lifted, settle the view
                        Logger2 logger = Logger2.INSTANCE;
                        wallLayout.direction = LogHelper.logAndReturn("lmaero od", logger, AppUtils.unscramble("xlaysFa-mtrhLrueuBo"), "reets");
                        // Settling applies only when the view stopped part way, neither at rest
                        // nor a full height off, and no slide animation has started or is running.
                        if (wallLayout.iv.getTranslationY() != 0.0F
                                && !(Math.abs(wallLayout.iv.getTranslationY()) >= wallLayout.iv.getMeasuredHeight())) {
                            Animator slideAnimator = wallLayout.slideAnimator;
                            if (slideAnimator == null || !slideAnimator.isStarted()) {
                                Animator runningAnimator = wallLayout.slideAnimator;
                                if (runningAnimator == null || !runningAnimator.isRunning()) {
                                    float threshold = UiUtils.dpToPx(80.0F);
                                    // A release whose factor stays within the 80 dp threshold sets
                                    // impl, which keeps curPos and leaves the action empty.
                                    if (Math.abs(event.factor) <= threshold) {
                                        impl = true;
                                    }
                                    logger.d(AppUtils.unscramble("xlaysFa-mtrhLrueuBo"),
                                            AppUtils.unscramble("ayPiunrT:smco ") + wallLayout.curPos + AppUtils.unscramble(",:szei") + data.size());
                                    String action = AppUtils.unscramble("");
                                    // Only a larger release moves curPos to modelPos, and it picks
                                    // a non-empty action only at the first item with current 4 or
                                    // the last item with current 3.
                                    if (!impl) {
                                        int current = event.current;
                                        if (current != 3) {
                                            if (current == 4 && wallLayout.curPos == 0) {
                                                action = AppUtils.unscramble("frshe");
                                            }
                                        } else if (wallLayout.curPos == data.size() - 1) {
                                            action = AppUtils.unscramble("load");
                                        }
                                        wallLayout.curPos = wallLayout.modelPos;
                                    }
                                    // animateAvatar gets the chosen action, empty unless an edge
                                    // was reached, and whether the release was small.
                                    wallLayout.animateAvatar(action, impl);
                                }
                            }
                        }
                    }
                }
            }
        }

        @Override
        public final void close() {
            FragmentActivity host = LiveRoomPanel.this.getHost();
            // Hides the host activity's soft keyboard when the gesture handler reports close.
            app.imageload.AppUtils.hideKeyboard(host);
        }
    };

    public LiveRoomPanel(View layout, LifecycleOwner lifecycleOwner) {
        super(layout, lifecycleOwner);
    }

    @Override
    public final void onRoomInfo(LiveRoomInfo info) {
    }

    @Override
    public final void bindView(View view) {
        // The container must be found first, because the TouchGestureHandler below is built on it.
        this.blurContainer = (FrameLayout) view.findViewById(R.id.ior);
        boolean isOwner = this.isOwner();
        LifecycleOwner lifecycleOwner = this.getLifecycleOwner();
        if (!isOwner) {
            this.blurController = new WallFollowHolder(view, lifecycleOwner);
        }

        // The gesture handler is created here and its listener set is taken at once, so the swipe
        // listener is attached to this new handler.
        Set listeners = (this.keyboardAdjuster = new TouchGestureHandler(this.blurContainer, lifecycleOwner)).mListeners;
        RoomEventListener listener = this.swipeListener;
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public final void onRelease() {
        TouchGestureHandler keyboardAdjuster = this.keyboardAdjuster;
        // Removes the listener so the wall stops reacting to gestures; keyboardAdjuster is null if
        // bindView never ran, and this line then throws.
        keyboardAdjuster.mListeners.remove(this.swipeListener);
    }
}
