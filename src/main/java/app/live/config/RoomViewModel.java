package app.live.config;

import androidx.lifecycle.RG;
import androidx.lifecycle.yJ;

import app.live.event.CodeLabel;
import app.live.event.LiveRoomInfo2;
import app.live.event.RoomStats;

public final class RoomViewModel extends RG {
   /**
    * Plain field, not observable. SwitchConfigLoader clears it on every path that completes.
    */
   public boolean loading;
   public final yJ<LiveRoomInfo2> roomInfo = new yJ<>();
   public final yJ<RoomStats> configs = new yJ<>();
   /**
    * Values posted: 10 start exception, 20 resume failure, 30 rejected end, 40 end exception.
    */
   public final yJ<Integer> errorCode = new yJ<>();
   public final yJ<CodeLabel> errorInfo = new yJ<>();
   public final yJ<Boolean> enabled = new yJ<>();
   public final yJ<Integer> switchState = new yJ<>();
}
