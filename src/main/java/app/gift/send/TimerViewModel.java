package app.gift.send;

import app.lifecycle2.BaseViewModel;
import app.livedata.BooleanValue;
import app.livedata.IntValue;
import app.livedata.ObservableValue;
import app.room.model.RoomDetail;
import app.util3.AppUtils;
import kotlinx.coroutines.Job;

/**
 * Holds the state driven by TimerTickTask. remainingSeconds counts down and finishEvent fires at
 * zero.
 */
public final class TimerViewModel extends BaseViewModel {
    public final BooleanValue finishEvent = new BooleanValue(null);
    public final IntValue tickEvent = new IntValue(null);
    public final ObservableValue<RoomDetail> messages;
    /** The game picked in GameListFragment's list, for the room to open. */
    public final ObservableValue<app.live.gamelist.JumpGameEvent> mJumpGameId = new ObservableValue<>(null);

    { AppUtils.unscramble("");
        this.messages = new ObservableValue<>(null); }

    public kotlinx.coroutines.Job session;
    public boolean running;
    public int remainingSeconds;
    public boolean paused;
    /** Set when a game of the list is picked and its dialog is to show. */
    public boolean showDialog;


    /**
     * Holds nothing that needs releasing.
     */
    @Override
    public final void clearResources() {}
}
