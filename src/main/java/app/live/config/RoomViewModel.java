/*
 * Holds the LiveData that the loaders in this package post to. roomInfo and configs carry reply
 * data. errorCode receives numeric failure codes: 10, 20, 30 and 40 from the different loaders.
 * errorInfo carries a status and message pair. switchState carries the showGame value.
 */
package app.live.config;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.live.event.CodeLabel;
import app.live.event.LiveRoomInfo2;
import app.live.event.RoomStats;

public final class RoomViewModel extends ViewModel {
   /**
    * A plain field, not LiveData. SwitchConfigLoader clears it on each outcome, and nothing
    * observes it.
    */
   public boolean loading;
   public final MutableLiveData<LiveRoomInfo2> roomInfo = new MutableLiveData<>();
   public final MutableLiveData<RoomStats> configs = new MutableLiveData<>();
   public final MutableLiveData<Integer> errorCode = new MutableLiveData<>();
   public final MutableLiveData<CodeLabel> errorInfo = new MutableLiveData<>();
   public final MutableLiveData<Boolean> enabled = new MutableLiveData<>();
   public final MutableLiveData<Integer> switchState = new MutableLiveData<>();
}
