/*
 * View model whose methods each wrap a remote-service call in a FlowHolder through
 * ConfigHolderKt.toStateHolder and launch it in the view model's scope: getGameConfig by game key,
 * scene and source; clickGame by game key; and getGameRankGuide. queryRanks and fetchGuideInfo
 * return the launched holder so callers can observe it, while refreshRanks discards it.
 */
package app.gift.send;

import com.normetra.app.live.lib_commons.model.GameRankGuideInfo;

import androidx.lifecycle.ViewModelKt;
import app.api.FormBodyHolder;
import app.base.BaseViewModel;
import app.live.api.UserApi2;
import app.live.model4.RankUiState;
import app.live2.LiveApi;
import app.network3.RemoteServiceFactory;
import app.flowstate.FlowHolder;
import app.live.dispatch.ConfigHolderKt;
import app.util3.StringDecoder2;

public final class RankViewModel extends BaseViewModel<RankUiState> {
   // Bits 2 and 4 of defaultMask replace scene and source with empty values
   public static FlowHolder queryRanks(RankViewModel viewModel, String gameKey, String scene, String source, int defaultMask) {
      // Bits are tested separately: mask 6 replaces both scene and source, 2 only scene, 4 only
      // source, and 0 keeps both arguments.
      if ((defaultMask & 2) != 0) {
         scene = StringDecoder2.unscramble("");
      }

      if ((defaultMask & 4) != 0) {
         source = StringDecoder2.unscramble("");
      }

      FlowHolder launcher = ConfigHolderKt.toStateHolder(
         RemoteServiceFactory.getService(LiveApi.class, true, true).getGameConfig(gameKey, scene, source)
      );
      // Launched before returning, so the caller gets a holder that is already running.
      launcher.launch(ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.CoroutineStart.DEFAULT);
      return launcher;
   }

   public final void refreshRanks(String gameKey) {
      // The holder is neither kept nor returned, so nothing here can observe the clickGame result.
      ConfigHolderKt.toStateHolder(RemoteServiceFactory.getService(LiveApi.class, true, true).clickGame(gameKey)).launch(
         ViewModelKt.getViewModelScope(this)
      );
   }

   public final FlowHolder<GameRankGuideInfo> fetchGuideInfo() {
      FlowHolder launcher = ConfigHolderKt.toStateHolder(
         RemoteServiceFactory.getService(UserApi2.class, true, true).getGameRankGuide(FormBodyHolder.getEmptyFormBody())
      );
      launcher.launch(ViewModelKt.getViewModelScope(this), kotlinx.coroutines.CoroutineStart.DEFAULT);
      return launcher;
   }
}
