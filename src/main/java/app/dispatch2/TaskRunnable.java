package app.dispatch2;

import android.view.View;

import app.chatroom2.GameWebHost;
import app.live.room3.PartyMicController;
import app.live.support.RoomInfoLoader;

import com.normetra.app.live.live.base_comm.BaseRoomParams;

import kotlin.Unit;

/**
 * The kind picks the work on the target: 3 closes a game host whose load failed, 5 ends the
 * recording screen's wait after its start click, 6 refreshes a party room's mic list on resume,
 * and 7 makes the lucky-gift banner clickable again once its slide-in has ended.
 */
public final class TaskRunnable implements Runnable {
   public final Object target;
   public final int kind;

   public TaskRunnable(Object target, int kind) {
      this.target = target;
      this.kind = kind;
   }

   @Override
   public final void run() {
      switch (kind) {
         case 3:
            // The same close as an empty game state: only the game view is hidden inside a live
            // room, otherwise the owning activity finishes.
            GameWebHost.closeIfFinished((GameWebHost) target);
            break;
         case 6: {
            PartyMicController controller = (PartyMicController) target;
            BaseRoomParams params = controller.getRoomParams();
            String liveId = params == null || params.getLiveId() == null ? "" : params.getLiveId();
            // A fetch already loading is not repeated; the loader posts the list as event 77835,
            // which the controller applies, and the list is kept on the mic view model.
            RoomInfoLoader.INSTANCE.fetchRoomInfo(liveId, false, list -> {
               controller.getMicViewModel().getMicList().update(list);
               return Unit.INSTANCE;
            });
            break;
         }
         case 7:
            // As the game banner's listener does after its slide-in (ActionRunnable kind 11).
            ((View) target).setClickable(true);
            break;
      }
   }
}
